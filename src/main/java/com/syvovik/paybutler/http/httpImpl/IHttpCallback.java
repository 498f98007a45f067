package com.syvovik.paybutler.http.httpImpl;

/**
 * Outcome of one request: the unwrapped data, or a message to show.
 */
public interface IHttpCallback<T> {

    void onSuccess(T data);

    void onFailure(String message);
}
