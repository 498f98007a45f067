/*
 * Marks FinishActivity as the view FinishPresenter talks to, adding nothing to IBaseView.
 */
package com.syvovik.paybutler.views.activity.verify.finish.view;

import com.syvovik.paybutler.app.base.view.IBaseView;

public interface IFinishView extends IBaseView {
}
