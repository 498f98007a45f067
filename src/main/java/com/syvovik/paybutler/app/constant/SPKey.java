/*
 * Keys under which APPHelper stores first-install, login, phone and verification values in shared
 * preferences.
 */
package com.syvovik.paybutler.app.constant;

public class SPKey {
    public static final String IS_FIRST = "isFirst";
    public static final String IS_LOGIN = "isLogin";
    public static final String PHONE = "phone";

    public static final String IS_VERIFY = "isVerify";


}
