/*
 * Holds the attached view, a CompositeDisposable for subscriptions and a Retrofit API; detach()
 * sets iView to null, so it is null after the fragment is destroyed.
 */
package com.syvovik.paybutler.app.base.presenter;

import com.syvovik.paybutler.app.base.view.IBaseView;
import com.syvovik.paybutler.app.net.IApiHelper;
import com.syvovik.paybutler.app.net.RetrofitHelper;

import io.reactivex.disposables.CompositeDisposable;

public class BasePresenter<V extends IBaseView> {
    public V iView;
    protected CompositeDisposable disposable = new CompositeDisposable();
    /**
     * Each presenter constructs its own RetrofitHelper, which rebuilds the shared OkHttp client.
     */
    private RetrofitHelper helper =  new RetrofitHelper();

    protected IApiHelper getApi() {
        return helper.getIApiHelper();
    }

    public void detach() {
        iView = null;
    }
}
