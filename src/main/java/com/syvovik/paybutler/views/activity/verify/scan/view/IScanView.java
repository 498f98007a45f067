package com.syvovik.paybutler.views.activity.verify.scan.view;

import com.syvovik.paybutler.app.base.view.IBaseView;

/**
 * 功能描述: IScanView
 *
 */
public interface IScanView extends IBaseView {
    /**
     * 修改Title View
     *
     * @param title 标题
     */
    void setTitleView(String title);
}
