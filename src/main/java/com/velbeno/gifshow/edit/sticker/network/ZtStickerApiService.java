package com.velbeno.gifshow.edit.sticker.network;

import com.kwai.middleware.azeroth.net.response.AzerothResponse;
import com.velbeno.gifshow.v3.editor.sticker.model.StickerDetailResponse;
import com.velbeno.gifshow.v3.editor.sticker.model.StickerUnionResponse;

import rx.core.Observable;

import net.http.DownloadExtras;
import net.http.QueryParam;
import net.http.RequestPath;

/**
 * Sticker material endpoints. Each call returns an Azeroth-wrapped response.
 */
public interface ZtStickerApiService {
    @RequestPath("/rest/zt/material/sticker/briefs")
    Observable<AzerothResponse<StickerUnionResponse>> getStickerGroupBriefInfo();

    @RequestPath("/rest/zt/material/sticker/multi")
    @DownloadExtras
    Observable<AzerothResponse<StickerDetailResponse>> getStickerDetailInfo(
        @QueryParam("ids") String ids);
}
