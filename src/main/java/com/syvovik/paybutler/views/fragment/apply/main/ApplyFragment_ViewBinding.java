/*
 * Binds the RecyclerView with id recycler from the inflated layout into ApplyFragment.recycler,
 * and unbind clears it again. Unbind works only once, since a second call finds target already
 * null and throws IllegalStateException.
 */
package com.syvovik.paybutler.views.fragment.apply.main;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syvovik.paybutler.R;

public class ApplyFragment_ViewBinding implements Unbinder {
  private ApplyFragment target;

  public ApplyFragment_ViewBinding(ApplyFragment target, View source) {
    this.target = target;

    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ApplyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
  }
}
