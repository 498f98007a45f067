/*
 * Agreement checkbox state for the login screen; it is false until toggled, and login is refused
 * while it is false.
 */
package com.syvovik.paybutler.views.activity.login.parameter;

public class LoginParam {

    private boolean isProtocol = false;

    public boolean isProtocol() {
        return isProtocol;
    }

    public void setProtocol(boolean protocol) {
        isProtocol = protocol;
    }

}
