/*
 * Declares one asynchronous POST that takes a base-URL strategy string and form params and answers
 * with a map-typed Response.
 */
package com.kuaishou.flutter.network;

import com.velbeno.retrofit.model.Response;

import io.reactivex.Observable;

import java.util.Map;

public interface NetworkService {
    
    public Observable<Response<Map<String, Object>>> post(
            String baseUrlStrategy,
            Map<String, String> params);
}
