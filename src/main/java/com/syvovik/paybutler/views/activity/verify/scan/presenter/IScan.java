package com.syvovik.paybutler.views.activity.verify.scan.presenter;

import android.content.Intent;

/**
 * 功能描述: IScan
 *
 */
public interface IScan {
    /**
     * Called from the activity's initialize. Here it sets the screen title.
     */
    void initialize();

    /**
     * 选中图片获取地址判断是否二维码
     */
    void chooseImage();

    /**
     * 处理意图返回的结果
     *
     * @param requestCode 请求码
     * @param resultCode  响应码
     * @param intent      代表跳转数据
     */
    void disposeActivityResult(int requestCode, int resultCode, Intent intent);

    /**
     * 处理二维码数据
     *
     * @param result 扫描二维码返回的结果
     */
    void processData(String result);
}
