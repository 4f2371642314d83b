package com.velbeno.gifshow.edit.previewer.utils

import com.google.protobuf.GeneratedMessageV3
import com.kuaishou.edit.draft.Sticker
import com.kuaishou.edit.draft.Text
import com.kwai.video.editorsdk2.model.nano.EditorSdk2
import com.velbeno.gifshow.edit.draft.DraftGetUtils
import com.velbeno.gifshow.edit.draft.model.DraftFileManager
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

    /**
     * The sub-asset that draws one draft sticker or text: its output image at the draft's place
     * and time, its opaque naming its kind and z index. [open] has the engine open the image.
     */
    @JvmStatic
    fun restoreAnimatedSubAsset(
        workspaceDraft: WorkspaceDraft,
        stickerOrText: GeneratedMessageV3,
        open: Boolean,
        assetTransformedScale: Float = 1.0f,
    ): EditorSdk2.AnimatedSubAsset {
        val isText = stickerOrText is Text
        val result = if (stickerOrText is Text) stickerOrText.result else (stickerOrText as Sticker).result
        val draft = if (isText) DraftGetUtils.getTextDraft(workspaceDraft) else DraftGetUtils.getStickerDraft(workspaceDraft)
        val path = DraftFileManager.getInstance().getEffectiveFile(result.outputImageFile, draft)?.absolutePath
            ?: result.outputImageFile
        val opaque = AnimatedSubAssetDraftUtil.generateAnimatedSubAssetOpaque(
            if (isText) AnimatedSubAssetDraftUtil.SUB_ASSET_OPAQUE_TEXT_PREFIX
            else AnimatedSubAssetDraftUtil.SUB_ASSET_OPAQUE_STICKER_PREFIX, result.zIndex)
        val commonData = AnimatedSubAssetDraftUtil.convertStickerResultToCommonData(result, assetTransformedScale)
        return if (open) {
            AnimatedSubAssetDraftUtil.generateAnimatedSubAssetAndOpen(commonData, null, path,
                result.range.start, result.range.duration, opaque, true)
        } else {
            AnimatedSubAssetDraftUtil.generateAnimatedSubAssetNotOpen(commonData, null, path,
                result.range.start, result.range.duration, opaque, true)
        }
    }

    /** The sub-assets of the stickers and texts on one picture (asset or segment id). */
    @JvmStatic
    fun restoreAnimatedSubAssetForAssetForPicture(
        workspaceDraft: WorkspaceDraft,
        assetIdentifier: String,
        open: Boolean,
    ): List<EditorSdk2.AnimatedSubAsset> =
        getStickerAndTextForAsset(workspaceDraft, assetIdentifier, false, false)
            .map { restoreAnimatedSubAsset(workspaceDraft, it, open) }

    /** The sub-assets of the stickers alone on one picture. */
    @JvmStatic
    fun restoreAnimatedSubAssetForAssetWithoutTextForPicture(
        workspaceDraft: WorkspaceDraft,
        assetIdentifier: String,
    ): List<EditorSdk2.AnimatedSubAsset> =
        getStickerAndTextForAsset(workspaceDraft, assetIdentifier, false, true)
            .map { restoreAnimatedSubAsset(workspaceDraft, it, false) }

    /** The sub-assets of the texts alone on one picture. */
    @JvmStatic
    fun restoreAnimatedSubAssetForAssetWithoutStickerForPicture(
        workspaceDraft: WorkspaceDraft,
        assetIdentifier: String,
    ): List<EditorSdk2.AnimatedSubAsset> =
        getStickerAndTextForAsset(workspaceDraft, assetIdentifier, true, false)
            .map { restoreAnimatedSubAsset(workspaceDraft, it, false) }

    /**
     * A picture has no timeline: each sub-asset is moved to start at 0, keeping its duration, so
     * that it shows on the still.
     */
    @JvmStatic
    fun makePictureAnimatedSubAssets(animatedSubAssets: Array<EditorSdk2.AnimatedSubAsset>) {
        for (subAsset in animatedSubAssets) {
            val duration = subAsset.displayRange?.duration ?: 0.0
            AnimatedSubAssetDraftUtil.changeAnimatedSubAssetTimeRange(0.0, duration, subAsset)
        }
    }

    /**
     * The draft's stickers and texts (less those left out) and their sub-assets, in draft order:
     * stickers first. The workspace here holds no prologue or epilogue, so
     * [prologueEpilogueAsWatermark] has nothing to turn into a watermark.
     */
    @JvmStatic
    fun restoreAllAnimatedSubAsset(
        workspaceDraft: WorkspaceDraft,
        withoutText: Boolean,
        withoutSticker: Boolean,
        prologueEpilogueAsWatermark: Boolean,
        assetTransformedScale: Float,
    ): Pair<List<GeneratedMessageV3>, List<EditorSdk2.AnimatedSubAsset>> {
        val items = mutableListOf<GeneratedMessageV3>()
        if (!withoutSticker) items.addAll(DraftGetUtils.getStickerDraft(workspaceDraft).messages)
        if (!withoutText) items.addAll(DraftGetUtils.getTextDraft(workspaceDraft).messages)
        return Pair(items, items.map { restoreAnimatedSubAsset(workspaceDraft, it, false, assetTransformedScale) })
    }
}
