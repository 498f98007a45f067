/*
 * Login presenter contract: sending and validating the SMS code request, the countdown, the
 * agreement toggle and its links, and the validated login.
 */
package com.syvovik.paybutler.views.activity.login.presenter;

import android.widget.TextView;

public interface ILogin {

    void initialize();

    void sendCode();

    void startTimer(TextView view);

    boolean sendCheck();

    void switchProtocol();

    void setProtocolView();

    void lookProtocol(String url);

    void login();

    boolean loginCheck();

}
