/*
 * Declares HTTP endpoints through Retrofit annotations, and each one returns an RxJava Observable
 * of the parsed response. They cover share history and its deletion, share tokens, liked feeds,
 * profile edits, phone registration and an OAuth code exchange. Paths that start with a slash
 * resolve from the host root, while the others resolve relative to the base URL's path, so the two
 * groups can land under different prefixes.
 */
package com.velbeno.gifshow.plugin;

import com.velbeno.gifshow.http.response.ModifyUserResponse;
import com.velbeno.gifshow.http.response.ProfileFeedResponse;
import com.velbeno.gifshow.http.response.ShareHistoryResponse;
import com.velbeno.gifshow.http.response.WechatAuthResponse;
import com.velbeno.gifshow.model.response.LoginUserResponse;
import com.velbeno.gifshow.share.kwaitoken.TokenModel;
import com.velbeno.patch.model.ActionResponse;
import com.velbeno.retrofit.model.Response;
import com.velbeno.utility.plugin.Plugin;

import io.reactivex.Observable;

import java.util.Map;

import q.C;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface SocialServicePlugin extends Plugin {
    @FormUrlEncoded
    @POST("/rest/n/share/history/delete")
    Observable<ActionResponse> deleteHistory(@Field("photoIds") String photoIds);

    @FormUrlEncoded
    @POST("n/tokenShare/token")
    Observable<Response<TokenModel>> tokenShareToken(@Field("uri") String uri, @Field("sharePlatform") int sharePlatform, @Field("data") String data);

    @FormUrlEncoded
    @POST("n/feed/liked ")
    Observable<Response<ProfileFeedResponse>> myFeedLikeList(@Field("id") long id, @Field("count") int count, @Field("pcursor") String pcursor, @Field("referer") String referer);

    /**
     * Retrofit converts forceUnique to the text true or false in the form body.
     */
    @FormUrlEncoded
    @POST("n/user/modify")
    Observable<Response<ModifyUserResponse>> changeUserInfo(@Field("user_name") String userName, @Field("user_sex") String userSex, @Field("forceUnique") boolean forceUnique);

    /**
     * Each map entry becomes its own form field, so the caller fully controls which fields are
     * sent.
     */
    @FormUrlEncoded
    @POST("n/user/register/mobileV2")
    Observable<Response<LoginUserResponse>> registerByPhone(@FieldMap Map<String, String> fields);

    @FormUrlEncoded
    @POST("/rest/n/share/history")
    Observable<Response<ShareHistoryResponse>> shareHistory(@Field("type") long type, @Field("pcursor") String pcursor);

    @FormUrlEncoded
    @POST("n/user/set")
    Observable<Response<ModifyUserResponse>> changeUserData(@Field("op") String op, @Field("data") String data);

    /**
     * This is the multipart twin of the form-encoded changeUserInfo and uses the same path. The
     * same three values are sent as separate parts, followed by one extra C.c_2 part.
     */
    @Multipart
    @POST("n/user/modify")
    Observable<Response<ModifyUserResponse>> changeUserInfo(@Part("user_name") String userName, @Part("user_sex") String userSex, @Part("forceUnique") boolean forceUnique, @Part C.c_2 part);

    @FormUrlEncoded
    @POST("n/wechat/oauth2/authByCode")
    Observable<Response<WechatAuthResponse>> authWechatCode(@Field("code") String code);
}
