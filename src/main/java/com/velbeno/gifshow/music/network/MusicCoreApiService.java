/*
 * Retrofit declarations for music favorites (add, list, cancel) and three keyword-suggestion
 * endpoints: voice-party KTV, live and general search. Each method is a form-encoded POST that
 * returns an Observable of the app's Response wrapper, and every path resolves relative to the
 * base URL.
 */
package com.velbeno.gifshow.music.network;

import com.velbeno.gifshow.model.response.MusicsResponse;
import com.velbeno.gifshow.music.network.model.response.SearchMusicSuggestResponse;
import com.velbeno.patch.model.ActionResponse;
import com.velbeno.retrofit.model.Response;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface MusicCoreApiService {
  //FAVOR
  @FormUrlEncoded
  @POST("n/music/favorite")
  Observable<Response<ActionResponse>> musicFavorite(@Field("musicId") String musicId,
      @Field("musicType") int musicType);

  @FormUrlEncoded
  @POST("n/music/favorite/list")
  Observable<Response<MusicsResponse>> musicFavoriteList(@Field("pcursor") String pcursor,
      @Field("count") int count);

  @FormUrlEncoded
  @POST("n/music/cancelFavorite")
  Observable<Response<ActionResponse>> cancelMusicFavorite(@Field("musicId") String musicId,
      @Field("musicType") int musicType);

  //SUGGEST
  @FormUrlEncoded
  @POST("n/live/voiceParty/ktv/music/search/suggest")
  Observable<Response<SearchMusicSuggestResponse>> voicePartyKtvMusicSuggest(@Field("keyword") String keyword);

  //SEARCH_SUGGEST
  @FormUrlEncoded
  @POST("n/live/music/search/suggest")
  Observable<Response<SearchMusicSuggestResponse>> liveMusicSearchSuggest(@Field("keyword") String keyword);

  /**
   * Of these six, this is the only call that MusicCoreApiServiceImpl forwards to a server.
   */
  @FormUrlEncoded
  @POST("n/music/search/suggest")
  Observable<Response<SearchMusicSuggestResponse>> musicSearchSuggest(@Field("keyword") String keyword);
}
