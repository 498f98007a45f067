/*
 * View contract the task detail presenter writes to: one setter per text field, plus the button
 * state, which reflects whether applying is still open.
 */
package com.syvovik.paybutler.views.activity.home.detail.view;

import com.syvovik.paybutler.app.base.view.IBaseView;

public interface IDetailView extends IBaseView {


    void setTitleView(String value);

    void setTvTitleView(String value);

    void setTvCompanyView(String value);

    void setTvDateView(String value);

    void setTvMoneyView(String value);

    void setTvHintView(String value);

    void setTvContentView(String value);

    void setTvBtnView(boolean isApply);

}
