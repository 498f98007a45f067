/*
 * Screen updates the identity presenter makes: title, top image by video flag, card previews from
 * paths, and button enabling.
 */
package com.syvovik.paybutler.views.activity.verify.identity.main.view;

import com.syvovik.paybutler.app.base.view.IBaseView;

@SuppressWarnings("ALL")
public interface IIdentityView extends IBaseView {
    void setTitleView(String title);

    void setIvTopView(boolean isHaveVideo);

    void setIvFrontView(String path);

    void setIvBackView(String path);

    void setTvBtnView(boolean isEnable);
}
