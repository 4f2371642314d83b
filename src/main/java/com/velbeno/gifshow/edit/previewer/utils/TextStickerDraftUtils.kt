package com.velbeno.gifshow.edit.previewer.utils

import com.kuaishou.edit.draft.Asset
import com.kuaishou.edit.draft.StickerResult
import com.velbeno.gifshow.edit.draft.DraftGetUtils
import com.velbeno.gifshow.edit.draft.model.workspace.WorkspaceDraft
import com.velbeno.utility.Log

private const val TAG = "TextStickerDraftUtils"

/**
 * 贴纸、文字草稿与图片 asset 的关联
 */
object TextStickerDraftUtils {

    /**
     * Removes from the sticker and text drafts every item bound to the asset (its result names
     * the asset's identifier or one of its segments'). The drafts must be in edit.
     */
    @JvmStatic
    fun deleteStickerAndTextFromAsset(asset: Asset, workspaceDraft: WorkspaceDraft) {
        val identifiers = HashSet<String>()
        identifiers.add(asset.identifier)
        asset.assetSegmentList.forEach { identifiers.add(it.identifier) }

        val stickerDraft = DraftGetUtils.getStickerDraft(workspaceDraft)
        for (index in stickerDraft.count - 1 downTo 0) {
            if (isBound(stickerDraft.getMessage(index).result, identifiers)) {
                stickerDraft.remove(index)
            }
        }
        val textDraft = DraftGetUtils.getTextDraft(workspaceDraft)
        for (index in textDraft.count - 1 downTo 0) {
            if (isBound(textDraft.getMessage(index).result, identifiers)) {
                textDraft.remove(index)
            }
        }
        Log.i(TAG, "deleteStickerAndTextFromAsset asset:${asset.identifier}")
    }

    private fun isBound(result: StickerResult, identifiers: Set<String>): Boolean {
        for (i in 0 until result.assetIdentifierCount) {
            if (identifiers.contains(result.getAssetIdentifier(i))) {
                return true
            }
        }
        return false
    }
}
