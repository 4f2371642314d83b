/*
 * Declares the passport HTTP endpoints for Retrofit. Every method takes the full endpoint through
 * @Url, so the caller picks the address per call. POST methods send form-encoded fields, and GET
 * methods send query parameters. All methods but sendSmsCode send the session's service id as sid.
 * Each returns an RxJava Observable of the Response wrapper, which PassportApiServiceImpl unwraps
 * with ResponseFunction before passing the value on. Only requestLoginToken, requestToken and
 * visitorLogin carry ExponentialAPIRetryPolicy.
 */
package com.velbeno.passport.retrofit;

import com.kwai.middleware.login.model.BindListResponse;
import com.kwai.middleware.login.model.BindResponse;
import com.kwai.middleware.login.model.EmptyResponse;
import com.kwai.middleware.login.model.LoginInfo;
import com.kwai.middleware.login.model.UnBindResponse;
import com.kwai.middleware.login.model.UploadToken;
import com.kwai.middleware.login.model.UploadTokens;
import com.velbeno.passport.model.BoundPhoneResponse;
import com.velbeno.passport.model.UserProfileResponse;
import com.velbeno.retrofit.annotations.ExponentialAPIRetryPolicy;
import com.velbeno.retrofit.model.Response;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface PassportApiRetrofitService {

    /**
     * Sends originCode alongside the new phone's smsCode. The implementation encrypts phone before
     * it reaches this call.
     */
    @FormUrlEncoded
    @POST
    Observable<Response<BindResponse>> bindNewPhone(@Url String url,
                                             @Field("sid") String sid,
                                             @Field("countryCode") String countryCode,
                                             @Field("phone") String phone,
                                             @Field("smsCode") String smsCode,
                                             @Field("originCode") String originCode);

    @FormUrlEncoded
    @POST
    Observable<Response<BindResponse>> bindPhone(@Url String url,
                                          @Field("sid") String sid,
                                          @Field("countryCode") String countryCode,
                                          @Field("phone") String phone,
                                          @Field("smsCode") String smsCode);

    /**
     * The Java parameter snsType goes out under the form key appId, and authCode goes out under
     * code.
     */
    @FormUrlEncoded
    @POST
    Observable<Response<BindResponse>> bindSnsCode(@Url String url,
                                            @Field("sid") String sid,
                                            @Field("appId") String snsType,
                                            @Field("code") String authCode);

    /**
     * Same key mapping as bindSnsCode, except the third field is accessToken instead of code.
     */
    @FormUrlEncoded
    @POST
    Observable<Response<BindResponse>> bindSnsToken(@Url String url,
                                             @Field("sid") String sid,
                                             @Field("appId") String snsType,
                                             @Field("accessToken") String accessToken);

    /**
     * Takes the same fields as bindPhone and differs only in the URL the caller passes.
     */
    @FormUrlEncoded
    @POST
    Observable<Response<BindResponse>> forceBindPhone(@Url String url,
                                               @Field("sid") String sid,
                                               @Field("countryCode") String countryCode,
                                               @Field("phone") String phone,
                                               @Field("smsCode") String smsCode);

    /**
     * A POST that only reads: the body carries sid alone.
     */
    @FormUrlEncoded
    @POST
    Observable<Response<BoundPhoneResponse>> getBoundPhone(@Url String url,
                                                    @Field("sid") String sid);

    /**
     * A GET, so sid travels as a query parameter rather than in a form body.
     */
    @GET
    Observable<Response<UserProfileResponse>> getUserProfile(@Url String url,
                                                      @Query("sid") String sid);

    @GET
    Observable<Response<UploadToken>> getUploadToken(@Url String url, @Query("sid") String sid);

    /**
     * size goes out as decimal text in the query, e.g. size 3 gives sid=…&size=3.
     */
    @GET
    Observable<Response<UploadTokens>> batchGetUploadToken(@Url String url,
                                                    @Query("sid") String sid,
                                                    @Query("size") int size);

    /**
     * The body is parsed as LoginInfo, and the retry policy annotation applies to this request.
     */
    @FormUrlEncoded
    @POST
    @ExponentialAPIRetryPolicy
    Observable<Response<LoginInfo>> requestLoginToken(@Url String url, @Field("sid") String sid);

    /**
     * The payload is a raw String. The implementation turns it into a TokenInfo keyed by the
     * requested service id.
     */
    @FormUrlEncoded
    @POST
    @ExponentialAPIRetryPolicy
    Observable<Response<String>> requestToken(@Url String url, @Field("sid") String sid);

    /**
     * Same shape as requestToken. The implementation passes the visitor service id as sid.
     */
    @FormUrlEncoded
    @POST
    @ExponentialAPIRetryPolicy
    Observable<Response<String>> visitorLogin(@Url String url, @Field("sid") String sid);

    /**
     * extraMap is a single string field, so any map must already be serialised by the caller.
     */
    @FormUrlEncoded
    @POST
    Observable<Response<LoginInfo>> loginByPhone(@Url String url,
                                          @Field("sid") String sid,
                                          @Field("countryCode") String countryCode,
                                          @Field("phone") String phone,
                                          @Field("smsCode") String smsCode,
                                          @Field("extraMap") String extraMap);

    @FormUrlEncoded
    @POST
    Observable<Response<LoginInfo>> loginBySnsCode(@Url String url,
                                            @Field("sid") String sid,
                                            @Field("appId") String snsType,
                                            @Field("code") String authCode,
                                            @Field("extraMap") String extraMap);

    @FormUrlEncoded
    @POST
    Observable<Response<LoginInfo>> loginBySnsToken(@Url String url,
                                             @Field("sid") String sid,
                                             @Field("appId") String snsType,
                                             @Field("accessToken") String accessToken,
                                             @Field("extraMap") String extraMap);


    /**
     * targetUserId is a long and goes out as decimal text next to the multiUserToken.
     */
    @FormUrlEncoded
    @POST
    Observable<Response<LoginInfo>> loginByTargetUser(@Url String url,
                                               @Field("sid") String sid,
                                               @Field("countryCode") String countryCode,
                                               @Field("phone") String phone,
                                               @Field("multiUserToken") String multiUserToken,
                                               @Field("targetUserId") long targetUserId);

    /**
     * type is an int and is sent as decimal text.
     */
    @FormUrlEncoded
    @POST
    Observable<Response<LoginInfo>> mobileQuickLogin(@Url String url,
                                              @Field("sid") String sid,
                                              @Field("appId") String appId,
                                              @Field("type") int type,
                                              @Field("token") String token,
                                              @Field("code") String code);

    /**
     * Names the recipient by countryCode and phone rather than sid. useVoice is sent as the text
     * true or false.
     */
    @FormUrlEncoded
    @POST
    Observable<Response<EmptyResponse>> sendSmsCode(@Url String url,
                                             @Field("type") int type,
                                             @Field("countryCode") String countryCode,
                                             @Field("phone") String phone,
                                             @Field("useVoice") boolean useVoice);

    /**
     * Has no phone field: the account is named only by sid.
     */
    @FormUrlEncoded
    @POST
    Observable<Response<EmptyResponse>> sendSmsCodeByUser(@Url String url,
                                                   @Field("type") int type,
                                                   @Field("sid") String sid,
                                                   @Field("useVoice") boolean useVoice);

    @FormUrlEncoded
    @POST
    Observable<Response<BindListResponse>> snsBindList(@Url String url, @Field("sid") String sid);

    /**
     * bindCode goes out under the form key type.
     */
    @FormUrlEncoded
    @POST
    Observable<Response<UnBindResponse>> unbindSns(@Url String url,
                                            @Field("sid") String sid,
                                            @Field("type") String bindCode);

    @FormUrlEncoded
    @POST
    Observable<Response<UserProfileResponse>> updateUserProfile(@Url String url,
                                                         @Field("sid") String sid,
                                                         @Field("uploadToken") String uploadToken,
                                                         @Field("nickName") String nickName,
                                                         @Field("gender") String gender,
                                                         @Field("constellation") String constellation,
                                                         @Field("signature") String signature,
                                                         @Field("birth") String birth,
                                                         @Field("locale") String locale,
                                                         @Field("introduction") String introduction,
                                                         @Field("userDefineId") String userDefineId,
                                                         @Field("extraMap") String extraMap);

    @FormUrlEncoded
    @POST
    Observable<Response<BindResponse>> verifyOriginPhone(@Url String url,
                                                  @Field("sid") String sid,
                                                  @Field("smsCode") String smsCode);

    /**
     * Field order is type, sid, smsCode, which differs from the Java parameter order of
     * sendSmsCodeByUser.
     */
    @FormUrlEncoded
    @POST
    Observable<Response<EmptyResponse>> verifySmsCodeByUser(@Url String url,
                                                     @Field("type") int type,
                                                     @Field("sid") String sid,
                                                     @Field("smsCode") String smsCode);
}
