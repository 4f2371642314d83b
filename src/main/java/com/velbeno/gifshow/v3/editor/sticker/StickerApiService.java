package com.velbeno.gifshow.v3.editor.sticker;

import com.velbeno.gifshow.v3.editor.sticker.model.StickerDetailResponse;
import com.velbeno.gifshow.v3.editor.sticker.model.StickerUnionResponse;
import com.velbeno.retrofit.model.Response;

import io.reactivex.Observable;

/** The sticker library's requests: the groups in brief, then the details of stickers by id. */
public interface StickerApiService {
    /** stickerIds: the ids joined with commas. */
    Observable<Response<StickerDetailResponse>> getStickerDetailInfo(String stickerIds);

    Observable<Response<StickerUnionResponse>> getStickerGroupBriefInfo();
}
