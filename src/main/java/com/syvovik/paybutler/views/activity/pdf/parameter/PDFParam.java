package com.syvovik.paybutler.views.activity.pdf.parameter;

/**
 * Address of the PDF to preview and the name it is saved under.
 */
public class PDFParam {
    private String fileUrl;
    private String fileName;

    public String getFileUrl() {
        return fileUrl;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }
}
