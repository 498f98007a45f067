/*
 * Drives the video verification screen: initialize reads a ScanBean from the intent's "bean" extra
 * into VideoParam, record opens RecordActivity with the bean's name, and disposeActivityResult
 * stores the returned file path on that bean and shows it together with the button view. confirm
 * then hands the same bean to SignActivity and closes this screen. initialize must run before the
 * other methods, since each of them reads the bean it sets.
 */
package com.syvovik.paybutler.views.activity.verify.video.main.presenter;

import android.app.Activity;
import android.content.Intent;

import com.syvovik.paybutler.app.base.presenter.BasePresenter;
import com.syvovik.paybutler.app.constant.Action;
import com.syvovik.paybutler.model.data.verify.ScanBean;
import com.syvovik.paybutler.views.activity.verify.sign.SignActivity;
import com.syvovik.paybutler.views.activity.verify.video.main.VideoActivity;
import com.syvovik.paybutler.views.activity.verify.video.main.parameter.VideoParam;
import com.syvovik.paybutler.views.activity.verify.video.main.view.IVideoView;
import com.syvovik.paybutler.views.activity.verify.video.record.RecordActivity;

public class VideoPresenter extends BasePresenter<IVideoView> implements IVideo {

    private VideoParam param;
    private VideoActivity activity;

    public VideoPresenter(IVideoView iView, VideoActivity activity) {
        this.iView = iView;
        this.activity = activity;
        this.param = new VideoParam();
    }

    @Override
    public void initialize() {
        // The extra must be present, because record, result handling and confirm all work on this
        // bean.
        param.setBean((ScanBean) activity.getIntent().getSerializableExtra("bean"));
        iView.setTitleView("视频认证");
        // Kept hidden until a video path has come back; disposeActivityResult turns it on.
        iView.setTvBtnView(false);
        iView.setVideoView();
    }

    @Override
    public void record() {
        RecordActivity.actionStart(activity, param.getBean().getName());
    }

    @Override
    public void disposeActivityResult(int requestCode, int resultCode, Intent data) {
        if (data == null) {
            return;
        }
        // The request code must match the one RecordActivity.actionStart passes to
        // startActivityForResult.
        if (resultCode == Activity.RESULT_OK && requestCode == Action.RESULT_CODE_RECORD_VIDEO) {
            if (data.getExtras() == null) {
                return;
            }
            // The "result" key matches what RecordPresenter.setResult puts in the returned intent.
            String filePath = data.getExtras().getString("result");
            param.getBean().setVideoPath(filePath);
            iView.setTvBtnView(true);
            iView.setVideoPath(filePath);
        }
    }

    @Override
    public void confirm() {
        SignActivity.actionStart(activity, param.getBean());
        activity.finishActivity();
    }
}
