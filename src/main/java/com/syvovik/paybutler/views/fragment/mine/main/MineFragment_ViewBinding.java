/*
 * Binds MineFragment to its inflated layout. The constructor looks up the avatar, name and balance
 * views into the fragment's fields, and it attaches a debouncing click listener to six views that
 * forwards to onViewClicked. It also keeps each clicked view in a field, so unbind can later
 * detach those listeners and drop every reference between the fragment and the views.
 */
package com.syvovik.paybutler.views.fragment.mine.main;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvovik.paybutler.R;
import com.syvovik.paybutler.views.customize.CircleImageView;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already cleared.
   */
  private MineFragment target;

  private View ivHeadView;

  private View settingView;

  private View customerServiceView;

  private View taskView;

  private View teamView;

  private View layoutView;

  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, with a description naming the field and
    // method it serves, so a layout lacking any of these ids fails at bind time.
    view = Utils.findRequiredView(source, R.id.iv_head, "field 'ivHead' and method 'onViewClicked'");
    // The avatar is both a field and a click target, so the same view is cast into ivHead and also
    // kept for unbind.
    target.ivHead = Utils.castView(view, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
    ivHeadView = view;
    // The debouncing listener filters rapid repeat clicks before doClick forwards them to the
    // fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_set, "method 'onViewClicked'");
    settingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.u_customer_service, "method 'onViewClicked'");
    customerServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.u_task, "method 'onViewClicked'");
    taskView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.u_team, "method 'onViewClicked'");
    teamView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_layout, "method 'onViewClicked'");
    layoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    MineFragment target = this.target;
    // A second unbind call throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHead = null;
    target.tvName = null;
    target.tvMoney = null;

    // Listeners are removed so the views no longer hold a reference back to the fragment through
    // the forwarding callbacks.
    ivHeadView.setOnClickListener(null);
    ivHeadView = null;
    settingView.setOnClickListener(null);
    settingView = null;
    customerServiceView.setOnClickListener(null);
    customerServiceView = null;
    taskView.setOnClickListener(null);
    taskView = null;
    teamView.setOnClickListener(null);
    teamView = null;
    layoutView.setOnClickListener(null);
    layoutView = null;
  }
}
