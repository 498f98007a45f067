/*
 * Wires FinishActivity's two buttons, tv_go and tv_look, to the single onViewClicked handler,
 * which tells them apart by view id. No fields are bound. unbind detaches both listeners and drops
 * the references.
 */
package com.syvovik.paybutler.views.activity.verify.finish;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvovik.paybutler.R;

public class FinishActivity_ViewBinding implements Unbinder {
  private FinishActivity target;

  private View tvGoView;

  private View tvLookView;

  public FinishActivity_ViewBinding(FinishActivity target) {
    // Searches from the window's decor view, so both ids must be present in the activity's layout
    // or construction fails.
    this(target, target.getWindow().getDecorView());
  }

  public FinishActivity_ViewBinding(final FinishActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_go, "method 'onViewClicked'");
    tvGoView = view;
    // The listener is debounced, so a second tap that arrives before the first is handled is
    // dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_look, "method 'onViewClicked'");
    tvLookView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FinishActivity target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    tvGoView.setOnClickListener(null);
    tvGoView = null;
    tvLookView.setOnClickListener(null);
    tvLookView = null;
  }
}
