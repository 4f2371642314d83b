/*
 * Declares the magic-emoji network calls, each returning an RxJava Observable. In the refresh
 * code, businessType is a MagicBusinessId.mId and glEsVersion comes from
 * MagicEmojiUtils.getGLESVersion. The brief catalogue and the detail call are made in sequence:
 * magicFaces receives a bracketed, comma-joined list of face ids, such as "[a,b]". The collection,
 * entrance and user-info calls feed the same flow.
 */
package com.velbeno.gifshow.magic.data.repo;

import com.kuaishou.gifshow.network.degrade.RequestTiming;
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

public interface MagicEmojiApiService {

    /**
     * The caller sends the post-recommend magic data in the parameter named cdn.
     */
    Observable<MagicEmojiResponse> evdeLiaUnionBrief(int businessType,
                                                       String cdn, int glEsVersion);

    Observable<EvdeLiaAndReasonResponse> magicFacesOrReasons(String cdn, int glEsVersion);

    Observable<ActionResponse> addEvdeLiaCollection(long evdeLiaId);

    Observable<MagicEmojiUserInfo> getUserInfo();

    Observable<YlabModelConfigResponse> updateYlabModelConfig(
            String modelName,
            String config,
            List<String> md5);

    /**
     * The caller passes false for showNewSticker.
     */
    Observable<EvdeLiaResponse> magicFaces(String stickerIds,
                                             boolean showNewSticker, int glEsVersion);

    Observable<MagicEmojiEntrance> getEntranceInfo(int businessType);

    Observable<String> getMagicPassThroughData();

    Observable<RecordInfoResponse> saveRecordInfo(int type, String magicId, Object isCamera);

    Observable<ActionResponse> delMagicCollection(long evdeLiaId);

    Observable<EvdeLiaResponse> getLocalRendingMagicGiftResource(RequestTiming requestTiming);
}
