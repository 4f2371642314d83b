package com.velbeno.gifshow.prettify.makeup;

import com.google.gson.JsonObject;
import com.velbeno.gifshow.log.Logger;
import com.velbeno.gifshow.model.MagicEmoji;
import com.velbeno.gifshow.model.MakeupPart;

/** The makeup panel's logs. */
public final class MakeupLogger {

    private MakeupLogger() {
    }

    /** The user let go of a material's intensity bar; action names the page's operation. */
    public static void onMaterialIntensityChange(MakeupPart part, MagicEmoji.EvdeLia material, String action) {
        JsonObject params = new JsonObject();
        params.addProperty("part_id", part == null ? "" : part.mId);
        params.addProperty("material_id", material == null ? "" : material.mId);
        Logger.logCustomEvent(action, params.toString());
    }
}
