/*
 * Loads the HomeBean payload in a single request and relays it to an IHttpCallback. The Retrofit
 * observable gets the shared scheduler transformer and then the caller's lifecycle transformer.
 * SubscriberHelper's onNextT and onErrorT forward to onSuccess and onFailure.
 */
package com.syvovik.paybutler.http;

import com.trello.rxlifecycle2.LifecycleTransformer;
import com.syvovik.paybutler.app.net.RetrofitHelper;
import com.syvovik.paybutler.app.net.RxHelper;
import com.syvovik.paybutler.app.net.SubscriberHelper;
import com.syvovik.paybutler.http.httpImpl.IHttpCallback;
import com.syvovik.paybutler.model.data.home.HomeBean;

public class HttpHomeHelper {

    /**
     * The request takes no input from the caller other than the lifecycle and the callback.
     */
    public static void getHomeData(LifecycleTransformer lifecycle, IHttpCallback<HomeBean> http) {
        new RetrofitHelper().getIApiHelper().getHomeData()
                .compose(RxHelper.rxSchedulerHelper())
                .compose(lifecycle)
                .subscribe(new SubscriberHelper<HomeBean>() {
                    @Override
                    public void onErrorT(String e) {
                        http.onFailure(e);
                    }

                    @Override
                    public void onNextT(HomeBean homeBean) {
                        http.onSuccess(homeBean);
                    }
                });
    }
}
