/*
 * Binds the three count TextViews and the RecyclerView from the inflated home layout into
 * HomeFragment's fields, and unbind sets them back to null. findRequiredViewAsType fails if an id
 * is missing or its view has another type. unbind may run only once, since a second call finds
 * target null and throws IllegalStateException.
 */
package com.syvovik.paybutler.views.fragment.home.main;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syvovik.paybutler.R;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    target.tvMarker = Utils.findRequiredViewAsType(source, R.id.tv_marker, "field 'tvMarker'", TextView.class);
    target.tvEnterprise = Utils.findRequiredViewAsType(source, R.id.tv_enterprise, "field 'tvEnterprise'", TextView.class);
    target.tvProject = Utils.findRequiredViewAsType(source, R.id.tv_project, "field 'tvProject'", TextView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMarker = null;
    target.tvEnterprise = null;
    target.tvProject = null;
    target.recycler = null;
  }
}
