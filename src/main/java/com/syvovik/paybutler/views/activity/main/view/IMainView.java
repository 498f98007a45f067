/*
 * Combines the base view with the bottom-bar switch, so the presenter can attach tab listeners,
 * highlight a tab and close the screen.
 */
package com.syvovik.paybutler.views.activity.main.view;

import com.syvovik.paybutler.app.base.view.IBaseView;

public interface IMainView extends IBaseView, IUnitMainBottom {

    void setBottomListener(UnitMainBottomView.OnBtnClickListener homeListener, UnitMainBottomView.OnBtnClickListener applyListener,UnitMainBottomView.OnBtnClickListener mineListener);

    void finishActivity();
}
