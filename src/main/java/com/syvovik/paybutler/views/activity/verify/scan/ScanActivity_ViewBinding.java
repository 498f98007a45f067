package com.syvovik.paybutler.views.activity.verify.scan;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvovik.paybutler.R;

/**
 * ButterKnife binding for ScanActivity. It finds the title and sends back, scan and choose clicks
 * to onViewClicked. unbind undoes all of it.
 */
public class ScanActivity_ViewBinding implements Unbinder {
    private ScanActivity target;

    private View view7f080054;
    private View view7f0801fc;
    private View view7f0801fa;

    public ScanActivity_ViewBinding(ScanActivity target) {
        // Looks up views in the window's decor view, so the content layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public ScanActivity_ViewBinding(final ScanActivity target, View source) {
        this.target = target;

        View view;
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
        view7f080054 = view;
        // A click is dropped if it comes before the previous one has been handled, so a quick
        // double tap does not open the picker or scanner twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.u_scan, "method 'onViewClicked'");
        view7f0801fc = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.u_choose, "method 'onViewClicked'");
        view7f0801fa = view;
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
        // unbind may run only once; a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Fields and listeners are cleared so the views no longer hold the activity after
        // unbinding.
        target.title = null;

        view7f080054.setOnClickListener(null);
        view7f080054 = null;
        view7f0801fc.setOnClickListener(null);
        view7f0801fc = null;
        view7f0801fa.setOnClickListener(null);
        view7f0801fa = null;
    }
}
