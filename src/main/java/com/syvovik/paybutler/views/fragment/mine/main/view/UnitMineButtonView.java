/*
 * Compound row view for the screen's menu: styled attributes are read in the constructor but
 * applied only in onFinishInflate, which inflates the row layout into this view, sets the icon and
 * label, and chooses which right-hand items and divider show. The TypedArray is kept in a field
 * between those two steps and recycled once applied, and setTvRightView later changes the
 * right-hand text.
 */
package com.syvovik.paybutler.views.fragment.mine.main.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.syvovik.paybutler.R;

/**
 * Silences the lint warning about the TypedArray not being recycled in the constructor, because
 * recycling happens in onFinishInflate.
 */
@SuppressLint("Recycle")
public class UnitMineButtonView extends ConstraintLayout {
    private Context context;
    private TypedArray array;

    private TextView tvRightView;

    public UnitMineButtonView(Context context) {
        this(context, null);
    }

    public UnitMineButtonView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UnitMineButtonView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        array = context.obtainStyledAttributes(attrs, R.styleable.UnitMineButtonView);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // With this as the root the children are attached directly and inflate returns this, so
        // the lookups below search this view.
        View view = LayoutInflater.from(context).inflate(R.layout.unit_mine_button, this);

        ImageView icon = view.findViewById(R.id.icon);
        TextView text = view.findViewById(R.id.text);
        ImageView ivArrow = view.findViewById(R.id.iv_arrow);
        ImageView ivRight = view.findViewById(R.id.iv_right);
        tvRightView = view.findViewById(R.id.tv_right);
        View line = view.findViewById(R.id.line);

        Drawable drawable = array.getDrawable(R.styleable.UnitMineButtonView_mine_icon);
        String value = array.getString(R.styleable.UnitMineButtonView_mine_text);
        // Defaults: the arrow shows, while the right icon and the divider stay hidden unless the
        // XML enables them.
        boolean isArrow = array.getBoolean(R.styleable.UnitMineButtonView_iv_arrow, true);
        boolean isRight = array.getBoolean(R.styleable.UnitMineButtonView_iv_right, false);
        boolean isLine = array.getBoolean(R.styleable.UnitMineButtonView_line, false);
        // The array must not be read after this point.
        array.recycle();

        icon.setImageDrawable(drawable);
        text.setText(value);

        ivArrow.setVisibility(isArrow ? View.VISIBLE : GONE);
        // The arrow and the right text are exclusive: with iv_arrow true only the arrow shows,
        // with false only tv_right shows.
        tvRightView.setVisibility(isArrow ? GONE : View.VISIBLE);
        ivRight.setVisibility(isRight ? View.VISIBLE : GONE);

        line.setVisibility(isLine ? View.VISIBLE : GONE);

        invalidate();
    }

    /**
     * Visible only when iv_arrow is false, since otherwise tv_right is hidden; it must be called
     * after inflation, before which tvRightView is still null.
     */
    public void setTvRightView(String content) {
        this.tvRightView.setText(content);
        invalidate();
    }
}
