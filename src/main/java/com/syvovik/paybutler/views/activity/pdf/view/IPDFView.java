package com.syvovik.paybutler.views.activity.pdf.view;

import com.syvovik.paybutler.app.base.view.IBaseView;

/**
 * View side of the PDF screen; setPdfView expects a local file path.
 */
public interface IPDFView extends IBaseView {

    /**
     * 设置标题栏
     * @param title 标题
     */
    void setTitleView(String title);

    /**
     * 设置pdf控件
     * @param path 本地文件路径
     */
    void setPdfView(String path);
}
