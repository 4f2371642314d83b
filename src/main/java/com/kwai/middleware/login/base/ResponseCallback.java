/*
 * Receives a call's result: onSuccess with the typed response, onFailed with the error.
 */
package com.kwai.middleware.login.base;

public interface ResponseCallback<T> {
    void onSuccess(T response);
    void onFailed(Throwable e);
}
