/*
 * Screen for recording a verification video. Clicks on record and confirm are forwarded to
 * VideoPresenter, and every activity result is handed to its disposeActivityResult. The presenter
 * answers through setVideoPath and setTvBtnView, which switch the layout between the record prompt
 * and playback of the recorded clip. actionStart passes the ScanBean under the "bean" key, the
 * same key SignPresenter reads.
 */
package com.syvovik.paybutler.views.activity.verify.video.main;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.syvovik.paybutler.R;
import com.syvovik.paybutler.app.base.activity.BaseActivity;
import com.syvovik.paybutler.model.data.verify.ScanBean;
import com.syvovik.paybutler.views.activity.verify.video.main.presenter.VideoPresenter;
import com.syvovik.paybutler.views.activity.verify.video.main.view.IVideoView;

public class VideoActivity extends BaseActivity<VideoPresenter> implements IVideoView {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_btn)
    TextView tvBtn;
    @BindView(R.id.iv_record)
    ImageView ivRecord;
    @BindView(R.id.video)
    VideoView video;

    @Override
    public int contentLayout() {
        return R.layout.activity_verify_video;
    }

    public static void actionStart(Context context, ScanBean bean){
        Intent intent = new Intent(context, VideoActivity.class);
        intent.putExtra("bean", bean);
        context.startActivity(intent);
    }

    @Override
    public VideoPresenter initPresenter() {
        // The presenter receives this object both as its view and as its activity.
        return new VideoPresenter(this, this);
    }

    @Override
    public void initialize() {
        mPresenter.initialize();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are forwarded after the superclass has handled them, whatever their request
        // code.
        mPresenter.disposeActivityResult(requestCode,resultCode,data);
    }

    @Override
    public void setTitleView(String content) {
        title.setText(content);
    }

    @Override
    public void setVideoView() {
        // Attaches standard playback controls; a new controller is created on each call.
        MediaController controller = new MediaController(this);
        video.setMediaController(controller);
    }

    @Override
    public void setVideoPath(String path) {
        // Playback starts as soon as the path is set.
        video.setVideoPath(path);
        video.start();
    }

    @Override
    public void setTvBtnView(boolean isOk) {
        int normal = ContextCompat.getColor(this,R.color.c_f7);
        int clickDown = ContextCompat.getColor(this,R.color.c_6177ff);
        int gray = ContextCompat.getColor(this,R.color.c_6);
        int white = ContextCompat.getColor(this,R.color.app_white);

        // isOk switches between two states. When true, the button is blue, clickable and reads
        // "确认", and the video is shown. When false, the button is gray, disabled and reads the
        // prompt, and the record icon is shown instead of the video.
        tvBtn.setBackgroundColor(isOk ? clickDown : normal);
        tvBtn.setText(isOk ? "确认" : "请先录制视频资料");
        tvBtn.setTextColor(isOk ? white : gray);
        tvBtn.setClickable(isOk);
        tvBtn.setEnabled(isOk);
        video.setVisibility(isOk ? View.VISIBLE : View.GONE);
        ivRecord.setVisibility(isOk ? View.GONE : View.VISIBLE);
    }

    @OnClick({R.id.back, R.id.iv_record, R.id.tv_btn})
    public void onViewClicked(View view) {
        // These ids must match the @OnClick list; an id not listed there never reaches this
        // switch.
        switch (view.getId()) {
            case R.id.back:
                finishActivity();
                break;
            case R.id.iv_record:
                mPresenter.record();
                break;
            case R.id.tv_btn:
                mPresenter.confirm();
                break;
        }
    }
}
