/*
 * Base for fragments that inflate a layout, bind views with ButterKnife, build their presenter and
 * load data either at once or lazily. onCreateView inflates and binds, then onViewCreated sets up
 * the lifecycle provider, the presenter and initialize() before fetching if lazy loading is off.
 * Lazy loading needs both isPrepared, set in onActivityCreated, and isUserVisible, set by
 * setUserVisibleHint; whichever comes second runs lazyLoad, and only the first passing run asks
 * for doNetWork. onResume and onHiddenChanged call onVisibleToRefresh for shown fragments, and
 * onDestroy detaches the presenter.
 */
package com.syvovik.paybutler.app.base.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;

import butterknife.ButterKnife;

import com.trello.lifecycle2.android.lifecycle.AndroidLifecycle;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.syvovik.paybutler.app.base.presenter.BasePresenter;
import com.syvovik.paybutler.app.base.view.IBaseView;
import com.syvovik.paybutler.views.customize.LoadingDialog;

/**
 * Base fragment that inflates a layout, binds views, creates the presenter and drives lazy
 * loading from the prepared and visible flags.
 *
 * @param <P> Presenter
 */
public abstract class BaseFragment<P extends BasePresenter> extends Fragment implements IBaseView {
    protected P mPresenter;
    protected View iView;
    protected LifecycleProvider<Lifecycle.Event> lifecycleProvider;
    /**
     * Dialog from the latest showLoading call; null until the first call, which is why hideLoading
     * checks it.
     */
    private LoadingDialog loading;
    protected boolean isPrepared = false;//标识Fragment视图已经初始化完毕
    private boolean isFirst = true;//标记是否第一次加载
    protected boolean isUserVisible = false;//标识Fragment视图可见


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A subclass returning 0 gets no inflation, binding or create() call, and the method
        // returns whatever iView already holds.
        if (contentLayout() != 0) {
            iView = inflater.inflate(contentLayout(), container, false);
            // Binding comes before create() so subclass code there can use the bound views.
            ButterKnife.bind(this, iView);
            create(savedInstanceState);
            return iView;
        }
        return iView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Built here so bindToLife works from initialize() on; before onViewCreated the provider
        // is still null.
        lifecycleProvider = AndroidLifecycle.createLifecycleProvider(this);
        // Made once the view exists, so initialize() and doNetWork() can use mPresenter.
        mPresenter = initPresenter();
        initialize();
        // With isLazyLoad() false, data is fetched here once, and onVisibleLoad then skips
        // doNetWork.
        if (!isLazyLoad()) {
            doNetWork();
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Only the first call marks the fragment prepared and tries lazyLoad, which loads if
        // setUserVisibleHint(true) came earlier; otherwise the later hint does it.
        if (!isPrepared) {
            isPrepared = true;
            lazyLoad();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Hidden fragments are skipped here; onHiddenChanged covers them when they are shown.
        if (!isHidden())
            onVisibleToRefresh();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden)
            onVisibleToRefresh();
    }

    @CallSuper
    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter is null if onViewCreated never ran; detach clears its view reference.
        if (mPresenter != null)
            mPresenter.detach();
    }

    @Override
    public Context getContext() {
        return getActivity();
    }

    @Override
    public LifecycleTransformer bindToLife() {
        // Streams composed with this are disposed at ON_DESTROY of this fragment's lifecycle.
        return lifecycleProvider.bindUntilEvent(Lifecycle.Event.ON_DESTROY);
    }

    @Override
    public void showLoading() {
        showLoading("");
    }

    @Override
    public void showLoading(String string) {
        if (getActivity() == null)
            return;
        // A new dialog is built on every call and replaces the held one that hideLoading
        // dismisses, so a held one still showing is dismissed first.
        hideLoading();
        loading = new LoadingDialog(getActivity(), string);
        if (!loading.isShowing())
            loading.show();
    }

    @Override
    public void hideLoading() {
        // Without a host activity nothing is dismissed.
        if (getActivity() == null)
            return;
        if (loading != null && loading.isShowing())
            loading.dismiss();
    }



    /*************************懒加载**********************************/

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Reads the stored hint back instead of the argument; turning invisible also calls
        // onInvisibleLoad.
        if (getUserVisibleHint()) {
            isUserVisible = true;
            lazyLoad();
        } else {
            isUserVisible = false;
            onInvisibleLoad();
        }
    }

    private void lazyLoad() {
        // Both flags must hold; for example a true hint before onActivityCreated leaves isPrepared
        // false, so loading waits for onActivityCreated. The first passing call gives
        // onVisibleLoad(true), every later one false.
        if (isPrepared && isUserVisible) {
            if (isFirst) {
                isFirst = false;
                onVisibleLoad(true);
            } else
                onVisibleLoad(false);
        }
    }

    /**
     * 设置是否懒加载，默认为true
     */
    protected boolean isLazyLoad() {
        // Override to return false to fetch in onViewCreated instead of on first visibility.
        return true;
    }

    /**
     * 加载数据
     */
    public void onVisibleLoad(boolean isShowLoading) {
        // Without lazy loading onViewCreated has already fetched.
        if (isShowLoading && isLazyLoad()) {
            doNetWork();
        }
    }

    /**
     * 跳转到其他页面后，再返回该页面刷新页面。
     */
    public void onVisibleToRefresh() {

    }

    /**
     * Fragment切到后台后销毁一些资源或者解绑、取消注册等操作。
     */
    public void onInvisibleLoad() {

    }

    /**如果isLazyLoad()为false，会执行此函数，做网络数据请求**/
    public void doNetWork() {

    }


    /**
     * 子类需要实现的方法
     */
    public abstract int contentLayout();

    /**
     * Called in onViewCreated; the result is stored in mPresenter and detached in onDestroy.
     */
    public abstract P initPresenter();

    /**
     * Runs after the presenter exists and before any non-lazy fetch.
     */
    public abstract void initialize();

    /**
     * Hook run inside onCreateView after binding, only when contentLayout() is nonzero.
     */
    public void create(Bundle savedInstanceState) {

    }
}
