/*
 * Retrofit interface for a handful of endpoints covering music, users, blocking, live status and
 * reporting. Every method POSTs to a path resolved against the base URL and returns an Observable
 * of the wrapped Response.
 */
package com.velbeno.gifshow.retrofit;

import com.kuaishou.android.model.music.Music;
import com.kuaishou.android.model.response.MusicDetailResponse;
import com.kuaishou.gifshow.network.degrade.RequestTiming;
import com.velbeno.gifshow.model.response.BlockUserResponse;
import com.velbeno.gifshow.model.response.LiveRequestPermissionTabConfig;
import com.velbeno.gifshow.model.response.LiveStreamStatusResponse;
import com.velbeno.gifshow.model.response.UsersResponse;
import com.velbeno.patch.model.ActionResponse;
import com.velbeno.retrofit.model.Response;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Tag;

public interface PublicApiService {

    @POST("n/music/url/v2")
    @FormUrlEncoded
    Observable<Response<Music>> music(@Field("music") String music);

    /**
     * All ids travel in one form field as a single string.
     */
    @POST("n/user/info")
    @FormUrlEncoded
    Observable<Response<UsersResponse>> userInfo(@Field("userIds") String userIds);

    /**
     * Block add and block delete send the same four form fields; only the path differs.
     */
    @POST("n/relation/block/add/v2")
    @FormUrlEncoded
    Observable<Response<ActionResponse>> blockUserAdd(@Field("ownerUid") String ownerUid, @Field("blockedUid") String blockedUid, @Field("referer") String referer, @Field("pre_referer") String preReferer);

    @POST("n/relation/block/delete/v2")
    @FormUrlEncoded
    Observable<Response<ActionResponse>> blockUserDelete(@Field("ownerUid") String ownerUid, @Field("blockedUid") String blockedUid, @Field("referer") String referer, @Field("pre_referer") String preReferer);

    @POST("n/relation/block/query/v2")
    @FormUrlEncoded
    Observable<Response<BlockUserResponse>> blockUserQuery(@Field("pcursor") String pcursor);

    @POST("n/live/user/showLiveTab")
    Observable<Response<LiveRequestPermissionTabConfig>> showLiveRequestPermissionTab();

    @POST("n/live/authStatus")
    Observable<Response<LiveStreamStatusResponse>> liveAuthStatus(@Tag RequestTiming requestTiming);

    @POST("system/report")
    @FormUrlEncoded
    Observable<Response<ActionResponse>> dotReport(@Field("value") String value);

    /**
     * musicType is an int, and Retrofit writes it into the form as its decimal string.
     */
    @POST("n/music/detail")
    @FormUrlEncoded
    Observable<Response<MusicDetailResponse>> musicDetail(@Field("musicId") String musicId, @Field("musicType") int musicType);
}
