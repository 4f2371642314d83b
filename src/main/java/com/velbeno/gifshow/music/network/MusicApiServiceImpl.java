/*
 * Implements MusicApiService on top of the Azeroth network middleware. Each instance builds its
 * own ZtMusicApiService client from the SDK name and sub-business, and musicSearch forwards to
 * that client. The request runs on Azeroth's network scheduler, results arrive on the main thread,
 * and each Azeroth response is repacked into the app's Response type, so callers of
 * MusicApiService receive the wrapper type they expect.
 */
package com.velbeno.gifshow.music.network;

import com.kwai.middleware.azeroth.net.AzerothNetworkBuilder;
import com.kwai.middleware.azeroth.net.response.AzerothResponse;
import com.kwai.middleware.azeroth.scheduler.AzerothSchedulers;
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
import io.reactivex.functions.Function;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class MusicApiServiceImpl implements MusicApiService{
    /**
     * MusicCoreApiServiceImpl passes the same SDK name and sub-business to its own builder.
     */
    public static final String SDK_NAME = "ksposter";
    public static final String SUB_BIZ = "MUSIC";

    /**
     * Built in the field initializer, so constructing this class configures an Azeroth client and
     * creates the ZtMusicApiService implementation.
     */
    public ZtMusicApiService apiService = new AzerothNetworkBuilder(SDK_NAME).setSubBiz(SUB_BIZ).setResponseType(1)
        .build().buildApi(ZtMusicApiService.class);

    @Override public Observable<Response<ActionResponse>> deleteUploadedMusic(String musicId, int musicType) {
        return null;
    }

    @Override public Observable<Response<ActionResponse>> logMusicRealShow(String realShowEventListJsonStr) {
        return null;
    }

    @Override public Observable<Response<ActionResponse>> musicNameCheck(String musicName, String musicType) {
        return null;
    }

    @Override
    public Observable<Response<UploadLocalMusicResult>> uploadMusicFile(Map<String, RequestBody> params,
        MultipartBody.Part file, MultipartBody.Part metaDataFile, MultipartBody.Part coverFile) {
        return null;
    }

    @Override
    public Observable<Response<MusicsResponse>> musicBillboardDetail(int type, String pcursor, int count) {
        return null;
    }

    @Override public Observable<Response<BillboardMusicResponse>> musicBillboard() {
        return null;
    }

    @Override
    public Observable<Response<MusicRankTabResponse>> musicRankTabDetail(long tabId, Long dateTime, String pcursor) {
        return null;
    }

    @Override public Observable<Response<MusicRankResponse>> musicRankTabList() {
        return null;
    }

    /**
     * Arguments pass through unchanged, but the Zt endpoint sends the cursor under the key
     * "cursor" instead of "pcursor".
     */
    @Override public Observable<Response<MusicsResponse>> musicSearch(String keyword, int type, String pcursor, String sugSearchSid) {
        // subscribeOn moves the request off the caller's thread; because observeOn comes before
        // map, the conversion in map also runs on the main thread.
        return apiService.musicSearch(keyword, type, pcursor, sugSearchSid)
            .subscribeOn(AzerothSchedulers.net())
            .observeOn(AzerothSchedulers.mainThread())
            .map(new Function<AzerothResponse<MusicsResponse>, Response<MusicsResponse>>() {
                @Override public Response<MusicsResponse> apply(AzerothResponse<MusicsResponse> musicsResponse) throws Exception {
                    // Only the data payload is copied, and the other arguments are fixed values,
                    // so nothing else from the Azeroth response reaches the caller.
                    return new Response<>(musicsResponse.data, 1, null, null, 0L, 0L);
                }
            });
    }

    @Override public Observable<Response<MusicCategoriesResponse>> musicCategoryTop(int type) {
        return null;
    }

    @Override
    public Observable<Response<UploadedMusicsResponse>> personalMusic(String curUserId, int count, String pcursor) {
        return null;
    }

    @Override public Observable<Response<MusicsResponse>> musicList(int type, long channelId, String llsid, String pcursor,
        String editSessionId, String evdeLiaId, long photoDuration, String recoMusicMeta, String extraInfo) {
        return null;
    }

    @Override public Observable<Response<MusicGenreResponse>> genreList(String userId) {
        return null;
    }

    @Override
    public Observable<Response<HistoryMusicFilterResponse>> checkHistoryMusicFilter(String comboIds, int type) {
        return null;
    }
}
