/*
 * Actions the screen's presenter offers: fill the views, dial support, confirm leaving the app,
 * and fetch data.
 */
package com.syvovik.paybutler.views.fragment.mine.main.presenter;

public interface IMine {

    /**
     * 初始化
     */
    void initialize();

    /**
     * 呼叫电话
     */
    void callPhone();

    /**
     * 退出应用
     */
    void layout();

    /**
     * 网络请求
     */
    void doNetWork();
}
