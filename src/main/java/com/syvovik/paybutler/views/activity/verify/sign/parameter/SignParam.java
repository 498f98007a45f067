/*
 * Holds the signing screen's values: the scanned ScanBean, a phone number, whether the protocol
 * box is ticked, company and site names, an HTML string and a file name. Each field has a plain
 * getter and setter with no checks. A new instance starts with protocol false and every other
 * field null. Unlike WebParam it implements neither Serializable nor Parcelable, so it can't be
 * put into an Intent extra as it stands.
 */
package com.syvovik.paybutler.views.activity.verify.sign.parameter;

import com.syvovik.paybutler.model.data.verify.ScanBean;

/**
 * State of the signing screen across its requests.
 */
public class SignParam {
    private ScanBean bean;
    private String phone;
    private boolean protocol;
    private String companyName;
    private String siteName;
    private String html;
    private String fileName;

    public ScanBean getBean() {
        return bean;
    }

    public void setBean(ScanBean bean) {
        this.bean = bean;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public boolean isProtocol() {
        return protocol;
    }

    public void setProtocol(boolean protocol) {
        this.protocol = protocol;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getSiteName() {
        return siteName;
    }

    public void setSiteName(String siteName) {
        this.siteName = siteName;
    }

    public String getHtml() {
        return html;
    }

    public void setHtml(String html) {
        this.html = html;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }
}
