/*
 * Observer for ModelHelper responses that sends successful data to onNextT and a failure's server
 * message to onErrorT.
 */
package com.syvovik.paybutler.app.net;

import android.util.Log;

import io.reactivex.observers.DisposableObserver;

public abstract class SubscriberHelper<T> extends DisposableObserver<ModelHelper<T>> {

    @Override
    public void onNext(ModelHelper<T> json) {
        if (json.isSuccess()) {
            onNextT(json.getData());
        } else {
            onErrorT(json.getMsg());
        }
    }

    @Override
    public void onError(Throwable e) {
        Log.e(SubscriberHelper.class.getName(), e.getMessage() + "");
        // Transport or parse errors reach onErrorT with a fixed network-failure text instead of
        // the exception message.
        onErrorT("网络请求失败");
    }

    public abstract void onNextT(T json);
    public abstract void onErrorT(String errorStr);


    @Override
    public void onComplete() {
    }
}
