package com.syvovik.paybutler.model.data.verify;

/**
 * The agreement to sign: its file name and its path on the server.
 */
public class GetSignBeforeProtocolBean {
    private String fileName;
    private String url;

    public String getFileName() {
        return fileName;
    }

    public String getUrl() {
        return url;
    }
}
