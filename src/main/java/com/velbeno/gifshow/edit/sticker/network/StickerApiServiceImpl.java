/*
 * Fulfils StickerApiService through an Azeroth-built network client. Each call runs on the Azeroth
 * network scheduler, delivers on the main thread, and wraps the reply's data in the app's Response
 * type.
 */
package com.velbeno.gifshow.edit.sticker.network;

import com.kwai.middleware.azeroth.net.AzerothNetworkBuilder;
import com.kwai.middleware.azeroth.scheduler.AzerothSchedulers;
import com.velbeno.gifshow.v3.editor.sticker.StickerApiService;
import com.velbeno.gifshow.v3.editor.sticker.model.StickerDetailResponse;
import com.velbeno.gifshow.v3.editor.sticker.model.StickerUnionResponse;
import com.velbeno.retrofit.model.Response;

import io.reactivex.Observable;

public class StickerApiServiceImpl implements StickerApiService {
    /**
     * Built once per instance as the field is set up, using SDK_NAME and SUB_BIZ; being static
     * constants, they already hold their values at that point.
     */
    public ZtStickerApiService apiService = new AzerothNetworkBuilder(SDK_NAME)
        .setSubBiz(SUB_BIZ).setResponseType(1).build().buildApi(ZtStickerApiService.class);

    @Override
    public Observable<Response<StickerDetailResponse>> getStickerDetailInfo(String stickerIds) {
        // The wrapping Response always carries result code 1, null text fields and zero times;
        // only the data from the Azeroth reply is passed through.
        return apiService.getStickerDetailInfo(stickerIds)
            .subscribeOn(AzerothSchedulers.net())
            .observeOn(AzerothSchedulers.mainThread())
            .map(azerothStickerResponse -> new Response<>(azerothStickerResponse.data, 1, null, null, 0L, 0L));
    }

    @Override
    public Observable<Response<StickerUnionResponse>> getStickerGroupBriefInfo() {
        return apiService.getStickerGroupBriefInfo()
            .subscribeOn(AzerothSchedulers.net())
            .observeOn(AzerothSchedulers.mainThread())
            .map(response -> new Response<>(response.data, 1, null, null, 0L, 0L));
    }

    public static final String SDK_NAME = "ksposter";
    public static final String SUB_BIZ = "EDIT_STICKER";
}
