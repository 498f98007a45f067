/*
 * Holds FinishPresenter's state: the ScanBean taken from the intent, and the relative preview path
 * built from it, which getUrlPath appends to a server base.
 */
package com.syvovik.paybutler.views.activity.verify.finish.parameter;

import com.syvovik.paybutler.model.data.verify.ScanBean;

public class FinishParam {

    private ScanBean bean;

    private String html;

    public ScanBean getBean() {
        return bean;
    }

    public void setBean(ScanBean bean) {
        this.bean = bean;
    }

    public String getHtml() {
        return html;
    }

    public void setHtml(String html) {
        this.html = html;
    }
}
