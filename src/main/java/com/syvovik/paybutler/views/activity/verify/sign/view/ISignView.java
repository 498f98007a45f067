package com.syvovik.paybutler.views.activity.verify.sign.view;

import android.graphics.drawable.Drawable;

import com.syvovik.paybutler.app.base.view.IBaseView;

/**
 * 电子合同签署
 */

public interface ISignView extends IBaseView {

    /** 设置标题 */
    void setTitleView(String content);
    /** 设置城市 */
    void setTvCityView(String content);
    /** 设置电话 */
    void setTvPhoneView(String content);
    /** 设置公司 */
    void setTvCompanyView(String content);
    /** 设置工作场站 */
    void setTvSiteView(String content);
    /** 设置协议图标 */
    void setIvProtocolView(Drawable drawable);
    /** 设置协议文本 */
    void setTvProtocolView(String content);
    /** 设置签约 */
    void setTvSignView(boolean isOk);

}
