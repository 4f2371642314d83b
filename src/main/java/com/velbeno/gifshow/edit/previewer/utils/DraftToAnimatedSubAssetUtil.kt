package com.velbeno.gifshow.edit.previewer.utils

import com.kwai.video.editorsdk2.model.nano.EditorSdk2

/** Turns a draft's stickers and texts into the editor's animated sub-assets. */
object DraftToAnimatedSubAssetUtil {

    /** A key that changes with anything the sub-asset draws: all of its fields, printed. */
    @JvmStatic
    fun getAnimatedSubAssetCacheKey(animatedSubAsset: EditorSdk2.AnimatedSubAsset): String =
        animatedSubAsset.toString()
}
