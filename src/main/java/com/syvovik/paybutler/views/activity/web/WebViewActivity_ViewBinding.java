/*
 * Connects WebViewActivity's title and web fields to the views under source and sends clicks on
 * back through a debouncing listener to onViewClicked. unbind clears the fields and the listener,
 * and a second call throws because target is already null.
 */
package com.syvovik.paybutler.views.activity.web;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvovik.paybutler.R;

public class WebViewActivity_ViewBinding implements Unbinder {
  private WebViewActivity target;

  private View backView;

  public WebViewActivity_ViewBinding(final WebViewActivity target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.web = Utils.findRequiredViewAsType(source, R.id.web, "field 'web'", WebView.class);
    // back has no field, so only its View is kept, for removing the listener in unbind.
    backView = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WebViewActivity target = this.target;
    // Clearing target before the fields makes any repeated unbind fail fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.web = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
