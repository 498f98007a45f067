/*
 * Reusable Observable transformers: one subscribes on the io scheduler and delivers on the Android
 * main thread, the other unwraps ModelHelper results.
 */
package com.syvovik.paybutler.app.net;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

public class RxHelper {

    public static <T> ObservableTransformer<T, T> rxSchedulerHelper() {
        return observable -> observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public static <T> ObservableTransformer<ModelHelper<T>, T> handleResult() {

        return httpResultObservable -> httpResultObservable.flatMap(new ResponseFunction<T>());
    }

    private static class ResponseFunction<T> implements Function<ModelHelper<T>, ObservableSource<T>> {
        @Override
        public ObservableSource<T> apply(ModelHelper<T> tModelHelper) {

            // Success emits getData(); Observable.just throws NullPointerException on null, so a
            // success without data ends in onError. A failure becomes a plain Exception without
            // the server message.
            if (tModelHelper.isSuccess()) {
                return Observable.just(tModelHelper.getData());
            } else {
                return Observable.error(new Exception());
            }
        }
    }


}
