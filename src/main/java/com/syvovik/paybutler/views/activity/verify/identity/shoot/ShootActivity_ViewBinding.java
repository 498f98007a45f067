/*
 * Connects ShootActivity's layout to its fields and click handler. The one-argument constructor
 * searches the window's decor view. Both buttons route to onViewClicked, and unbind detaches
 * everything again.
 */
package com.syvovik.paybutler.views.activity.verify.identity.shoot;

import android.view.TextureView;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvovik.paybutler.R;

@SuppressWarnings("ALL")
public class ShootActivity_ViewBinding implements Unbinder {
    private ShootActivity target;

    private View ivShootView;
    private View ivImageView;

    public ShootActivity_ViewBinding(ShootActivity target) {
        // The decor view is the window's root, so lookups cover the whole activity layout.
        this(target, target.getWindow().getDecorView());
    }

    public ShootActivity_ViewBinding(final ShootActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or of another type, and the quoted text names the
        // member in that error.
        target.bg = Utils.findRequiredViewAsType(source, R.id.bg, "field 'bg'", ConstraintLayout.class);
        target.view = Utils.findRequiredViewAsType(source, R.id.view, "field 'view'", TextureView.class);

        ivShootView = Utils.findRequiredView(source, R.id.iv_shoot, "method 'onViewClicked'");
        // The debouncing listener ignores clicks that follow an earlier one too closely, so a
        // quick double tap reaches onViewClicked once.
        ivShootView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });

        ivImageView = Utils.findRequiredView(source, R.id.iv_image, "method 'onViewClicked'");
        ivImageView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        ShootActivity target = this.target;
        // A second unbind throws, since the first one clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.bg = null;
        target.view = null;

        // Listeners are removed so the views stop referring to this binding and, through it, the
        // activity.
        ivShootView.setOnClickListener(null);
        ivShootView = null;

        ivImageView.setOnClickListener(null);
        ivImageView = null;
    }
}
