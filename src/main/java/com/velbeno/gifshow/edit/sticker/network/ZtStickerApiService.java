/*
 * Declares the Retrofit endpoints for stickers: a POST with no parameters for group briefs, and a
 * form-encoded POST that sends the requested sticker ids in the "ids" field.
 */
package com.velbeno.gifshow.edit.sticker.network;

import com.kwai.middleware.azeroth.net.response.AzerothResponse;
import com.velbeno.gifshow.v3.editor.sticker.model.StickerDetailResponse;
import com.velbeno.gifshow.v3.editor.sticker.model.StickerUnionResponse;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface ZtStickerApiService {
    @POST("/rest/zt/material/sticker/briefs")
    Observable<AzerothResponse<StickerUnionResponse>> getStickerGroupBriefInfo();

    @POST("/rest/zt/material/sticker/multi")
    @FormUrlEncoded
    Observable<AzerothResponse<StickerDetailResponse>> getStickerDetailInfo(
        @Field("ids") String ids);
}
