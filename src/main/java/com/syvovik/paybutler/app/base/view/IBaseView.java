/*
 * Contract a presenter uses to reach its screen: lifecycle binding, a context and a loading
 * indicator.
 */
package com.syvovik.paybutler.app.base.view;

import android.content.Context;

import com.trello.rxlifecycle2.LifecycleTransformer;

public interface IBaseView {


    LifecycleTransformer bindToLife();

    Context getContext();

    void showLoading();

    void showLoading(String msg);

    void hideLoading();

}
