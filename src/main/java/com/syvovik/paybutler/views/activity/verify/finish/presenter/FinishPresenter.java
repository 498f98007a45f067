/*
 * Turns the ScanBean from FinishActivity's intent into a PDF preview address. initialize stores
 * the bean and builds a relative path whose query carries the name, ID number and file name.
 * getUrlPath prefixes that path with a server base taken from a system property.
 */
package com.syvovik.paybutler.views.activity.verify.finish.presenter;

import android.net.Uri;

import com.syvovik.paybutler.app.base.presenter.BasePresenter;
import com.syvovik.paybutler.model.data.verify.ScanBean;
import com.syvovik.paybutler.views.activity.verify.finish.FinishActivity;
import com.syvovik.paybutler.views.activity.verify.finish.parameter.FinishParam;
import com.syvovik.paybutler.views.activity.verify.finish.view.IFinishView;

public class FinishPresenter extends BasePresenter<IFinishView> implements IFinish {

    private FinishActivity activity;

    private FinishParam param;

    public FinishPresenter(IFinishView v, FinishActivity activity) {
        this.iView = v;
        this.activity = activity;
        this.param = new FinishParam();
    }

    @Override
    public void initialize() {
        // Requires a ScanBean under "bean"; without one, the next statement fails when it calls
        // getName.
        param.setBean((ScanBean) activity.getIntent().getSerializableExtra("bean"));
        // Example: name=A, idno=1, fileName=f gives
        // "xgj/verify/signedPdfView2?name=A&idno=1&fileName=f". The values are URL-encoded.
        param.setHtml("xgj/verify/signedPdfView2?name=" + Uri.encode(param.getBean().getName())
                + "&idno=" + Uri.encode(param.getBean().getIdCard()) + "&fileName=" + Uri.encode(param.getBean().getFileName()));
    }

    @Override
    public String getUrlPath() {
        // The base comes from the paybutler.server system property, or a built-in default when the
        // property is unset. It must end with a slash, because the relative path starts without
        // one. initialize must run first to set the path.
        return System.getProperty("paybutler.server", "https://www.service.example/") + param.getHtml();
    }
}
