/*
 * Recording screen for the verification flow: it hosts a TextureView preview, a countdown text, a
 * CircleProgressView start/end button, a hint and the sentence to show the user, and forwards all
 * logic to RecordPresenter. actionStart launches it for a result with the "name" extra, and the
 * presenter later sets that result and finishes the screen. The view setters are thin passthroughs
 * the presenter calls. onDestroy has the presenter let go of the camera, recorder and camera
 * thread.
 */
package com.syvovik.paybutler.views.activity.verify.video.record;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.SurfaceTexture;
import android.text.Html;
import android.view.KeyEvent;
import android.view.TextureView;
import android.widget.TextView;

import butterknife.BindView;

import com.syvovik.paybutler.R;
import com.syvovik.paybutler.app.base.activity.BaseActivity;
import com.syvovik.paybutler.app.constant.Action;
import com.syvovik.paybutler.views.activity.verify.video.record.presenter.RecordPresenter;
import com.syvovik.paybutler.views.activity.verify.video.record.view.IRecordView;
import com.syvovik.paybutler.views.customize.CircleProgressView;

public class RecordActivity extends BaseActivity<RecordPresenter> implements IRecordView {

    @BindView(R.id.view)
    TextureView view;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.iv_start)
    CircleProgressView ivStart;
    @BindView(R.id.tv_hint)
    TextView tvHint;
    @BindView(R.id.tv_talk)
    TextView tvTalk;

    /**
     * context must be an Activity because of the unchecked cast. RESULT_CODE_RECORD_VIDEO is the value
     * VideoPresenter matches on.
     */
    public static void actionStart(Context context, String name) {
        Intent intent = new Intent(context, RecordActivity.class);
        intent.putExtra("name", name);
        ((Activity) context).startActivityForResult(intent, Action.RESULT_CODE_RECORD_VIDEO);
    }

    @Override
    public int contentLayout() {
        return R.layout.activity_verify_video_record;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy so the presenter frees the camera, recorder and thread
        // whether or not a recording finished.
        mPresenter.destroy();
    }

    @Override
    public RecordPresenter initPresenter() {
        // The activity is both the view and the host the presenter reads its intent, resources and
        // system services from.
        return new RecordPresenter(this, this);
    }

    @Override
    public void initialize() {
        mPresenter.initialize();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key, so it never closes this screen; every other key
        // gets the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void setTextureViewListener(TextureView.SurfaceTextureListener listener) {
        view.setSurfaceTextureListener(listener);
    }

    @Override
    public SurfaceTexture getSurfaceTexture() {
        return view.getSurfaceTexture();
    }

    @Override
    public void setTvTimeView(String time) {
        tvTime.setText(time);
    }

    @Override
    public void setButtonView(CircleProgressView.OnClickListener onClickListener) {
        ivStart.setOnButtonClickListener(onClickListener);
    }

    @Override
    public void setTvHintView(String hint) {
        // The hint is HTML, so its font tag is rendered as styling rather than shown as text.
        tvHint.setText(Html.fromHtml(hint));
    }

    @Override
    public void setTvTalk(String talk) {
        tvTalk.setText(talk);
    }
}
