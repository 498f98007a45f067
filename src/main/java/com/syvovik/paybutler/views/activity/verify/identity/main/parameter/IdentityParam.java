/*
 * Holds the identity screen's shared state: the ScanBean being filled in, whether a video step
 * follows, and which card side the pending shot is for.
 */
package com.syvovik.paybutler.views.activity.verify.identity.main.parameter;

import com.syvovik.paybutler.model.data.verify.ScanBean;

@SuppressWarnings("ALL")
public class IdentityParam {

    private ScanBean bean;  // 认证信息 bean

    private boolean isHaveVideo = false;  // 是否录制视频
    private boolean isBack;  // 是否是背面
    public ScanBean getBean() {return bean;}
    public void setBean(ScanBean bean) {this.bean = bean;}

    public boolean isHaveVideo() {return isHaveVideo;}
    public void setHaveVideo(boolean haveVideo) {isHaveVideo = haveVideo;}

    public boolean isBack() {return isBack;}
    public void setBack(boolean back) {isBack = back;}
}
