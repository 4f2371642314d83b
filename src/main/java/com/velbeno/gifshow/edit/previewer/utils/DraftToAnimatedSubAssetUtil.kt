package com.velbeno.gifshow.edit.previewer.utils

import com.google.protobuf.GeneratedMessageV3
import com.kwai.video.editorsdk2.model.nano.EditorSdk2
import com.velbeno.gifshow.edit.draft.DraftGetUtils
import com.velbeno.gifshow.edit.draft.model.workspace.WorkspaceDraft

/** Turns a draft's stickers and texts into the editor's animated sub-assets. */
object DraftToAnimatedSubAssetUtil {

    /** A key that changes with anything the sub-asset draws: all of its fields, printed. */
    @JvmStatic
    fun getAnimatedSubAssetCacheKey(animatedSubAsset: EditorSdk2.AnimatedSubAsset): String =
        animatedSubAsset.toString()

    /**
     * The stickers, then the texts, of the draft whose result names [assetIdentifier] among its
     * assets, each in draft order. [onlyText] leaves the stickers out, [onlySticker] the texts.
     */
    @JvmStatic
    fun getStickerAndTextForAsset(
        workspaceDraft: WorkspaceDraft,
        assetIdentifier: String,
        onlyText: Boolean,
        onlySticker: Boolean,
    ): List<GeneratedMessageV3> {
        val list = mutableListOf<GeneratedMessageV3>()
        if (!onlyText) {
            DraftGetUtils.getStickerDraft(workspaceDraft).messages
                .filterTo(list) { it.result.assetIdentifierList.contains(assetIdentifier) }
        }
        if (!onlySticker) {
            DraftGetUtils.getTextDraft(workspaceDraft).messages
                .filterTo(list) { it.result.assetIdentifierList.contains(assetIdentifier) }
        }
        return list
    }
}
