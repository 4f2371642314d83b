/*
 * Declares the Retrofit endpoints that FlutterServices creates for each backend. Every call POSTs
 * to a path relative to that backend's base URL, sending either form fields or a raw JSON string
 * body. The post and postWithJson variants return the body as a String, and the Dangerously
 * variants return it as a generic map.
 */
package com.kuaishou.flutter.network;

import com.velbeno.retrofit.model.Response;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface FlutterApiService {
    
    @FormUrlEncoded
    @POST("{path}")
    public Observable<Response<String>> post(
            @Path(value = "path", encoded = true) String path,
            @FieldMap Map<String, String> params);
    
    @FormUrlEncoded
    @POST("{path}")
    public Observable<Response<Map<String, Object>>> postDangerously(
            @Path(value = "path", encoded = true) String path,
            @FieldMap Map<String, String> params);
    
    @Headers({"Content-Type: application/json"})
    @POST("{path}")
    public Observable<Response<Map<String, Object>>> postDangerouslyWithJson(
            @Path(value = "path", encoded = true) String path,
            @Body String body);
    
    @Headers({"Content-Type: application/json"})
    @POST("{path}")
    public Observable<Response<String>> postWithJson(
            @Path(value = "path", encoded = true) String path,
            @Body String body);
}
