/*
 * Builds the Retrofit API used by presenters. Each constructor call first rebuilds the static
 * OkHttp client with 20-second timeouts and a pass-through interceptor, then creates a Retrofit
 * instance on URL.BASE_SERVER with Gson conversion and RxJava 2 Observable adaptation, and exposes
 * the generated IApiHelper.
 */
package com.syvovik.paybutler.app.net;

import android.util.Log;

import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import com.syvovik.paybutler.app.constant.URL;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitHelper {
    private static final int CONNECT_TIME_OUT = 20;
    private static final int READ_TIME_OUT = 20;
    private static final int WRITE_TIME_OUT = 20;

    /**
     * Static and replaced on every construction; Retrofit instances built earlier keep the client
     * they were given.
     */
    private static OkHttpClient mOkHttpClient;
    private IApiHelper apiHelper;

    public IApiHelper getIApiHelper() {
        return apiHelper;
    }

    public RetrofitHelper() {

        initOkHttp();
        Retrofit retrofit = new Retrofit.Builder().baseUrl(URL.BASE_SERVER).client(mOkHttpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();

        apiHelper = retrofit.create(IApiHelper.class);
    }

    public static void initOkHttp() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.addInterceptor(new HeadInterceptor());
        builder.connectTimeout(CONNECT_TIME_OUT, TimeUnit.SECONDS);
        builder.readTimeout(READ_TIME_OUT, TimeUnit.SECONDS);
        builder.writeTimeout(WRITE_TIME_OUT, TimeUnit.SECONDS);
        builder.retryOnConnectionFailure(true);
        mOkHttpClient = builder.build();
    }

    public static class HeadInterceptor implements Interceptor {
        @Override
        public Response intercept(Interceptor.Chain chain) throws IOException {
            // Forwards each request as is to the rest of the chain.
            Request newRequest = chain.request();
            return chain.proceed(newRequest);
        }
    }

    private static void logDecodedUrl(String url) {
        try {
            // Escapes any % not followed by two hex digits, e.g. "50%off" becomes "50%25off",
            // since URLDecoder throws IllegalArgumentException on such sequences.
            String fixedUrl = url.replaceAll("%(?![0-9a-fA-F]{2})", "%25");
            String decodedUrl = URLDecoder.decode(fixedUrl, "utf-8");
            Log.e(RetrofitHelper.class.getSimpleName(), decodedUrl);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            Log.e(RetrofitHelper.class.getSimpleName(), url);
        }
    }

}
