/*
 * Implements MusicCoreApiService through Azeroth. musicSearchSuggest goes to ZtMusicCoreApiService
 * and its reply is repacked into the app's Response wrapper. The favorite calls and the live and
 * KTV suggestion calls return Observables that fail with an UnsupportedOperationException naming
 * the unsupported path.
 */
package com.velbeno.gifshow.music.network;

import com.kwai.middleware.azeroth.net.AzerothNetworkBuilder;
import com.kwai.middleware.azeroth.net.response.AzerothResponse;
import com.kwai.middleware.azeroth.scheduler.AzerothSchedulers;
import com.velbeno.gifshow.model.response.MusicsResponse;
import com.velbeno.gifshow.music.network.model.response.SearchMusicSuggestResponse;
import com.velbeno.patch.model.ActionResponse;
import com.velbeno.retrofit.model.Response;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.HashMap;
import java.util.Map;

public class MusicCoreApiServiceImpl implements MusicCoreApiService {

    public static final String SDK_NAME = "ksposter";

    public static final String SUB_BIZ = "MUSIC";

    /**
     * Built in the same way as the client in MusicApiServiceImpl, once for each instance of this
     * class.
     */
    public ZtMusicCoreApiService apiService = new AzerothNetworkBuilder(SDK_NAME).setSubBiz(SUB_BIZ).setResponseType(1)
        .build().buildApi(ZtMusicCoreApiService.class);

    /**
     * Nothing is sent: each subscriber gets onError straight away, so callers must handle the
     * error instead of waiting for a value.
     */
    @Override public Observable<Response<ActionResponse>> musicFavorite(String musicId, int musicType) {
        return Observable.create(emitter -> emitter.onError(new UnsupportedOperationException("ZT not support n/music/favorite")));
    }

    @Override public Observable<Response<MusicsResponse>> musicFavoriteList(String pcursor, int count) {
        return Observable.create(emitter -> emitter.onError(new UnsupportedOperationException("ZT not support n/music/favorite/list")));
    }

    @Override public Observable<Response<ActionResponse>> cancelMusicFavorite(String musicId, int musicType) {
        return Observable.create(emitter -> emitter.onError(new UnsupportedOperationException("ZT not support n/music/cancelFavorite")));
    }

    @Override
    public Observable<Response<SearchMusicSuggestResponse>> voicePartyKtvMusicSuggest(String keyword) {
        return Observable.create(
            emitter -> emitter.onError(new UnsupportedOperationException("ZT not support n/live/voiceParty/ktv/music/search/suggest")));
    }

    @Override public Observable<Response<SearchMusicSuggestResponse>> liveMusicSearchSuggest(String keyword) {
        return Observable.create(
            emitter -> emitter.onError(new UnsupportedOperationException("ZT not support n/live/music/search/suggest")));
    }

    @Override public Observable<Response<SearchMusicSuggestResponse>> musicSearchSuggest(String keyword) {
        Map<String, String> params = new HashMap<>();
        // The request runs on the network scheduler; map follows observeOn, so the repacking runs
        // on the main thread.
        return apiService.musicSearchSuggest(keyword)
            .subscribeOn(AzerothSchedulers.net())
            .observeOn(AzerothSchedulers.mainThread())
            .map(new Function<AzerothResponse<SearchMusicSuggestResponse>, Response<SearchMusicSuggestResponse>>() {
                @Override
                public Response<SearchMusicSuggestResponse> apply(AzerothResponse<SearchMusicSuggestResponse> musicsResponse) throws Exception {
                    // Only the data payload is carried over, and the other constructor arguments
                    // are fixed.
                    return new Response<>(musicsResponse.data, 1, null, null, 0L, 0L);
                }
            });
    }
}
