/*
 * Azeroth-backed Retrofit endpoint for music search suggestions, which MusicCoreApiServiceImpl
 * calls and repacks into the app's Response wrapper.
 */
package com.velbeno.gifshow.music.network;

import com.kwai.middleware.azeroth.net.response.AzerothResponse;
import com.velbeno.gifshow.music.network.model.response.SearchMusicSuggestResponse;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface ZtMusicCoreApiService {

    // ZT搜索音乐
    @FormUrlEncoded
    @POST("/rest/zt/music/search/suggest")
    Observable<AzerothResponse<SearchMusicSuggestResponse>> musicSearchSuggest(@Field("keyword") String keyword);
}
