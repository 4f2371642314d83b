/*
 * Caches a single recommended-music request and its response in one shared instance. A call to
 * load hands back the stored response if there is one, otherwise one lazily built request
 * observable that saves its result as it emits. Calling release drops both, so the next load
 * builds a fresh request.
 */
package com.velbeno.gifshow.v3.editor.music.manager;

import com.velbeno.gifshow.model.response.MusicsResponse;
import com.velbeno.retrofit.model.Response;

import io.reactivex.Observable;

/**
 * 缓存推荐音乐列表的请求与结果
 */
public class EditorMusicRecommendListProvider{

    public static final EditorMusicRecommendListProvider INSTANCE = new EditorMusicRecommendListProvider();

    public static EditorMusicRecommendListProvider getInstance() {
        return INSTANCE;
    }

    public Observable<Response<MusicsResponse>> mLoadObservable;
    public Response<MusicsResponse> mResponse;

    public Observable<Response<MusicsResponse>> load(String musicType, String musicListId, String pcursor,
                                              long photoAuthorId, String photoId) {
        // The stored response is returned whatever the arguments are, so a later call with another
        // music type or list id still gets the first result until release is called.
        if (mResponse != null) {
            return Observable.just(mResponse);
        }
        if (mLoadObservable == null) {
            // Built from the first caller's arguments only. Later callers get this same observable
            // until a response arrives and is saved by doOnNext.
            mLoadObservable = EditMusicApiServiceManager.getApiService().getOperationMusic(musicType, musicListId, pcursor,
                photoAuthorId, photoId).doOnNext(response -> mResponse = response);
        }
        return mLoadObservable;
    }

    public void release() {
        mResponse = null;
        mLoadObservable = null;
    }

}
