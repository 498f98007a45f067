/*
 * Binds VideoActivity's views by id and installs click listeners that all forward to
 * onViewClicked. The constructor looks up title, button, record icon and video, and fails if any
 * is missing. unbind reverses this by nulling the fields and removing the listeners, and it may be
 * called only once.
 */
package com.syvovik.paybutler.views.activity.verify.video.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvovik.paybutler.R;

public class VideoActivity_ViewBinding implements Unbinder {
  private VideoActivity target;

  private View ivRecordView;

  private View tvBtnView;

  private View backView;

  public VideoActivity_ViewBinding(VideoActivity target) {
    // Binds against the window's decor view, so every id is searched in the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public VideoActivity_ViewBinding(final VideoActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // findRequiredView throws with the given description when the id is absent, naming both the
    // field and the method that needed it.
    view = Utils.findRequiredView(source, R.id.tv_btn, "field 'tvBtn' and method 'onViewClicked'");
    target.tvBtn = Utils.castView(view, R.id.tv_btn, "field 'tvBtn'", TextView.class);
    tvBtnView = view;
    // The debouncing listener filters rapid repeated clicks before forwarding to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_record, "field 'ivRecord' and method 'onViewClicked'");
    target.ivRecord = Utils.castView(view, R.id.iv_record, "field 'ivRecord'", ImageView.class);
    ivRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.video = Utils.findRequiredViewAsType(source, R.id.video, "field 'video'", VideoView.class);
    // back has a click handler but no field, so only its view is kept for unbinding.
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
    VideoActivity target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.tvBtn = null;
    target.ivRecord = null;
    target.video = null;

    // Listeners are removed so the views no longer hold references back to the activity.
    tvBtnView.setOnClickListener(null);
    tvBtnView = null;
    ivRecordView.setOnClickListener(null);
    ivRecordView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
