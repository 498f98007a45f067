package com.syvovik.paybutler.views.fragment.mine.main.view;

import com.syvovik.paybutler.app.base.view.IBaseView;

/**
 * Display setters filled by the presenter; money arrives as preformatted text, such as "0.00元".
 */
public interface IMineView extends IBaseView {

    /**
     * 设置背景
     * @param headViewUrl 图片地址
     */
    void setIvHeadView(String headViewUrl);

    /**
     * 设置名字
     * @param name 用户昵称
     */
    void setTvNameView(String name);

    /**
     * 设置余额
     * @param money 用户余额
     */
    void setTvMoneyView(String money);
}
