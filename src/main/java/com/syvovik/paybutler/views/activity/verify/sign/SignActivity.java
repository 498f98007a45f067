/*
 * Sign-up confirmation screen started with a ScanBean under the "bean" extra; the presenter fills
 * in city, site, company and phone, toggles the protocol agreement and submits. SignPresenter
 * pushes state back through the ISignView setters, while clicks come in through onViewClicked. The
 * sign button's look and clickability change together in setTvSignView.
 */
package com.syvovik.paybutler.views.activity.verify.sign;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.syvovik.paybutler.R;
import com.syvovik.paybutler.app.base.activity.BaseActivity;
import com.syvovik.paybutler.model.data.verify.ScanBean;
import com.syvovik.paybutler.utils.PreventClicksUtil;
import com.syvovik.paybutler.views.activity.pdf.PDFActivity;
import com.syvovik.paybutler.views.activity.verify.sign.presenter.SignPresenter;
import com.syvovik.paybutler.views.activity.verify.sign.view.ISignView;

/**
 * 功能描述: SignActivity
 *
 */
public class SignActivity extends BaseActivity<SignPresenter> implements ISignView {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.tv_site)
    TextView tvSite;
    @BindView(R.id.tv_company)
    TextView tvCompany;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.iv_protocol)
    ImageView ivProtocol;
    @BindView(R.id.tv_protocol)
    TextView tvProtocol;
    @BindView(R.id.tv_sign)
    TextView tvSign;

    /**
     * startActivity
     *
     * @param context 上下文
     */
    public static void actionStart(Context context, ScanBean scan) {
        Intent intent = new Intent(context, SignActivity.class);
        // ScanBean has to be Serializable or Parcelable for this putExtra overload to accept it.
        intent.putExtra("bean", scan);
        context.startActivity(intent);
    }

    @Override
    public SignPresenter initPresenter() {
        // The activity serves as both the view and the Android context for the presenter.
        return new SignPresenter(this, this);
    }

    @Override
    public void initialize() {
        mPresenter.initialize();
    }

    @OnClick({R.id.back, R.id.cl_protocol, R.id.tv_protocol, R.id.tv_sign})
    public void onViewClicked(View view) {
        // The agreement toggle runs before the repeated-click check, so PreventClicksUtil never
        // suppresses it; cl_protocol then reaches the default branch below and does nothing more.
        if (view.getId() == R.id.cl_protocol) {
            mPresenter.switchProtocol();
        }
        // 防止重复点击
        if (PreventClicksUtil.check(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.back:
                finishActivity();
                break;
            case R.id.tv_protocol:
                // Opens the protocol document at the location the presenter supplies.
                PDFActivity.actionStart(this, mPresenter.getUrlPath());
                break;
            case R.id.tv_sign:
                mPresenter.sign();
                break;
            default:
                break;
        }
    }


    /////////////////////////////////////////////////////////////////////
    //////////////////////VIEW CONTROL
    /////////////////////////////////////////////////////////////////////
    @Override
    public void setTitleView(String text) {
        title.setText(text);
    }

    @Override
    public void setTvCityView(String text) {
        tvCity.setText(text);
    }

    @Override
    public void setTvSiteView(String text) {
        tvSite.setText(text);
    }

    @Override
    public void setTvCompanyView(String text) {
        tvCompany.setText(text);
    }

    @Override
    public void setTvPhoneView(String text) {
        tvPhone.setText(text);
    }

    @Override
    public void setIvProtocolView(Drawable drawable) {
        ivProtocol.setImageDrawable(drawable);
    }

    @Override
    public void setTvProtocolView(String text) {
        // The presenter's text is rendered as HTML markup rather than shown literally.
        tvProtocol.setText(Html.fromHtml(text));
    }

    @Override
    public void setTvSignView(boolean enable) {
        // Enabled uses a c_6177ff background with app_white text, disabled uses c_f7 with c_6
        // text; clickable and enabled are set together so the look and the tap behaviour always
        // agree.
        tvSign.setBackgroundColor(ContextCompat.getColor(this, enable ? R.color.c_6177ff : R.color.c_f7));
        tvSign.setTextColor(ContextCompat.getColor(this, enable ? R.color.app_white : R.color.c_6));
        tvSign.setClickable(enable);
        tvSign.setEnabled(enable);
    }


    @Override
    public int contentLayout() {
        return R.layout.activity_verify_sign;
    }

}
