/*
 * Declares what a login screen offers its presenter: reading the phone and code inputs, updating
 * the protocol text, protocol icon, code and title views, and closing the screen.
 */
package com.syvovik.paybutler.views.activity.login.view;

import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;

import com.syvovik.paybutler.app.base.view.IBaseView;

public interface ILoginView extends IBaseView {

    String getPhoneValue();

    String getCodeValue();

    void setTvProtocolView(SpannableStringBuilder stringBuilder);

    void setIvProtocolView(Drawable background);

    void setTvCodeView();

    void setTitleView(String value);

    void finishActivity();

}
