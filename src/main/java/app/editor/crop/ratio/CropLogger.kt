/*
 * Builds click and show log events for the crop feature. Each event is an ElementPackage whose
 * params string can carry the one-based picture index. Ratio and rotate clicks go through
 * logCropEvent with a feature name. Reset and drag events use buildElementPackage with the name as
 * action2.
 */
package app.editor.crop.ratio

import common.json.model.DeeplinkResponse
import com.kuaishou.client.log.event.packages.nano.ClientEvent
import com.velbeno.gifshow.log.Logger
import com.braderia.gifshow.v3.editor.crop.data.ratio.CropRatioType

object CropLogger {

    /**
     * hideIndex defaults to false, so callers that omit it always log the index.
     */
    fun logRatioChange(cropRatioType: CropRatioType, index: Int, hideIndex: Boolean = false) {
        logCropEvent(ratioTypeName(cropRatioType), index, hideIndex)
    }

    fun logRotateClick(index: Int, hideIndex: Boolean) {
        logCropEvent("ROTATE", index, hideIndex)
    }

    fun logCropEvent(feature: String, index: Int, hideIndex: Boolean) {
        val ep = ClientEvent.ElementPackage()
        ep.action2 = "CROP_FEATURE"
        ep.params = DeeplinkResponse().also { response ->
            response.put("feature", feature)
            if (!hideIndex) {
                // Indexes are zero-based in the editor and logged one-based, so index 0 becomes
                // picture_index 1; hideIndex leaves the key out.
                response.put("picture_index", index + 1)
            }
        }.toString()
        Logger.logClickEvent(1, ep, null)
    }

    fun logResetClick(index: Int, hideIndex: Boolean) {
        Logger.logClickEvent(1, buildElementPackage("RESET_CROP", index, hideIndex), null)
    }

    fun logResetShow(index: Int, hideIndex: Boolean) {
        Logger.logShowEvent(6, buildElementPackage("RESET_CROP", index, hideIndex), null)
    }

    fun logDragClick(index: Int, hideIndex: Boolean) {
        Logger.logClickEvent(6, buildElementPackage("DRAG_CROP", index, hideIndex), null)
    }

    fun buildElementPackage(
        action2: String,
        index: Int,
        hideIndex: Boolean
    ): ClientEvent.ElementPackage {
        val ep = ClientEvent.ElementPackage()
        ep.action2 = action2
        ep.params = DeeplinkResponse().also { response ->
            if (!hideIndex) {
                response.put("picture_index", index + 1)
            }
        }.toString()
        return ep
    }

    /**
     * The when has no else branch, so adding a CropRatioType constant stops compilation until it
     * gets a name here. The returned strings are the logged feature values.
     */
    fun ratioTypeName(cropRatioType: CropRatioType): String {
        return when (cropRatioType) {
            CropRatioType.FREE -> "Free"
            CropRatioType.RATIO_1_1 -> "RATIO_1_TO_1"
            CropRatioType.RATIO_3_4 -> "RATIO_3_TO_4"
            CropRatioType.RATIO_4_3 -> "RATIO_4_TO_3"
            CropRatioType.RATIO_9_16 -> "RATIO_9_TO_16"
            CropRatioType.RATIO_16_9 -> "RATIO_16_TO_9"
            CropRatioType.ORIGINAL -> "ORIGINAL"
        }
    }
}
