package com.syvovik.paybutler.views.activity.pdf.presenter;

/**
 * Presenter contract for the PDF preview: initialize, download, then show.
 */
public interface IPdf {

    /**
     * 初始化变量
     */
    void initialize();

    /**
     * 下载pdf
     */
    void downloadPdf();

    /**
     * 显示pdf
     * @param path 本地文件路径
     */
    void showPdf(String path);

}
