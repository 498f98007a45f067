/*
 * Contract FinishPresenter fulfils for FinishActivity: set up state, then supply the preview URL.
 */
package com.syvovik.paybutler.views.activity.verify.finish.presenter;

public interface IFinish {

    /**
     * init
     */
    void initialize();

    /**
     * FinishActivity passes the result to PDFActivity as the URL to download.
     */
    String getUrlPath();
}
