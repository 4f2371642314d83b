/*
 * Converts a DraftEnhanceColorFilter into the editor SDK's ColorFilterParam, using a shared empty
 * constant when no resources are present.
 */
@file:JvmName("EnhanceFilterUtilsKt")

package com.velbeno.gifshow.v3.editor.enhancefilter

import com.kwai.video.editorsdk2.EditorSdk2Utils
import com.kwai.video.editorsdk2.model.nano.EditorSdk2
import com.velbeno.gifshow.edit.previewer.models.EMPTY_ENHANCE_COLOR_FILTER_PARAM
import com.velbeno.gifshow.v3.previewer.player.data.DraftEnhanceColorFilter

private const val TAG = "EnhanceFilterUtils"

fun DraftEnhanceColorFilter.toColorFilterParam(): EditorSdk2.ColorFilterParam {
    return if (resourceList.isEmpty()) {
        EMPTY_ENHANCE_COLOR_FILTER_PARAM
    } else {
        // Intensity is scaled by 100, so for example 0.6 becomes 60, and the resource list is
        // copied into a new array.
        EditorSdk2Utils.createColorFilterParam(
            enhanceColorFilter.sdkType,
            enhanceColorFilter.intensity * 100,
            ArrayList<String>(resourceList).toTypedArray()
        )
    }
}
