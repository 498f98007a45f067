/*
 * Holds the observer type key string for going to the apply page.
 */
package com.syvovik.paybutler.app.constant;

public class ObserverType {

    public static final String GO_APPLY_PAGE = "goApplyPage";

}
