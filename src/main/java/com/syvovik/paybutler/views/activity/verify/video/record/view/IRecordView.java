package com.syvovik.paybutler.views.activity.verify.video.record.view;

import android.graphics.SurfaceTexture;
import android.view.TextureView;

import com.syvovik.paybutler.app.base.view.IBaseView;
import com.syvovik.paybutler.views.customize.CircleProgressView;

/**
 * View contract for the recording screen: the camera preview, the countdown and the hold button.
 */
public interface IRecordView extends IBaseView {

    void setTextureViewListener(TextureView.SurfaceTextureListener listener);

    SurfaceTexture getSurfaceTexture();

    void setTvTimeView(String time);

    /**
     * A null listener turns the button off.
     */
    void setButtonView(CircleProgressView.OnClickListener onClickListener);

    void setTvHintView(String hint);

    void setTvTalk(String talk);
}
