/*
 * Login screen that binds its views with ButterKnife and hands its work to LoginPresenter. Clicks
 * go to the presenter, which reads the phone and code back through the getters. The presenter also
 * pushes the title, checkbox image, countdown and agreement text through the setters. initialize
 * only delegates, so all setup lives in the presenter.
 */
package com.syvovik.paybutler.views.activity.login;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.syvovik.paybutler.R;
import com.syvovik.paybutler.app.base.activity.BaseActivity;
import com.syvovik.paybutler.utils.PreventClicksUtil;
import com.syvovik.paybutler.views.activity.login.presenter.LoginPresenter;
import com.syvovik.paybutler.views.activity.login.view.ILoginView;

public class LoginActivity extends BaseActivity<LoginPresenter> implements ILoginView {


    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.iv_protocol)
    ImageView ivProtocol;
    @BindView(R.id.tv_protocol)
    TextView tvProtocol;


    /**
     * Starts the screen with a plain intent carrying no extras.
     */
    public static void actionStart(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        context.startActivity(intent);
    }

    @Override
    public LoginPresenter initPresenter() {
        return new LoginPresenter(this, this);
    }

    @Override
    public void initialize() {
        mPresenter.initialize();
    }

    @OnClick({R.id.back, R.id.tv_code, R.id.login, R.id.cl_protocol})
    public void onViewClicked(View view) {
        // The agreement toggle runs before the repeat-click check, so that check never drops it;
        // the click then falls through to the switch's default.
        if (view.getId() == R.id.cl_protocol) {
            mPresenter.switchProtocol();
        }
        // When the check returns true for this id the click is ignored, which guards going back,
        // sending the code and logging in.
        if (PreventClicksUtil.check(view.getId())) {
            return;
        }

        switch (view.getId()) {
            case R.id.back:
                finishActivity();
                break;
            case R.id.tv_code:
                mPresenter.sendCode();
                break;
            case R.id.login:
                mPresenter.login();
                break;
            default:
                break;
        }
    }

    @Override
    public int contentLayout() {
        return R.layout.activity_login;
    }

    @Override
    public void setTitleView(String value) {
        title.setText(value);
    }

    @Override
    public String getPhoneValue() {
        // Trimmed text, so surrounding spaces don't count toward the 11-character length check in
        // the presenter.
        return etPhone.getText().toString().trim();
    }

    @Override
    public String getCodeValue() {
        return etCode.getText().toString().trim();
    }

    @Override
    public void setTvCodeView() {
        // The countdown is owned by the presenter so that it can be cancelled in detach.
        mPresenter.startTimer(tvCode);
    }

    @Override
    public void setIvProtocolView(Drawable drawable) {
        ivProtocol.setImageDrawable(drawable);
    }

    @Override
    public void setTvProtocolView(SpannableStringBuilder builder) {
        // LinkMovementMethod is what lets the ClickableSpans receive taps; the transparent
        // highlight keeps a tapped span from being tinted.
        tvProtocol.setMovementMethod(LinkMovementMethod.getInstance());
        tvProtocol.setText(builder, TextView.BufferType.SPANNABLE);
        tvProtocol.setHighlightColor(ContextCompat.getColor(this, R.color.transparent));
    }

}
