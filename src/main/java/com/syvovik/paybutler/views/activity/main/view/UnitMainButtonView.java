/*
 * One bottom-bar tab with an icon and a label whose drawable and text color swap between checked
 * and unchecked variants. The constructor obtains the styled attributes. onFinishInflate builds
 * the child views, stores both variants and applies the initial isChecked state, and
 * changeSelected later reapplies the icon and color for a new state.
 */
package com.syvovik.paybutler.views.activity.main.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syvovik.paybutler.R;

public class UnitMainButtonView extends LinearLayout implements IUnitMainButton {

    private ImageView icon;
    private TextView text;

    private Context context;

    private TypedArray array;
    private Drawable srcSelected;
    private Drawable srcUnselected;
    private int tcSelected;
    private int tcUnselected;
    private boolean isSelected;

    public UnitMainButtonView(Context context) {
        this(context, null);
    }

    public UnitMainButtonView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UnitMainButtonView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        // The TypedArray stays open until onFinishInflate reads and recycles it, so inflation must
        // follow construction before any attribute is used.
        array = context.obtainStyledAttributes(attrs, R.styleable.UnitMainButtonView);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        View view = LayoutInflater.from(context).inflate(R.layout.unit_main_button, this);
        icon = view.findViewById(R.id.icon);
        text = view.findViewById(R.id.text);
        srcSelected = array.getDrawable(R.styleable.UnitMainButtonView_src_checked);
        srcUnselected = array.getDrawable(R.styleable.UnitMainButtonView_src_unchecked);
        // Both colors are read once here, and later state changes only pick between the stored
        // values.
        tcSelected = array.getInt(R.styleable.UnitMainButtonView_text_color_checked, R.color.transparent);
        tcUnselected = array.getInt(R.styleable.UnitMainButtonView_text_color_unchecked, R.color.transparent);
        String value = array.getString(R.styleable.UnitMainButtonView_text_value);
        isSelected = array.getBoolean(R.styleable.UnitMainButtonView_isChecked, false);
        // After recycle the array cannot be read again, so every attribute is copied into a field
        // or local first.
        array.recycle();
        setTextView(value);
        // Applying the attribute state here gives the button its look before the bar first calls
        // switchButton.
        changeSelected(isSelected);
    }

    @Override
    public void changeSelected(boolean isSelected) {
        // setIconView and setTextColorView read this flag, so it must be stored before they run.
        this.isSelected = isSelected;
        setIconView();
        setTextColorView();
        this.invalidate();
    }

    @Override
    public void setIconView() {
        icon.setImageDrawable(isSelected ? srcSelected : srcUnselected);
    }

    @Override
    public void setTextView(String value) {
        text.setText(value);
    }

    @Override
    public void setTextColorView() {
        text.setTextColor(isSelected?tcSelected:tcUnselected);
    }
}
