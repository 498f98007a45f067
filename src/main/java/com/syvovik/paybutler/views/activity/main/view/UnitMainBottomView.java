/*
 * Bottom navigation bar holding three UnitMainButtonView tabs inflated from
 * unit_main_bottom_button. A tap goes to the matching listener set by setOnBtnClickListener,
 * unless it hits the selected tab or PreventClicksUtil.check rejects it. The selection changes
 * only through switchButton, so the listener's owner decides whether a tap really changes the tab.
 */
package com.syvovik.paybutler.views.activity.main.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.syvovik.paybutler.R;
import com.syvovik.paybutler.utils.PreventClicksUtil;

public class UnitMainBottomView extends ConstraintLayout implements IUnitMainBottom {
    private UnitMainButtonView home,apply,mine;

    /**
     * Positions 0, 1 and 2 map tab indexes to these child ids. switchButton and the click handlers
     * both rely on this order.
     */
    private int[] viewIds = new int[]{
            R.id.home,
            R.id.apply,
            R.id.mine
    };

    private Context context;

    private OnBtnClickListener homeListener;
    private OnBtnClickListener applyListener;
    private OnBtnClickListener mineListener;

    /**
     * Id of the selected child. Each click handler compares it with the tapped view's id and drops
     * taps on the current tab.
     */
    private int viewId;


    public UnitMainBottomView(Context context) {
        this(context, null);
    }

    public UnitMainBottomView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UnitMainBottomView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Inflating with this view as root attaches the three buttons here. switchButton would hit
        // null fields if it were called before this runs.
        View view = LayoutInflater.from(context).inflate(R.layout.unit_main_bottom_button, this);
        home = view.findViewById(viewIds[0]);
        home.setOnClickListener(v -> {
            // PreventClicksUtil.check is consulted per view id before anything else, and the tap
            // is dropped when it returns true.
            if (PreventClicksUtil.check(v.getId())) return;
            // viewId changes only in switchButton. A listener that does not call it leaves the
            // previous tab selected, and this button stays tappable.
            if (v.getId() != viewId) {
                if (homeListener != null) homeListener.onClick();
            }
        });
        apply = view.findViewById(viewIds[1]);
        apply.setOnClickListener(v -> {
            if (PreventClicksUtil.check(v.getId())) return;
            if (v.getId() != viewId) {
                if (applyListener != null) applyListener.onClick();
            }
        });
        mine = view.findViewById(viewIds[2]);
        mine.setOnClickListener(v -> {
            if (PreventClicksUtil.check(v.getId())) return;
            if (v.getId() != viewId) {
                if (mineListener != null) mineListener.onClick();
            }
        });
        // Home starts as the selected id. Until switchButton runs, each button's own highlight
        // comes from its isChecked attribute.
        viewId = viewIds[0];
        this.invalidate();
    }

    @Override
    public void switchButton(int index) {
        // index must be 0 to 2, or the array lookup throws ArrayIndexOutOfBoundsException. Exactly
        // one button ends up selected: for example, index 1 selects apply and clears home and
        // mine.
        viewId = viewIds[index];
        home.changeSelected(viewId == viewIds[0]);
        apply.changeSelected(viewId == viewIds[1]);
        mine.changeSelected(viewId == viewIds[2]);
        this.invalidate();
    }

    public void setOnBtnClickListener(OnBtnClickListener homeListener, OnBtnClickListener applyListener,OnBtnClickListener mineListener) {
        this.homeListener = homeListener;
        this.applyListener = applyListener;
        this.mineListener = mineListener;
    }

    /**
     * The callback takes no arguments, so each instance serves one tab.
     */
    public interface OnBtnClickListener {
        void onClick();
    }
}
