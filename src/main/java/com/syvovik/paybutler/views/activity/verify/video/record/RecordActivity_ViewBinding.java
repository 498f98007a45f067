/*
 * Binds RecordActivity's five view fields to their layout ids and clears them again. The
 * constructor looks each one up in the window's decor view or in a given root, and unbind nulls
 * the fields and the target, so a second unbind throws.
 */
package com.syvovik.paybutler.views.activity.verify.video.record;

import android.view.TextureView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syvovik.paybutler.R;
import com.syvovik.paybutler.views.customize.CircleProgressView;

public class RecordActivity_ViewBinding implements Unbinder {
  private RecordActivity target;

  public RecordActivity_ViewBinding(RecordActivity target) {
    // Without an explicit root, every lookup searches the whole window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public RecordActivity_ViewBinding(RecordActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when an id is missing or has another type, and names the field
    // in its message.
    target.view = Utils.findRequiredViewAsType(source, R.id.view, "field 'view'", TextureView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.ivStart = Utils.findRequiredViewAsType(source, R.id.iv_start, "field 'ivStart'", CircleProgressView.class);
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
    target.tvTalk = Utils.findRequiredViewAsType(source, R.id.tv_talk, "field 'tvTalk'", TextView.class);
  }

  @Override
  public void unbind() {
    RecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view = null;
    target.tvTime = null;
    target.ivStart = null;
    target.tvHint = null;
    target.tvTalk = null;
  }
}
