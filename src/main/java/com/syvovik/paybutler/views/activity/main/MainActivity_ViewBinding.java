/*
 * Copies the bottom bar view from the activity's layout into MainActivity.bottom and sets it back
 * to null on unbind. The one-argument constructor binds against the window's decor view, so the
 * content layout must already be set. ButterKnife's findRequiredViewAsType throws when R.id.bottom
 * is missing or is not a UnitMainBottomView.
 */
package com.syvovik.paybutler.views.activity.main;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syvovik.paybutler.R;
import com.syvovik.paybutler.views.activity.main.view.UnitMainBottomView;

public class MainActivity_ViewBinding implements Unbinder {
    private MainActivity target;

    public MainActivity_ViewBinding(MainActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MainActivity_ViewBinding(MainActivity target, View source) {
        this.target = target;

        target.bottom = Utils.findRequiredViewAsType(source, R.id.bottom, "field 'bottom'", UnitMainBottomView.class);
    }

    @Override
    public void unbind() {
        MainActivity target = this.target;
        // unbind may run only once. The target is nulled before the fields are cleared, so a
        // second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.bottom = null;
    }
}
