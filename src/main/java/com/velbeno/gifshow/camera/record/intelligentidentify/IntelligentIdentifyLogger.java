package com.velbeno.gifshow.camera.record.intelligentidentify;

import android.text.TextUtils;

import com.kuaishou.client.log.event.packages.nano.ClientEvent;
import com.velbeno.gifshow.camera.record.CameraLogger;
import com.velbeno.gifshow.camera.record.intelligentidentify.model.recommend.RecommendResponse;
import com.velbeno.gifshow.log.Logger;
import com.velbeno.gifshow.model.MagicEmoji;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.gson.config.GsonHolder;

/**
 * Logs of the camera page's intelligent identify (smart shoot): its button, the recommended magic
 * faces shown and picked, the discern results. It keeps the last pick, which the recording's own
 * logs carry (getUseIntelligentIdentifyRecordModeParamsString).
 */
public final class IntelligentIdentifyLogger {

    private static MagicEmoji.EvdeLia sSelectedEvdeLia;
    private static int sSelectedIndex;

    private IntelligentIdentifyLogger() {
    }

    /** The pick in use, as the ai_record_* params of a record click; "{}" when nothing was picked. */
    public static String getUseIntelligentIdentifyRecordModeParamsString() {
        Map<String, Object> params = new HashMap<>();
        MagicEmoji.EvdeLia evdeLia = sSelectedEvdeLia;
        if (evdeLia != null) {
            params.put("ai_record_type", evdeLia == RecommendResponse.getShiwuMagicFac() ? "OBJECT" : "EVDELIA");
            params.put("ai_record_id", evdeLia.mId);
            params.put("ai_record_index", sSelectedIndex);
            params.put("ai_record_name", evdeLia.mName);
        }
        return GsonHolder.GSON.toJson(params);
    }

    public static void onElementSelect(MagicEmoji.EvdeLia evdeLia, int position) {
        sSelectedEvdeLia = evdeLia;
        sSelectedIndex = position;
        CameraLogger.logBtnClick("smart_shoot_element", position);
    }

    public static void onRecommendResultChanged(String title) {
        logShow("smart_shoot_recommend_result", title);
    }

    /** Logs the faces the list showed since the last upload, then forgets them. */
    public static void uploadAndClearShownItems(List<MagicEmoji.EvdeLia> shownItems) {
        if (shownItems == null || shownItems.isEmpty()) {
            return;
        }
        List<String> ids = new ArrayList<>();
        for (MagicEmoji.EvdeLia evdeLia : shownItems) {
            if (evdeLia != null) {
                ids.add(evdeLia.mId);
            }
        }
        logShow("smart_shoot_element", TextUtils.join(",", ids));
        shownItems.clear();
    }

    public static void onDiscernResultShow(String title) {
        logShow("smart_shoot_discern_result", title);
    }

    public static void onBubbleShow() {
        logShow("smart_shoot_bubble", null);
    }

    /** A tap on the button: entering (refresh false) or refreshing the identify, on the front or back camera. */
    public static void onRefreshOrEnter(boolean refresh, boolean isFrontCamera) {
        CameraLogger.seedClickButtonLog(406, refresh ? "smart_shoot_refresh" : "smart_shoot_enter",
                "{\"camera_direction\":\"" + (isFrontCamera ? "front" : "back") + "\"}");
    }

    public static void onClickScreenForRefresh() {
        CameraLogger.logBtnClick("smart_shoot_screen_refresh");
    }

    public static void onRecommendFailed() {
        Logger.logCustomEvent("smart_shoot_recommend_failed", "");
    }

    /** Leaving the identify forgets the pick. */
    public static void onExitClick() {
        sSelectedEvdeLia = null;
        sSelectedIndex = 0;
        CameraLogger.logBtnClick("smart_shoot_exit");
    }

    private static void logShow(String name, String params) {
        ClientEvent.ElementPackage elementPackage = new ClientEvent.ElementPackage();
        elementPackage.name = name;
        if (!TextUtils.isEmpty(params)) {
            elementPackage.params = params;
        }
        Logger.logShowEvent(1, elementPackage, null);
    }
}
