/*
 * Azeroth-backed Retrofit endpoint for music search, which returns the raw AzerothResponse that
 * MusicApiServiceImpl unwraps; because the path starts with a slash, it resolves from the host
 * root.
 */
package com.velbeno.gifshow.music.network;

import com.kwai.middleware.azeroth.net.response.AzerothResponse;
import com.velbeno.gifshow.model.response.MusicsResponse;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface ZtMusicApiService {

    //ZT music search
    @FormUrlEncoded
    @POST("/rest/zt/music/search/v2")
    Observable<AzerothResponse<MusicsResponse>> musicSearch(@Field("keyword") String keyword,
                                                     @Field("type") int type, @Field("cursor") String pcursor, @Field("sugSearchSid") String sugSearchSid);
}
