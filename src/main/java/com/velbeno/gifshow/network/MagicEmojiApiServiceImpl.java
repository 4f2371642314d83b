/*
 * Implements MagicEmojiApiService on top of Azeroth middleware networking. Two
 * ZtMagicEmojiRetrofitApiService clients are built when an instance is created, both under the
 * ksposter SDK but with different sub-business tags. getEntranceInfo uses the entrance client and
 * every other network call uses the main one. Supported calls subscribe on the Azeroth network
 * scheduler, deliver on the main thread, and unwrap each AzerothResponse to its data. Calls with
 * no matching endpoint return an Observable that fails at once with UnsupportedOperationException,
 * and getUserInfo emits an empty MagicEmojiUserInfo.
 */
package com.velbeno.gifshow.network;

import com.kuaishou.gifshow.network.degrade.RequestTiming;
import com.kwai.middleware.azeroth.net.AzerothNetworkBuilder;
import com.kwai.middleware.azeroth.scheduler.AzerothSchedulers;
import com.velbeno.gifshow.magic.data.repo.MagicEmojiApiService;
import com.velbeno.gifshow.magic.data.repo.response.EvdeLiaResponse;
import com.velbeno.gifshow.magic.data.repo.response.RecordInfoResponse;
import com.velbeno.gifshow.model.response.MagicEmojiEntrance;
import com.velbeno.gifshow.model.response.MagicEmojiResponse;
import com.velbeno.gifshow.model.response.MagicEmojiUserInfo;
import com.velbeno.gifshow.model.response.EvdeLiaAndReasonResponse;
import com.velbeno.gifshow.util.resource.response.YlabModelConfigResponse;
import com.velbeno.patch.model.ActionResponse;

import io.reactivex.Observable;

import java.util.List;

public class MagicEmojiApiServiceImpl implements MagicEmojiApiService {
    public static final String TAG = "KwikMagicEmojiApiService";
    public static final String SDK_NAME = "ksposter";
    public static final String SUB_BIZ = "MAGIC_FACE";
    public static final String SUB_BIZ_ENTRANCE = "MAGIC_FACE_ENTRANCE";

    /**
     * Field initialisers run on every construction, so each instance builds its own pair of
     * clients; both get the same setResponseType(1).
     */
    public ZtMagicEmojiRetrofitApiService apiService = new AzerothNetworkBuilder(SDK_NAME)
            .setSubBiz(SUB_BIZ)
            .setResponseType(1)
            .build()
            .buildApi(ZtMagicEmojiRetrofitApiService.class);
    /**
     * Differs from apiService only in its sub-business, so entrance requests are tagged
     * MAGIC_FACE_ENTRANCE.
     */
    public ZtMagicEmojiRetrofitApiService entranceApiService = new AzerothNetworkBuilder(SDK_NAME)
            .setSubBiz(SUB_BIZ_ENTRANCE)
            .setResponseType(1)
            .build()
            .buildApi(ZtMagicEmojiRetrofitApiService.class);

    @Override
    public Observable<EvdeLiaResponse> getLocalRendingMagicGiftResource(RequestTiming requestTiming) {
        // The error is raised on subscription rather than thrown here, so callers receive it
        // through onError; the message names the endpoint this implementation lacks.
        return Observable.create(e -> e.onError(new UnsupportedOperationException("ZT not support n/evdeLia/localRenderEvdeLia")));
    }

    @Override
    public Observable<EvdeLiaAndReasonResponse> magicFacesOrReasons(String ids, int supportedOpenGLESVersion) {
        // cpu is passed as null, so Retrofit leaves it out of the form. The map to response.data
        // runs after observeOn, on the main thread, and if data is null RxJava's map signals a
        // NullPointerException to onError.
        return this.apiService
                .magicFacesOrReasons(ids, supportedOpenGLESVersion, null)
                .subscribeOn(AzerothSchedulers.net())
                .observeOn(AzerothSchedulers.mainThread())
                .map(response -> response.data);
    }

    @Override
    public Observable<EvdeLiaResponse> magicFaces(String ids, boolean forceNoFilter, int supportedOpenGLESVersion) {
        // Same scheduling and unwrapping as magicFacesOrReasons; forceNoFilter is sent as true or
        // false, and cpu is again omitted.
        return this.apiService
                .magicFaces(ids, forceNoFilter, supportedOpenGLESVersion, null)
                .subscribeOn(AzerothSchedulers.net())
                .observeOn(AzerothSchedulers.mainThread())
                .map(response -> response.data);
    }

    @Override
    public Observable<MagicEmojiResponse> evdeLiaUnionBrief(int businessId, String recoEvdeLiaMeta, int supportedOpenGLESVersion) {
        return this.apiService
                .evdeLiaUnionBrief(businessId, recoEvdeLiaMeta, supportedOpenGLESVersion)
                .subscribeOn(AzerothSchedulers.net())
                .observeOn(AzerothSchedulers.mainThread())
                .map(response -> response.data);
    }

    @Override
    public Observable<String> getMagicPassThroughData() {
        return Observable.create(e -> e.onError(new UnsupportedOperationException("ZT not support /rest/n/evdeLia/passThrough")));
    }

    /**
     * The only method that goes through entranceApiService.
     */
    @Override
    public Observable<MagicEmojiEntrance> getEntranceInfo(int businessId) {
        return this.entranceApiService
                .getEntranceInfo(businessId)
                .subscribeOn(AzerothSchedulers.net())
                .observeOn(AzerothSchedulers.mainThread())
                .map(response -> response.data);
    }

    @Override
    public Observable<ActionResponse> addEvdeLiaCollection(long evdeLiaId) {
        return Observable.create(e -> e.onError(new UnsupportedOperationException("ZT not support n/evdeLia/collect/add")));
    }

    @Override
    public Observable<ActionResponse> delMagicCollection(long evdeLiaId) {
        return Observable.create(e -> e.onError(new UnsupportedOperationException("ZT not support n/evdeLia/collect/delete")));
    }

    /**
     * Emits one default-constructed MagicEmojiUserInfo and completes, with no network request.
     */
    @Override
    public Observable<MagicEmojiUserInfo> getUserInfo() {
        return Observable.just(new MagicEmojiUserInfo());
    }

    @Override
    public Observable<YlabModelConfigResponse> updateYlabModelConfig(String ycnnVersion, String mmuVersion, List<String> models) {
        // models is a List, so Retrofit writes one models field per element; for example, two
        // entries produce models=a&models=b, and an empty list sends none.
        return this.apiService
                .updateYlabModelConfig(ycnnVersion, mmuVersion, models, null)
                .subscribeOn(AzerothSchedulers.net())
                .observeOn(AzerothSchedulers.mainThread())
                .map(response -> response.data);
    }

    @Override
    public Observable<RecordInfoResponse> saveRecordInfo(int type, String key, Object reqData) {
        // Fails on subscription like the other unsupported calls, and its arguments are never
        // read.
        return Observable.create(e -> e.onError(new UnsupportedOperationException("ZT not support n/evdeLia/saveRecordInfo")));
    }
}
