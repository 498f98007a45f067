/*
 * Binds IdentityActivity's layout. title and ivTop are plain fields; ivFront, ivBack and tvBtn are
 * fields that also carry click handlers; back has only a handler. Every handler forwards to the
 * one onViewClicked method, which branches on view id. unbind clears the five fields and the four
 * listeners.
 */
package com.syvovik.paybutler.views.activity.verify.identity.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvovik.paybutler.R;

public class IdentityActivity_ViewBinding implements Unbinder {
  private IdentityActivity target;

  private View backView;

  private View ivFrontView;

  private View ivBackView;

  private View tvBtnView;

  public IdentityActivity_ViewBinding(IdentityActivity target) {
    // Searches the whole window from its decor view, so each of the six ids must exist in the
    // layout or construction fails.
    this(target, target.getWindow().getDecorView());
  }

  public IdentityActivity_ViewBinding(final IdentityActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.ivTop = Utils.findRequiredViewAsType(source, R.id.iv_top, "field 'ivTop'", ImageView.class);
    // The view is looked up once and then cast, so the same instance serves both as the activity
    // field and as the click source.
    view = Utils.findRequiredView(source, R.id.iv_front, "field 'ivFront' and method 'onViewClicked'");
    target.ivFront = Utils.castView(view, R.id.iv_front, "field 'ivFront'", ImageView.class);
    ivFrontView = view;
    // Each listener is debounced, so a rapid second tap is dropped before PreventClicksUtil is
    // even consulted.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_btn, "field 'tvBtn' and method 'onViewClicked'");
    target.tvBtn = Utils.castView(view, R.id.tv_btn, "field 'tvBtn'", TextView.class);
    tvBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // back is not a field on the activity; it is kept here only so unbind can detach it.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    IdentityActivity target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are cleared first, then listeners. Both steps are needed because the private view
    // references below are separate from the activity's fields.
    target.title = null;
    target.ivTop = null;
    target.ivFront = null;
    target.ivBack = null;
    target.tvBtn = null;

    // Detaching the listeners breaks the link from each view to the anonymous listener that
    // captures target.
    ivFrontView.setOnClickListener(null);
    ivFrontView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvBtnView.setOnClickListener(null);
    tvBtnView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
