/*
 * Holds the single string that WebViewActivity loads as a URL. Being Serializable lets it travel
 * as an Intent extra and be read back with getSerializableExtra.
 */
package com.syvovik.paybutler.views.activity.web.parameter;

import java.io.Serializable;

/**
 * The page that WebViewActivity opens.
 */
public class WebParam implements Serializable {
    private String html;

    public String getHtml() {
        return html;
    }

    public void setHtml(String html) {
        this.html = html;
    }
}
