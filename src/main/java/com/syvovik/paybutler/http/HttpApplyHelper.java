/*
 * Wraps two task endpoints of the Retrofit API in static methods that report through an
 * IHttpCallback. Each method builds a fresh RetrofitHelper, applies the shared RxHelper scheduler
 * transformer and then the caller's lifecycle transformer, and subscribes a SubscriberHelper. That
 * helper's onNextT and onErrorT pass straight through to onSuccess and onFailure, so any error
 * text comes from SubscriberHelper, not from here.
 */
package com.syvovik.paybutler.http;

import com.trello.rxlifecycle2.LifecycleTransformer;
import com.syvovik.paybutler.app.net.RetrofitHelper;
import com.syvovik.paybutler.app.net.RxHelper;
import com.syvovik.paybutler.app.net.SubscriberHelper;
import com.syvovik.paybutler.http.httpImpl.IHttpCallback;
import com.syvovik.paybutler.model.data.apply.ApplyBean;
import com.syvovik.paybutler.model.request.apply.CreateTaskParam;

import java.util.List;

public class HttpApplyHelper {

    /**
     * Fetches the tasks for userId and hands the list to the callback as received, with no
     * filtering or sorting here.
     */
    public static void getTaskByUserId(LifecycleTransformer lifecycle, String userId, IHttpCallback<List<ApplyBean>> http) {
        // The lifecycle transformer ties the stream to the caller's lifecycle, so after the bound
        // event no callback fires.
        new RetrofitHelper().getIApiHelper().getTaskByUserId(userId)
                .compose(RxHelper.rxSchedulerHelper())
                .compose(lifecycle)
                .subscribe(new SubscriberHelper<List<ApplyBean>>() {
                    @Override
                    public void onErrorT(String e) {
                        http.onFailure(e);
                    }

                    @Override
                    public void onNextT(List<ApplyBean> applyBeans) {
                        http.onSuccess(applyBeans);
                    }
                });
    }

    /**
     * The reply is typed as plain Object, so callers get whatever body the API returns and can
     * mainly tell success from failure.
     */
    public static void createTask(LifecycleTransformer lifecycle, CreateTaskParam data, IHttpCallback<Object> http) {
        new RetrofitHelper().getIApiHelper().createTask(data)
                .compose(RxHelper.rxSchedulerHelper())
                .compose(lifecycle)
                .subscribe(new SubscriberHelper<Object>() {
                    @Override
                    public void onErrorT(String e) {
                        http.onFailure(e);
                    }

                    @Override
                    public void onNextT(Object object) {
                        http.onSuccess(object);
                    }
                });
    }
}
