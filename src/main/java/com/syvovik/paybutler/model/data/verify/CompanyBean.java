package com.syvovik.paybutler.model.data.verify;

/**
 * A platform company, matched by enterpriseId against the QR code.
 */
public class CompanyBean {
    private String enterpriseId;
    private String enterpriseName;

    public String getEnterpriseId() {
        return enterpriseId;
    }

    public String getEnterpriseName() {
        return enterpriseName;
    }
}
