/*
 * View side of the video verification screen, driven by VideoPresenter: title, video area, button
 * visibility and the recorded file path.
 */
package com.syvovik.paybutler.views.activity.verify.video.main.view;

import com.syvovik.paybutler.app.base.view.IBaseView;

public interface IVideoView extends IBaseView {

    void setTitleView(String title);

    void setVideoView();

    void setTvBtnView(boolean show);

    void setVideoPath(String filePath);
}
