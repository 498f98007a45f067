/*
 * Holds the ScanBean that VideoPresenter reads from the launching intent and later fills with the
 * recorded video path.
 */
package com.syvovik.paybutler.views.activity.verify.video.main.parameter;

import com.syvovik.paybutler.model.data.verify.ScanBean;

public class VideoParam {

    private ScanBean bean;

    public ScanBean getBean() {
        return bean;
    }

    public void setBean(ScanBean bean) {
        this.bean = bean;
    }
}
