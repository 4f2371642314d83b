/*
 * Static helpers that turn makeup panel actions (clicks, intensity changes, shown suites, reset
 * dialog choices) into custom log events. Each event carries its parameters as a JSON string. A
 * missing suite, part or material is logged with an empty id or left out, as each method decides.
 * The class has no instances.
 */
package com.velbeno.gifshow.prettify.makeup;

import android.util.SparseArray;

import com.google.gson.JsonArray;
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
        // A null part or material is logged with an empty id, so both keys are always in the
        // event.
        params.addProperty("part_id", part == null ? "" : part.mId);
        params.addProperty("material_id", material == null ? "" : material.mId);
        Logger.logCustomEvent(action, params.toString());
    }

    public static void onMakeupSuiteItemClick(MagicEmoji.EvdeLia suite) {
        Logger.logCustomEvent("makeup_suite_click", item(suite, null, null).toString());
    }

    public static void onMakeupPartItemClick(MagicEmoji.EvdeLia suite, MakeupPart part) {
        Logger.logCustomEvent("makeup_part_click", item(suite, part, null).toString());
    }

    public static void onMakeupPartTabClick(MagicEmoji.EvdeLia suite, MakeupPart part) {
        Logger.logCustomEvent("makeup_part_tab_click", item(suite, part, null).toString());
    }

    public static void onMakeupMaterialClick(MagicEmoji.EvdeLia suite, MakeupPart part, MagicEmoji.EvdeLia material) {
        Logger.logCustomEvent("makeup_material_click", item(suite, part, material).toString());
    }

    public static void onMaleMakeupClick(boolean selected) {
        JsonObject params = new JsonObject();
        params.addProperty("selected", selected);
        Logger.logCustomEvent("makeup_male_click", params.toString());
    }

    /** The suites the panel showed, by position. */
    public static void onMakeupSuiteItemsShown(SparseArray<MagicEmoji.EvdeLia> shown) {
        // When no suites were shown, nothing is logged.
        if (shown.size() == 0) {
            return;
        }
        JsonArray ids = new JsonArray();
        // SparseArray iterates in ascending key order, so the ids follow the suites' positions.
        // For example, {3: A, 1: B} is logged as [B, A].
        for (int i = 0; i < shown.size(); i++) {
            ids.add(shown.valueAt(i).mId);
        }
        JsonObject params = new JsonObject();
        params.add("suite_ids", ids);
        Logger.logCustomEvent("makeup_suites_shown", params.toString());
    }

    public static void onMakeupSuiteResetShown() {
        // The reset events carry no details, only an empty JSON object.
        Logger.logCustomEvent("makeup_reset_shown", "{}");
    }

    public static void onMakeupSuiteResetConfirm() {
        Logger.logCustomEvent("makeup_reset_confirm", "{}");
    }

    public static void onMakeupSuiteResetCancel() {
        Logger.logCustomEvent("makeup_reset_cancel", "{}");
    }

    /**
     * suite_id is always present and is empty for a null suite; part_id and material_id are added
     * only when given. For example, item(suite, part, null) yields suite_id and part_id only.
     */
    private static JsonObject item(MagicEmoji.EvdeLia suite, MakeupPart part, MagicEmoji.EvdeLia material) {
        JsonObject params = new JsonObject();
        params.addProperty("suite_id", suite == null ? "" : suite.mId);
        if (part != null) {
            params.addProperty("part_id", part.mId);
        }
        if (material != null) {
            params.addProperty("material_id", material.mId);
        }
        return params;
    }
}
