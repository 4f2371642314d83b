/*
 * Declares Retrofit endpoints that call any caller-supplied URL and return the raw body as
 * Response<String>, so status and headers stay visible. get sends query parameters, post sends
 * form-encoded fields, and postWithJson sends a ready-made JSON string under a fixed content type.
 * Each accepts optional extra headers.
 */
package com.kwai.yoda.api

import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.QueryMap
import retrofit2.http.Url
import retrofit2.Response

interface WebProxyApiService {
  // region Network only.
  @GET
  fun get(
    @Url url: String,
    @QueryMap params: Map<String, String>? = null,
    @HeaderMap headers: Map<String, String>? = null
  ): Observable<Response<String>>

  @FormUrlEncoded
  @POST
  fun post(
    @Url url: String,
    @FieldMap fields: Map<String, String> = mutableMapOf(),
    @HeaderMap headers: Map<String, String>? = null
  ): Observable<Response<String>>

  @Headers("Content-Type: application/json")
  @POST
  fun postWithJson(
    @Url url: String,
    @Body body: String,
    @HeaderMap headers: Map<String, String>? = null
  ): Observable<Response<String>>
//endregion
}
