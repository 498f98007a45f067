/*
 * Implements login by phone number and SMS code. sendCode validates the number, requests a code
 * and, on success, starts the countdown on the code button through the view. login checks the
 * number, the code and the agreement, then stores the result through APPHelper and closes the
 * screen. The agreement flag in LoginParam is flipped only by switchProtocol and read by
 * loginCheck. setProtocolView builds the clickable agreement text, which opens each document in
 * WebViewActivity. detach cancels the latest countdown.
 */
package com.syvovik.paybutler.views.activity.login.presenter;

import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.syvovik.paybutler.R;
import com.syvovik.paybutler.app.base.presenter.BasePresenter;
import com.syvovik.paybutler.app.helper.APPHelper;
import com.syvovik.paybutler.app.net.ModelHelper;
import com.syvovik.paybutler.http.HttpLoginHelper;
import com.syvovik.paybutler.http.httpImpl.IHttpCallback;
import com.syvovik.paybutler.model.data.login.LoginBean;
import com.syvovik.paybutler.utils.CountDownTimerUtil;
import com.syvovik.paybutler.utils.ToastUtil;
import com.syvovik.paybutler.views.activity.login.LoginActivity;
import com.syvovik.paybutler.views.activity.login.parameter.LoginParam;
import com.syvovik.paybutler.views.activity.login.view.ILoginView;
import com.syvovik.paybutler.views.activity.verify.scan.ScanActivity;
import com.syvovik.paybutler.views.activity.web.WebViewActivity;
import com.syvovik.paybutler.views.activity.web.parameter.WebParam;

public class LoginPresenter extends BasePresenter<ILoginView> implements ILogin {

    private LoginActivity activity;
    private LoginParam param;
    private CountDownTimerUtil countDownTimerUtil;

    public LoginPresenter(ILoginView iView, LoginActivity activity) {
        this.iView = iView;
        this.activity = activity;
        param = new LoginParam();
    }

    @Override
    public void initialize() {
        iView.setTitleView("登录");
        setProtocolView();
    }

    @Override
    public void sendCode() {
        if (!sendCheck()) return;
        iView.showLoading("发送中···");
        // Only the success callback starts the countdown, so a failed request leaves the button
        // usable.
        HttpLoginHelper.getSMSCode(iView.bindToLife(), iView.getPhoneValue(), new IHttpCallback<String>() {
            @Override
            public void onSuccess(String data) {
                iView.hideLoading();
                iView.setTvCodeView();
                ToastUtil.showMessage("验证码已发送");
            }

            @Override
            public void onFailure(String message) {
                iView.hideLoading();
                ToastUtil.showMessage(message);
            }
        });
    }

    @Override
    public void startTimer(TextView view) {
        // Each call makes a new timer with 60000 and 1000 and stores it, replacing any earlier
        // reference.
        countDownTimerUtil = new CountDownTimerUtil(view, 60000, 1000);
        countDownTimerUtil.start();
    }

    @Override
    public void detach() {
        // The countdown holds the code button, so it stops with the screen.
        if (countDownTimerUtil != null) countDownTimerUtil.cancel();
        super.detach();
    }

    @Override
    public boolean sendCheck() {
        // Only the length is checked: it must be exactly 11 characters, with a different message
        // when the field is empty.
        if (iView.getPhoneValue().length() != 11) {
            ToastUtil.showMessage(iView.getPhoneValue().length() == 0 ? "请输入手机号" : "请输入正确的手机号");
            return false;
        }
        return true;
    }

    @Override
    public void switchProtocol() {
        // Flips the flag first, then shows the blue check when the flag is now set and the gray
        // one otherwise.
        param.setProtocol(!param.isProtocol());
        Drawable gray = ContextCompat.getDrawable(activity, R.mipmap.ic_login_check_gray);
        Drawable blue = ContextCompat.getDrawable(activity, R.mipmap.ic_login_check_blue);
        iView.setIvProtocolView(param.isProtocol() ? blue : gray);
    }

    @Override
    public void setProtocolView() {
        // Each span covers one 《...》 pair, found by searching for the next 《 and 》 after the
        // previous 》. In this text the three ranges are [8,17), [18,25) and [26,37), and the + 1
        // makes each end exclusive. If the sentence is edited the indices follow it, but it must
        // still hold at least three pairs.
        String val = "本人已阅读并同意《薪管家平台须知》、《隐私权政策》、《薪管家平台注册协议》等全部条款";
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        ssb.append(val);
        ssb.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                lookProtocol("https://www.terms.example/Clause1.html");
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // The color is set and the underline removed so the agreement names look like
                // styled text rather than default links.
                super.updateDrawState(ds);
                ds.setColor(ContextCompat.getColor(activity, R.color.c_023c90));
                ds.setUnderlineText(false);
            }
        }, val.indexOf("《"), val.indexOf("》") + 1, 0);
        ssb.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                lookProtocol("https://www.terms.example/Clause2.html");
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(ContextCompat.getColor(activity, R.color.c_023c90));
                ds.setUnderlineText(false);
            }
        }, val.indexOf("《", val.indexOf("》") + 1), val.indexOf("》", val.indexOf("》") + 1) + 1, 0);
        ssb.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                lookProtocol("https://www.terms.example/Clause3.html");
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(ContextCompat.getColor(activity, R.color.c_023c90));
                ds.setUnderlineText(false);
            }
        }, val.indexOf("《", val.indexOf("》", val.indexOf("》") + 1) + 1), val.indexOf("》", val.indexOf("》", val.indexOf("》") + 1) + 1) + 1, 0);
        iView.setTvProtocolView(ssb);
    }

    @Override
    public void lookProtocol(String value) {
        // The link is passed as the page for WebViewActivity to load.
        WebParam webParam = new WebParam();
        webParam.setHtml(value);
        WebViewActivity.actionStart(activity, webParam);
    }

    @Override
    public void login() {
        if (!loginCheck()) return;
        iView.showLoading("登录中···");
        HttpLoginHelper.doLogin(iView.bindToLife(), iView.getPhoneValue(), iView.getCodeValue(), new IHttpCallback<ModelHelper<LoginBean>>() {
            @Override
            public void onSuccess(ModelHelper<LoginBean> data) {
                iView.hideLoading();
                // A completed request can still be a business failure; its message is shown and
                // nothing is stored.
                if (!data.isSuccess()) {
                    ToastUtil.showMessage(data.getMsg());
                    return;
                }
                // The typed phone is stored through setIsLogin before the response code is
                // examined, so both the "2007" branch and the normal branch have run it.
                APPHelper.setIsLogin(activity, iView.getPhoneValue());
                // A response code of "2007" skips reading the bean and opens the scan screen
                // before closing.
                if ("2007".equals(data.getCode())) {
                    ScanActivity.actionStart(activity);
                    iView.finishActivity();
                    return;
                }

                LoginBean bean = data.getData();
                // A null id or telephone becomes an empty string; verify is true only when
                // isRegister is exactly 1, and null counts as false.
                String id = bean.getId() == null ? "" : bean.getId();
                String phone = bean.getTelephone() == null ? "" : bean.getTelephone();
                boolean verify = bean.getIsRegister() != null && bean.getIsRegister() == 1;
                APPHelper.setIsVerify(activity, verify);
                APPHelper.login(activity, id, phone);

                iView.finishActivity();
            }

            @Override
            public void onFailure(String message) {
                iView.hideLoading();
                ToastUtil.showMessage(message);
            }
        });
    }

    @Override
    public boolean loginCheck() {
        // The checks run in the order number, code, agreement, and only the first failure is
        // reported. For example, an 11-character number with a 5-character code shows the
        // six-digit prompt even if the box is unticked.
        if (iView.getPhoneValue().length() != 11) {
            ToastUtil.showMessage(iView.getPhoneValue().length() == 0 ? "请输入手机号" : "请输入正确的手机号");
            return false;
        }
        if (iView.getCodeValue().length() != 6) {
            ToastUtil.showMessage(iView.getCodeValue().length() == 0 ? "请输入验证码" : "请输入六位验证码");
            return false;
        }
        if (!param.isProtocol()) {
            ToastUtil.showMessage("请勾选用户协议和隐私政策");
            return false;
        }
        return true;
    }

}
