package com.syvovik.paybutler.views.activity.verify.identity.main.presenter;

import android.content.Intent;

import com.syvovik.paybutler.model.data.verify.IDCardBean;

/**
 * Steps of the ID-card screen: shoot both sides, recognise the front, confirm the real name, then
 * go on to video or signing.
 */
@SuppressWarnings("ALL")
public interface IIdentity {

    /**
     * 初始化数据
     */
    void initialize();

    /**
     * 更新按钮状态
     */
    void refreshButtonState();

    /**
     * 选择照片
     *
     * @param isBack 是否是背面
     */
    void chooseImage(boolean isBack);

    /**
     * 处理 Activity 结果
     *
     * @param requestCode 请求代码
     * @param resultCode  操作代码
     * @param data        返回数据
     */
    void disposeActivityResult(int requestCode, int resultCode, Intent data);

    /**
     * 身份证鉴别
     */
    void identifyIDCard();

    /**
     * 身份证信息
     *
     * @param bean 身份证内容
     */
    void showIdCardInfo(IDCardBean bean);

    /**
     * 判断姓名和身份证号是否匹配
     *
     * @param name    姓名
     * @param idCard  身份证号码
     * @param address 地址
     * @param sex     性别
     * @param age     年龄
     */
    void verifyRealName(String name, String idCard, String address, String sex, String age);

    /**
     * 进入下一页：录制视频或签名
     */
    void goNextPage();
}
