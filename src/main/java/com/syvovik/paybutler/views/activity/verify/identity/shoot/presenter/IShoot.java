/*
 * Presenter contract for the shoot screen: setup, gallery pick, result handling, returning a path.
 */
package com.syvovik.paybutler.views.activity.verify.identity.shoot.presenter;

import android.content.Intent;

public interface IShoot {
    void initialize();

    void openImage();

    void disposeActivityResult(int requestCode, int resultCode, Intent data);

    void setResult();
}
