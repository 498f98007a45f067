/*
 * Presenter contract for the video verification screen: set up, launch recording, take the
 * recorder's result back, then confirm and move on to the next step.
 */
package com.syvovik.paybutler.views.activity.verify.video.main.presenter;

import android.content.Intent;

public interface IVideo {

    /**
     * 初始化
     */
    void initialize();

    /**
     * 录制视频
     */
    void record();

    /**
     * 处理ActivityResult回调
     */
    void disposeActivityResult(int requestCode, int resultCode, Intent data);

    /**
     * 确认
     */
    void confirm();
}
