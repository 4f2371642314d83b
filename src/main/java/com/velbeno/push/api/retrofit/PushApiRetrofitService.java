/*
 * Retrofit interface for three form-encoded POST calls. Each takes its full URL per call through
 * @Url and returns an Observable of a wrapped Response.
 */
package com.velbeno.push.api.retrofit;

import com.velbeno.gifshow.push.model.PushRegisterResponse;
import com.velbeno.retrofit.annotations.ExponentialAPIRetryPolicy;
import com.velbeno.patch.model.ActionResponse;
import com.velbeno.retrofit.model.Response;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface PushApiRetrofitService {

    /**
     * Only registration carries ExponentialAPIRetryPolicy. It sends provider as an int form field
     * and the token as provider_token.
     */
    @ExponentialAPIRetryPolicy(exponentialBase = 0, initDelay = 30)
    @FormUrlEncoded
    @POST
    Observable<Response<PushRegisterResponse>> registerPushToken(@Url String path, @Field("provider") int provider, @Field("provider_token") String token);

    /**
     * Both report calls post the push info string as the push_back form field and expect an empty
     * ActionResponse payload.
     */
    @FormUrlEncoded
    @POST
    Observable<Response<ActionResponse>> reportPushClick(@Url String path, @Field("push_back") String pushBack);

    @FormUrlEncoded
    @POST
    Observable<Response<ActionResponse>> reportPushReceive(@Url String path, @Field("push_back") String pushBack);
}
