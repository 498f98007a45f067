/*
 * Drives the electronic-contract signing screen from a ScanBean passed in the intent. initialize
 * fills the view and starts a request chain: getHtml, then getCompanyList, then getSiteList. Each
 * request is started from the previous callback whether it succeeded or failed, so the loading
 * shown in getHtml is closed only when setSiteName runs. sign checks the agreement flag,
 * electronicSign posts the protocol file name, and perfectInformation submits the collected
 * details; on success it logs the user in and opens FinishActivity. SignParam is the shared state
 * these steps read and write: bean, phone, agreement flag, file name, page path, company and site
 * names.
 */
package com.syvovik.paybutler.views.activity.verify.sign.presenter;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.syvovik.paybutler.R;
import com.syvovik.paybutler.app.base.presenter.BasePresenter;
import com.syvovik.paybutler.app.helper.APPHelper;
import com.syvovik.paybutler.http.HttpVerifyHelper;
import com.syvovik.paybutler.http.httpImpl.IHttpCallback;
import com.syvovik.paybutler.model.data.login.LoginBean;
import com.syvovik.paybutler.model.data.verify.CompanyBean;
import com.syvovik.paybutler.model.data.verify.GetSignBeforeProtocolBean;
import com.syvovik.paybutler.model.data.verify.ScanBean;
import com.syvovik.paybutler.model.data.verify.SiteBean;
import com.syvovik.paybutler.model.request.verify.PerfectInformationParam;
import com.syvovik.paybutler.utils.ToastUtil;
import com.syvovik.paybutler.views.activity.verify.finish.FinishActivity;
import com.syvovik.paybutler.views.activity.verify.sign.SignActivity;
import com.syvovik.paybutler.views.activity.verify.sign.parameter.SignParam;
import com.syvovik.paybutler.views.activity.verify.sign.view.ISignView;

import java.util.List;

/**
 * 电子合同签署
 */

public class SignPresenter extends BasePresenter<ISignView> implements ISign {

    /**
     * Used for the intent, drawables, APPHelper storage, starting the next screen and closing this
     * one.
     */
    private SignActivity activity;
    /**
     * State shared by every step; the names resolved by setCompanyName and setSiteName end up in
     * the perfectInformation request.
     */
    private SignParam param;

    public SignPresenter(ISignView iView, SignActivity activity){
        this.iView = iView;
        this.activity = activity;
        param = new SignParam();
    }

    @Override
    public void initialize() {
        // Every later method dereferences param.getBean() without a check, so the caller must put
        // a ScanBean under the "bean" extra.
        param.setBean((ScanBean) activity.getIntent().getSerializableExtra("bean"));
        param.setPhone(APPHelper.getPhone(activity));
        iView.setTitleView("签约");
        iView.setTvCityView(param.getBean().getCity() == null ? "" : param.getBean().getCity());
        iView.setTvPhoneView(param.getPhone() != null ? param.getPhone() : "");
        iView.setTvProtocolView("本人已阅读同意并签署 <font color='#6177FF'>《共享经济平台综合服务用户协议》</font> ，点击签约即代表本人真实意愿签署");
        // The sign button state mirrors the agreement flag, here its value straight after
        // construction.
        iView.setTvSignView(param.isProtocol());
        getHtml();
    }

    @Override
    public void switchProtocol() {
        // Flips the agreement flag, then shows the blue icon when agreed and the gray one
        // otherwise, and updates the sign button to match.
        param.setProtocol(!param.isProtocol());
        Drawable iconGray = ContextCompat.getDrawable(activity,R.mipmap.ic_login_check_gray);
        Drawable iconBlue = ContextCompat.getDrawable(activity, R.mipmap.ic_login_check_blue);
        iView.setIvProtocolView(param.isProtocol() ? iconBlue : iconGray);
        iView.setTvSignView(param.isProtocol());
    }

    @Override
    public void setCompanyName(List<CompanyBean> list) {
        // The scanned enterprise id is compared with each CompanyBean's enterpriseId. If the
        // scanned id is empty, or the list is null (the failure path), the label is cleared and
        // companyName is left unset.
        if (TextUtils.isEmpty(param.getBean().getEnterprise()) || list == null){
            iView.setTvCompanyView("");
            return;
        }
        for (CompanyBean bean : list){
            // A string match on the id, with null ids skipped. For example, enterprise "12"
            // against ids "7" and "12" shows and stores the second entry's name.
            if (bean.getEnterpriseId() != null && bean.getEnterpriseId().equals(param.getBean().getEnterprise())){
                iView.setTvCompanyView(bean.getEnterpriseName());
                param.setCompanyName(bean.getEnterpriseName());
                return;
            }
        }
        iView.setTvCompanyView("");
    }

    @Override
    public void setSiteName(List<SiteBean> list){
        // Each exit from this method hides the loading opened in getHtml, because site naming is
        // the last step of the chain.
        if (TextUtils.isEmpty(param.getBean().getSiteId()) || list == null){
            iView.setTvSiteView("");
            iView.hideLoading();
            return;
        }
        for (SiteBean bean : list){
            // siteId is parsed as a decimal int on each iteration; a non-numeric value makes
            // parseInt throw NumberFormatException.
            if (Integer.parseInt(param.getBean().getSiteId()) == bean.getId()){
                // The site's city is used only when the scanned record has none, so a scanned city
                // is never overwritten.
                if (TextUtils.isEmpty(param.getBean().getCity())){
                    param.getBean().setCity(bean.getCity());
                    iView.setTvCityView(param.getBean().getCity());
                }
                iView.setTvSiteView(bean.getTeamName());
                param.setSiteName(bean.getTeamName());
                iView.hideLoading();
                return;
            }
        }
        iView.setTvSiteView("");
        iView.hideLoading();
    }

    @Override
    public void getHtml() {
        iView.showLoading("");
        // Sends name, ID number, address and phone. On success the file name is stored both in
        // param, for electronicSign, and in the bean, which is later passed to FinishActivity.
        HttpVerifyHelper.getSignBeforeProtocol(iView.bindToLife(), param.getBean().getName(), param.getBean().getIdCard(),
                param.getBean().getAddress(), param.getPhone(), new IHttpCallback<GetSignBeforeProtocolBean>() {
                    @Override
                    public void onSuccess(GetSignBeforeProtocolBean data) {
                        // The chain continues on both outcomes; after a failure, fileName and the
                        // page path keep whatever SignParam held.
                        getCompanyList();
                        param.setFileName(data.getFileName());
                        param.setHtml(data.getUrl());
                        param.getBean().setFileName(data.getFileName());
                    }

                    @Override
                    public void onFailure(String e) {
                        getCompanyList();
                        ToastUtil.showMessage(e);
                    }
        });
    }

    @Override
    public void getCompanyList() {
        HttpVerifyHelper.getCompanyList(iView.bindToLife(), new IHttpCallback<List<CompanyBean>>() {
            @Override
            public void onSuccess(List<CompanyBean> data) {
                // getSiteList is only started here, so its callback runs after setCompanyName has
                // finished.
                getSiteList();
                setCompanyName(data);
            }

            @Override
            public void onFailure(String e) {
                getSiteList();
                setCompanyName(null);
                ToastUtil.showMessage(e);
            }
        });
    }

    @Override
    public void getSiteList() {
        HttpVerifyHelper.getSiteList(iView.bindToLife(), new IHttpCallback<List<SiteBean>>() {
            @Override
            public void onSuccess(List<SiteBean> data) {
                setSiteName(data);
            }

            @Override
            public void onFailure(String e) {
                // setSiteName(null) below also hides the loading and clears the site label.
                iView.hideLoading();
                setSiteName(null);
                ToastUtil.showMessage(e);
            }
        });
    }

    @Override
    public String getUrlPath() {
        // Plain concatenation with no separator added. For example, if the property is unset and
        // the page path is "p/a.html", the result is the default host followed by "p/a.html".
        return System.getProperty("paybutler.server", "https://www.signing-host.example/") + param.getHtml();
    }

    @Override
    public void sign() {
        // Submission is refused until the protocol box is ticked.
        if (!param.isProtocol()){
            ToastUtil.showMessage("请勾选协议");
            return;
        }
        electronicSign();
    }

    @Override
    public void electronicSign() {
        // This loading stays visible across both requests; the success path does not hide it and
        // passes the returned string on to perfectInformation.
        iView.showLoading("");
        HttpVerifyHelper.electronicSign(iView.bindToLife(), param.getBean().getName(), param.getBean().getIdCard(),
                param.getFileName(), new IHttpCallback<String>() {
                    @Override
                    public void onSuccess(String data) {
                        perfectInformation(data);
                    }

                    @Override
                    public void onFailure(String e) {
                        iView.hideLoading();
                        ToastUtil.showMessage(e);
                    }
                });
    }

    @Override
    public void perfectInformation(String urlPath) {
        // The local named param shadows the field, so the field is reached through this.param.
        PerfectInformationParam param = new PerfectInformationParam();
        param.setFilePathImg(this.param.getBean().getIdCardFrontPath());
        param.setTelephone(this.param.getPhone());
        param.setId("");
        param.setName(this.param.getBean().getName());
        param.setIdNumber(this.param.getBean().getIdCard());
        param.setSex(this.param.getBean().getSex());
        param.setAge(this.param.getBean().getAge());
        param.setAddress(this.param.getBean().getAddress());
        param.setCity(this.param.getBean().getCity());
        param.setRegisterType(this.param.getBean().getRegisterType());
        param.setFkXgjStationDicId(this.param.getBean().getSiteId());
        param.setTeamName(this.param.getSiteName());
        param.setAddressCode(this.param.getBean().getCode());
        param.setCompany(this.param.getCompanyName());
        param.setFileName(this.param.getFileName());
        // Result carries the string returned by electronicSign.
        param.setResult(urlPath);
        HttpVerifyHelper.perfectInformation(iView.bindToLife(), param, new IHttpCallback<LoginBean>() {
            @Override
            public void onSuccess(LoginBean data) {
                iView.hideLoading();
                String id = data.getId() == null ? "" : data.getId();
                String phone = data.getTelephone() == null ? "" : data.getTelephone();
                // Registered only when isRegister is non-null and equal to 1.
                boolean isRegister = data.getIsRegister() != null && data.getIsRegister() == 1;
                APPHelper.setIsVerify(activity,isRegister);
                APPHelper.login(activity,id,phone);
                // Qualified because the plain name param inside this callback refers to the local
                // request object.
                FinishActivity.actionStart(activity, SignPresenter.this.param.getBean());
                // Closed after the next screen is started, so the user cannot come back to the
                // signing page.
                activity.finishActivity();
            }

            @Override
            public void onFailure(String e) {
                iView.hideLoading();
                ToastUtil.showMessage(e);
            }
        });
    }

}
