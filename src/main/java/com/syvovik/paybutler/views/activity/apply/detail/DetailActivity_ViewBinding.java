/*
 * Connects DetailActivity's fields to its layout: the constructor looks up each id in the source
 * view, stores the view in the matching field and hooks the back view to onViewClicked. unbind
 * reverses this once; a second call throws.
 */
package com.syvovik.paybutler.views.activity.apply.detail;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvovik.paybutler.R;

public class DetailActivity_ViewBinding implements Unbinder {
  private DetailActivity target;

  private View backView;

  public DetailActivity_ViewBinding(final DetailActivity target, View source) {
    this.target = target;

    // Each lookup throws with the quoted field name if the id is missing or the view has another
    // type.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tvCompany'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    backView = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    // The debouncing listener ignores a click that comes right after another, before the first has
    // been handled.
    backView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a later unbind finds null and throws.
    this.target = null;

    target.title = null;
    target.tvTitle = null;
    target.tvCompany = null;
    target.tvDate = null;
    target.tvHint = null;
    target.tvContent = null;

    // Removing the listener drops its reference to the activity.
    backView.setOnClickListener(null);
    backView = null;
  }
}
