/*
 * Declares the Retrofit endpoints for the music feature: channel lists, personal uploads,
 * categories, search, real-show logging, rankings, billboards, file upload, name checks, genres
 * and history filtering. Each method returns an RxJava Observable of the app's Response wrapper,
 * and the request is made only when it is subscribed. Most calls are form-encoded POSTs; the
 * upload is multipart, and the rankings tab list and the billboard send no body fields. Paths that
 * begin with "/rest/" resolve from the host root, while the others resolve relative to the base
 * URL's path.
 */
package com.velbeno.gifshow.music.network;

import com.velbeno.gifshow.model.response.HistoryMusicFilterResponse;
import com.velbeno.gifshow.model.response.MusicCategoriesResponse;
import com.velbeno.gifshow.model.response.MusicRankResponse;
import com.velbeno.gifshow.model.response.MusicRankTabResponse;
import com.velbeno.gifshow.model.response.MusicsResponse;
import com.velbeno.gifshow.model.response.UploadedMusicsResponse;
import com.velbeno.gifshow.music.cloudmusic.billboard.model.response.BillboardMusicResponse;
import com.velbeno.gifshow.music.upload.UploadLocalMusicResult;
import com.velbeno.gifshow.music.upload.model.response.MusicGenreResponse;
import com.velbeno.patch.model.ActionResponse;
import com.velbeno.retrofit.model.Response;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;

/**
 * MusicService hands out MusicApiServiceImpl as the default implementation unless a custom one has
 * been set.
 */
public interface MusicApiService {

  /**
   * Retrofit leaves a form field out when its String argument is null, but the primitive type,
   * channel and photoDuration are always sent.
   */
  @FormUrlEncoded
  @POST("n/music/channel/music")
  Observable<Response<MusicsResponse>> musicList(@Field("type") int type, @Field("channel") long channelId,
      @Field("llsid") String llsid, @Field("pcursor") String pcursor,
      @Field("editSessionId") String editSessionId, @Field("evdeLiaId") String evdeLiaId,
      @Field("photoDuration") long photoDuration, @Field("recoMusicMeta") String recoMusicMeta,
      @Field("extraInfo") String extraInfo);

  /**
   * The user id is sent under the key "user_id", and count and pcursor are passed through
   * unchanged.
   */
  @FormUrlEncoded
  @POST("n/music/personal/list")
  Observable<Response<UploadedMusicsResponse>> personalMusic(@Field("user_id") String curUserId,
      @Field("count") int count, @Field("pcursor") String pcursor);

  /**
   * musicType is sent as an int here, whereas musicNameCheck sends its type as a String.
   */
  @FormUrlEncoded
  @POST("n/music/personal/delete")
  Observable<Response<ActionResponse>> deleteUploadedMusic(@Field("musicId") String musicId,
      @Field("musicType") int musicType);

  //CATEGORY
  @FormUrlEncoded
  @POST("/rest/n/music/channel/top")
  Observable<Response<MusicCategoriesResponse>> musicCategoryTop(@Field("type") int type);

  //SEARCH
  @FormUrlEncoded
  @POST("n/music/search/v3")
  Observable<Response<MusicsResponse>> musicSearch(@Field("keyword") String keyword,
      @Field("type") int type, @Field("pcursor") String pcursor,
      @Field("sugSearchSid") String sugSearchSid);

  /**
   * The events are already serialized into one JSON string, and that string travels as the single
   * "content" field.
   */
  @FormUrlEncoded
  @POST("n/music/search/log/common")
  Observable<Response<ActionResponse>> logMusicRealShow(@Field("content") String realShowEventListJsonStr);

  //rank
  @POST("/rest/n/music/rankings/tab/v2")
  Observable<Response<MusicRankResponse>> musicRankTabList();

  /**
   * dateTime is a boxed Long, so passing null drops it from the form; tabId is primitive and is
   * always sent.
   */
  @FormUrlEncoded
  @POST("/rest/n/music/rankings/detail/v3")
  Observable<Response<MusicRankTabResponse>> musicRankTabDetail(@Field("tabId") long tabId,
      @Field("dateTime") Long dateTime,
      @Field("pcursor") String pcursor);

  //Billboard
  @POST("n/music/rankings")
  Observable<Response<BillboardMusicResponse>> musicBillboard();

  /**
   * The result uses the same MusicsResponse type as channel lists and search.
   */
  @FormUrlEncoded
  @POST("n/music/rankings/detail")
  Observable<Response<MusicsResponse>> musicBillboardDetail(@Field("type") int type,
      @Field("pcursor") String pcursor,
      @Field("count") int count);

  //UPLOAD_MUSIC
  @Multipart
  @POST("n/music/personal/upload")
  Observable<Response<UploadLocalMusicResult>> uploadMusicFile(
      @PartMap Map<String, RequestBody> params,
      @Part MultipartBody.Part file,
      @Part MultipartBody.Part metaDataFile,
      @Part MultipartBody.Part coverFile);

  //MUSIC_NAME_CHECK
  @FormUrlEncoded
  @POST("n/music/name/check")
  Observable<Response<ActionResponse>> musicNameCheck(@Field("name") String musicName,
      @Field("type") String musicType);

  /**
   * Sends the id under the same "user_id" key that personalMusic uses.
   */
  @FormUrlEncoded
  @POST("n/music/genreList")
  Observable<Response<MusicGenreResponse>> genreList(@Field("user_id") String userId);

  /**
   * All ids travel in one comboIds form field, so the caller must build that string before the
   * call.
   */
  @FormUrlEncoded
  @POST("n/music/id/filter")
  Observable<Response<HistoryMusicFilterResponse>> checkHistoryMusicFilter(@Field("comboIds") String comboIds,
      @Field("type") int type);
}
