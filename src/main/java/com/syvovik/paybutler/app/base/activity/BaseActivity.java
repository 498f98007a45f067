/*
 * Base for the app's screens: onCreate runs a fixed setup (layout, view binding, lifecycle
 * provider, registration with ActivityHelper, presenter, then the subclass's initialize), and
 * onDestroy undoes it. Subclasses supply the three abstract hooks, and the loading dialog and
 * bindToLife serve the presenter through IBaseView.
 */
package com.syvovik.paybutler.app.base.activity;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;

import butterknife.ButterKnife;

import com.trello.lifecycle2.android.lifecycle.AndroidLifecycle;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.syvovik.paybutler.app.base.presenter.BasePresenter;
import com.syvovik.paybutler.app.base.view.IBaseView;
import com.syvovik.paybutler.app.helper.APPHelper;
import com.syvovik.paybutler.app.helper.ActivityHelper;
import com.syvovik.paybutler.views.customize.LoadingDialog;

/**
 * Base activity that sets the layout, binds views, creates the presenter and tracks the screen in
 * ActivityHelper.
 *
 * @param <P> Presenter
 */
public abstract class BaseActivity<P extends BasePresenter> extends AppCompatActivity implements IBaseView {
    /**
     * Can be null when a subclass's initPresenter returns null, which is why onDestroy checks
     * before detaching.
     */
    protected P mPresenter;
    protected LifecycleProvider<Lifecycle.Event> lifecycleProvider;
    /**
     * The one dialog this screen can dismiss; null until showLoading first runs.
     */
    private LoadingDialog loading;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before binding, since binding looks up its views in this content.
        setContentView(contentLayout());
        ButterKnife.bind(this);
        // Created before the presenter, so anything the presenter or initialize starts can already
        // use bindToLife.
        lifecycleProvider = AndroidLifecycle.createLifecycleProvider(this);
        ActivityHelper.addActivity(this);
        mPresenter = initPresenter();
        // Runs last, once views, lifecycle provider and presenter are all in place.
        initialize();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses a dialog still showing, so it is not left attached to the closing window.
        hideLoading();
        ActivityHelper.removeActivity(this);
        if (mPresenter != null)
            mPresenter.detach();
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public LifecycleTransformer bindToLife() {
        // Streams composed with this stop at ON_DESTROY, so results never reach a destroyed
        // screen.
        return lifecycleProvider.bindUntilEvent(Lifecycle.Event.ON_DESTROY);
    }

    @Override
    public void showLoading() {
        showLoading("");
    }

    @Override
    public void showLoading(String string) {
        // A finishing screen can no longer show a dialog, so nothing is shown.
        if (isFinishing())
            return;
        // Only the held dialog can be dismissed, so one still showing goes before it is replaced.
        hideLoading();
        loading = new LoadingDialog(this, string);
        if (!loading.isShowing())
            loading.show();
    }

    @Override
    public void hideLoading() {
        if (loading != null && loading.isShowing())
            loading.dismiss();
    }

    public void finishActivity() {
        ActivityHelper.removeActivity(this);
    }

    /**
     * 退出登录并关闭所有页面
     */
    public void layoutActivity() {
        APPHelper.logout(this);
        ActivityHelper.clearActivity();
    }

    /**
     * 子类需要实现的方法
     */
    public abstract int contentLayout();

    public abstract P initPresenter();

    public abstract void initialize();
}
