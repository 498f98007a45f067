/*
 * Binds ScanActivity's title field and routes clicks on its back, scan and choose views to
 * onViewClicked, as ButterKnife expects. The constructor looks up each required view and keeps
 * every clicked one, so unbind can later detach the listeners and drop each reference. A second
 * unbind throws because target is already null.
 */
package com.syvovik.paybutler.views.activity.verify.scan;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvovik.paybutler.R;

public class ScanActivity_ViewBinding implements Unbinder {
    private ScanActivity target;

    private View backView;
    private View uScanView;
    private View uChooseView;

    public ScanActivity_ViewBinding(ScanActivity target) {
        // Searches the window's decor view, so the activity's content layout must already be set
        // before binding.
        this(target, target.getWindow().getDecorView());
    }

    public ScanActivity_ViewBinding(final ScanActivity target, View source) {
        this.target = target;

        View view;
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
        backView = view;
        // ButterKnife's debouncing listeners share one flag, so a second click on any bound view
        // before the main thread resets that flag is ignored.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.u_scan, "method 'onViewClicked'");
        uScanView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.u_choose, "method 'onViewClicked'");
        uChooseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ScanActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes a repeated unbind fail at the check above instead of
        // touching views that were already released.
        this.target = null;

        target.title = null;

        backView.setOnClickListener(null);
        backView = null;
        uScanView.setOnClickListener(null);
        uScanView = null;
        uChooseView.setOnClickListener(null);
        uChooseView = null;
    }
}
