/*
 * Runs the login request and the SMS code request against the Retrofit API, each bound to the
 * caller's lifecycle. getSMSCode uses SubscriberHelper like the other helpers, so errors arrive as
 * that helper's string. doLogin subscribes a plain DisposableObserver instead. The ModelHelper
 * wrapper therefore reaches the caller unopened, and every error becomes one fixed message.
 */
package com.syvovik.paybutler.http;

import com.trello.rxlifecycle2.LifecycleTransformer;
import com.syvovik.paybutler.app.net.ModelHelper;
import com.syvovik.paybutler.app.net.RetrofitHelper;
import com.syvovik.paybutler.app.net.RxHelper;
import com.syvovik.paybutler.app.net.SubscriberHelper;
import com.syvovik.paybutler.http.httpImpl.IHttpCallback;
import com.syvovik.paybutler.model.data.login.LoginBean;

import io.reactivex.observers.DisposableObserver;

public class HttpLoginHelper {

    /**
     * Returns the whole ModelHelper wrapper rather than a bare LoginBean, so the caller has to
     * take the LoginBean out of it.
     */
    public static void doLogin(LifecycleTransformer lifecycle, String userPhone, String password, IHttpCallback<ModelHelper<LoginBean>> http) {
        new RetrofitHelper().getIApiHelper().loginApp(userPhone, password)
                .compose(RxHelper.rxSchedulerHelper())
                .compose(lifecycle)
                .subscribe(new DisposableObserver<ModelHelper<LoginBean>>() {
                    @Override
                    public void onNext(ModelHelper<LoginBean> loginBeanModelHelper) {
                        http.onSuccess(loginBeanModelHelper);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The Throwable is discarded, so a network error and a parsing error look
                        // the same to the caller.
                        http.onFailure("网络请求失败");
                    }

                    // Nothing to do on completion, because the result was already delivered in
                    // onNext.
                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Sends the telephone as given and passes the String the API emits to onSuccess.
     */
    public static void getSMSCode(LifecycleTransformer lifecycle, String telephone, IHttpCallback<String> http) {
        new RetrofitHelper().getIApiHelper().getSMSCode(telephone)
                .compose(RxHelper.rxSchedulerHelper())
                .compose(lifecycle)
                .subscribe(new SubscriberHelper<String>() {
                    @Override
                    public void onErrorT(String e) {
                        http.onFailure(e);
                    }

                    @Override
                    public void onNextT(String code) {
                        http.onSuccess(code);
                    }
                });
    }

}
