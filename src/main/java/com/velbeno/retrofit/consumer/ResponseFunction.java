/*
 * Unwraps a Response into its body so a map step can emit the payload alone.
 */
package com.velbeno.retrofit.consumer;

import com.velbeno.retrofit.model.Response;

import io.reactivex.functions.Function;

public class ResponseFunction<T> implements Function<Response<T>, T> {
    @Override
    public T apply(Response<T> response) {
        return response.body();
    }
}
