/*
 * Drives the ID-card step of verification. It loads the ScanBean from the starting intent, has
 * ShootActivity capture each card side, and stores the returned paths in a shared IdentityParam.
 * Once both sides exist the button is enabled. identifyIDCard uploads the front image and shows
 * the recognised fields in a dialog; on confirmation, verifyRealName checks the name and number
 * with the server. A passed check copies the fields into the bean, and goNextPage opens the video
 * or signature screen. initialize must run first, since every other method reads the bean it sets.
 */
package com.syvovik.paybutler.views.activity.verify.identity.main.presenter;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.syvovik.paybutler.app.base.presenter.BasePresenter;
import com.syvovik.paybutler.app.constant.Action;
import com.syvovik.paybutler.http.HttpVerifyHelper;
import com.syvovik.paybutler.http.httpImpl.IHttpCallback;
import com.syvovik.paybutler.model.data.verify.IDCardBean;
import com.syvovik.paybutler.model.data.verify.ScanBean;
import com.syvovik.paybutler.utils.DateUtil;
import com.syvovik.paybutler.utils.ToastUtil;
import com.syvovik.paybutler.views.activity.verify.identity.main.IdentityActivity;
import com.syvovik.paybutler.views.activity.verify.identity.main.parameter.IdentityParam;
import com.syvovik.paybutler.views.activity.verify.identity.main.view.IIdentityView;
import com.syvovik.paybutler.views.activity.verify.identity.shoot.ShootActivity;
import com.syvovik.paybutler.views.activity.verify.sign.SignActivity;
import com.syvovik.paybutler.views.activity.verify.video.main.VideoActivity;
import com.syvovik.paybutler.views.customize.IDCardInfoDialog;

import java.util.Date;

@SuppressWarnings("ALL")
public class IdentityPresenter extends BasePresenter<IIdentityView> implements IIdentity {

    /**
     * Used to read the starting intent, start screens for result, host the dialog and call
     * finishActivity afterwards.
     */
    private IdentityActivity activity;
    /**
     * State kept across the shoot round trips and network callbacks; it has no bean until
     * initialize sets one.
     */
    private IdentityParam param;

    public IdentityPresenter(IIdentityView iView, IdentityActivity activity) {
        this.iView = iView;
        this.activity = activity;
        this.param = new IdentityParam();
    }

    /**
     * 初始化数据
     */
    @Override
    public void initialize() {
        // Expects the caller to put the ScanBean under "bean"; without that extra the bean is null
        // and the next line throws.
        param.setBean((ScanBean) activity.getIntent().getSerializableExtra("bean"));
        // The flag is true only for registerType "2", and a null type counts as false; goNextPage
        // uses it to pick the next screen.
        param.setHaveVideo((param.getBean().getRegisterType() != null
                && param.getBean().getRegisterType().equals("2")));
        iView.setTitleView("拍摄个人有效证件");
        iView.setIvTopView(param.isHaveVideo());
    }

    /**
     * 更新按钮状态
     */
    @Override
    public void refreshButtonState() {
        // Enabled only when both card paths are non-empty; null and "" both count as missing.
        iView.setTvBtnView(!TextUtils.isEmpty(param.getBean().getIdCardFrontPath()) && !TextUtils.isEmpty(param.getBean().getIdCardBackPath()));
    }

    /**
     * 选择照片
     *
     * @param isBack 是否是背面
     */
    @Override
    public void chooseImage(boolean isBack) {
        // The shoot screen's reply does not say which side was shot, so this flag decides where
        // the returned path goes.
        param.setBack(isBack);
        ShootActivity.actionStart(activity, isBack);
    }

    /**
     * 处理 Activity 结果
     *
     * @param requestCode 请求代码
     * @param resultCode  操作代码
     * @param data        返回数据
     */
    @Override
    public void disposeActivityResult(int requestCode, int resultCode, Intent data) {
        // A null reply intent is ignored and leaves both stored paths as they were.
        if (data == null) return;
        // Only a successful reply to the shoot request is handled; other request codes reaching
        // this screen change nothing.
        if (resultCode == Activity.RESULT_OK && requestCode == Action.RESULT_CODE_SHOOT_PHOTO) {
            if (data.getExtras() == null) return;
            String result = data.getExtras().getString("result");
            // The side comes from the flag set in chooseImage, so a later shot of the same side
            // replaces the earlier path.
            if (param.isBack()) {
                iView.setIvBackView(result);
                param.getBean().setIdCardBackPath(result);
                refreshButtonState();
            } else {
                iView.setIvFrontView(result);
                param.getBean().setIdCardFrontPath(result);
                refreshButtonState();
            }
        }
    }

    /**
     * 身份证鉴别
     */
    @Override
    public void identifyIDCard() {
        // Loading is shown before the check, so the empty branch must hide it again.
        iView.showLoading();
        if (TextUtils.isEmpty(param.getBean().getIdCardFrontPath())
                || TextUtils.isEmpty(param.getBean().getIdCardBackPath())
        ) {
            ToastUtil.showMessage("身份证信息不能为空");
            iView.hideLoading();
            return;
        }
        // The button stays disabled while the request runs so it cannot be sent twice; both
        // callbacks re-enable it from the stored paths, not from the outcome.
        iView.setTvBtnView(false);
        // Only the front image is uploaded for recognition; the back path is required above but
        // not sent.
        HttpVerifyHelper.identifyIDCard(iView.bindToLife(), param.getBean().getIdCardFrontPath(), new IHttpCallback<IDCardBean>() {
            @Override
            public void onSuccess(IDCardBean bean) {
                refreshButtonState();
                iView.hideLoading();
                // A successful call with no body is treated as a recognition failure.
                if (bean == null) {
                    ToastUtil.showMessage("识别失败");
                    return;
                }
                showIdCardInfo(bean);
            }

            @Override
            public void onFailure(String errorMessage) {
                refreshButtonState();
                iView.hideLoading();
                ToastUtil.showMessage(errorMessage);
            }
        });
    }

    /**
     * 身份证信息
     *
     * @param bean 身份证内容
     */
    @Override
    public void showIdCardInfo(IDCardBean bean) {
        // Stays empty when no birth value is given, and the dialog and the later verification then
        // receive an empty age.
        String age = "";
        if (!TextUtils.isEmpty(bean.getBirth())) {
            // The first four characters are taken as the birth year, so a shorter or non-numeric
            // birth value makes substring or parseInt throw. Birth is yyyyMMdd, so a year is taken
            // off while this year's birthday is still to come.
            String year = bean.getBirth().substring(0, 4);
            String today = DateUtil.dateToString(new Date(), "yyyyMMdd");
            int years = Integer.parseInt(today.substring(0, 4)) - Integer.parseInt(year);
            // Comparing the month-day parts as strings is valid because both are fixed-width digit
            // strings, so a difference of 34 becomes 33 when today's part sorts first.
            if (today.substring(4).compareTo(bean.getBirth().substring(4)) < 0) years--;
            age = String.valueOf(years);
        }
        // Copied into a final local because the anonymous listener can only capture effectively
        // final variables, and age is reassigned above.
        String finalAge = age;
        new IDCardInfoDialog(activity, bean.getName(), bean.getNum(), bean.getSex(), age, bean.getAddress(), new IDCardInfoDialog.OnButtonClickListener() {
            @Override
            public void onYesClick() {
                verifyRealName(bean.getName(), bean.getNum(), bean.getAddress(), bean.getSex(), finalAge);
            }

            // Declining does nothing, leaving the bean unchanged and the button enabled for
            // another try.
            @Override
            public void onNoClick() {

            }
        }).show();
    }

    /**
     * 判断姓名和身份证号是否匹配
     *
     * @param name    姓名
     * @param idCard  身份证号码
     * @param address 地址
     * @param sex     性别
     * @param age     年龄
     */
    @Override
    public void verifyRealName(final String name, final String idCard, final String address, final String sex, final String age) {
        iView.showLoading();
        // Only the name and number go to the server; sex, address and age are just carried into
        // the bean.
        HttpVerifyHelper.verifyRealName(iView.bindToLife(), name, idCard, new IHttpCallback<Object>() {
            @Override
            public void onSuccess(Object result) {
                iView.hideLoading();
                // The bean is updated only after the server accepts the pair, so a failed check
                // leaves it untouched.
                param.getBean().setName(name);
                param.getBean().setIdCard(idCard);
                param.getBean().setSex(sex);
                param.getBean().setAge(age);
                param.getBean().setAddress(address);
                goNextPage();
            }

            @Override
            public void onFailure(String errorMessage) {
                iView.hideLoading();
                ToastUtil.showMessage(errorMessage);
            }
        });
    }

    /**
     * 进入下一页：录制视频或签名
     */
    @Override
    public void goNextPage() {
        // Either branch passes the filled bean to the next screen and then calls finishActivity on
        // this one.
        if (param.isHaveVideo()) {
            VideoActivity.actionStart(activity, param.getBean());
            activity.finishActivity();
        } else {
            SignActivity.actionStart(activity, param.getBean());
            activity.finishActivity();
        }
    }

}
