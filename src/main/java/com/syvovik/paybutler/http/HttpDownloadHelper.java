/*
 * Downloads the body at a URL through Retrofit's Call and enqueue rather than RxJava. That means
 * no scheduler or lifecycle transformer is applied. Success hands over the raw ResponseBody, and
 * each failure maps to one of two fixed messages.
 */
package com.syvovik.paybutler.http;

import com.syvovik.paybutler.app.net.RetrofitHelper;
import com.syvovik.paybutler.http.httpImpl.IHttpCallback;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HttpDownloadHelper {
    public static void downloadFile(String url, IHttpCallback<ResponseBody> http) {
        new RetrofitHelper().getIApiHelper().download(url).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // A non-2xx response reaches the caller as a failure with this message.
                if (!response.isSuccessful()) {
                    http.onFailure("服务器错误");
                    return;
                }
                // The caller now owns the OkHttp ResponseBody and has to read and close it.
                http.onSuccess(response.body());
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Transport errors such as no connection or a timeout end up here, with a message
                // different from the non-2xx one.
                http.onFailure("网络请求失败");
            }
        });
    }
}
