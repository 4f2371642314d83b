/*
 * Reads a workspace draft back into data for re-editing a shared post. One function maps each
 * asset in the draft to the positions of its stickers and texts within the draft's full sticker
 * and text lists. The other copies cover metadata, obtained through the draft's video context,
 * into a PhotoEditInfo. Neither function keeps state between calls.
 */
package com.velbeno.gifshow.util

import com.velbeno.gifshow.melrivan.model.VideoContext
import com.velbeno.gifshow.edit.draft.DraftGetUtils
import com.velbeno.gifshow.edit.draft.model.workspace.WorkspaceDraft
import com.velbeno.gifshow.edit.previewer.utils.DraftToAnimatedSubAssetUtil
import com.velbeno.gifshow.plugin.impl.edit.model.PhotoEditInfo
import com.velbeno.gifshow.v3.previewer.AssetSubAssetAssociation

object ShareReEditUtils {

    @JvmStatic
    fun generateAssetSubAssetAssociationListForAtlas(workspaceDraft: WorkspaceDraft): ArrayList<AssetSubAssetAssociation> {
        val assetSubAssetAssociationList = ArrayList<AssetSubAssetAssociation>()
        val stickerDraftMessage = DraftGetUtils.getStickerDraft(workspaceDraft).messages
        val textDraftMessage = DraftGetUtils.getTextDraft(workspaceDraft).messages
        val assetMessages = DraftGetUtils.getAssetDraft(workspaceDraft).messages
        // An empty asset list yields an empty result, and an asset with no stickers or texts still
        // gets an entry with empty lists.
        for (asset in assetMessages) {
            // get sticker list for asset
            val stickerTrackAssetList =
                DraftToAnimatedSubAssetUtil.getStickerAndTextForAsset(
                    workspaceDraft,
                    asset.identifier,
                    false,
                    true,
                )
            // get text list for asset
            val textTrackAssetList =
                DraftToAnimatedSubAssetUtil.getStickerAndTextForAsset(
                    workspaceDraft,
                    asset.identifier,
                    true,
                    false,
                )
            val stickerIdList = arrayListOf<Int>()
            for (sticker in stickerTrackAssetList) {
                // indexOf returns the first equal element's position, or -1 when the sub-asset is
                // not in the draft's sticker list, so an unmatched sticker is recorded as -1.
                val index = stickerDraftMessage.indexOf(sticker)
                stickerIdList.add(index)
            }
            val textIdList = arrayListOf<Int>()
            for (text in textTrackAssetList) {
                // Texts are matched the same way against the text draft list, so an unmatched text
                // is recorded as -1.
                val index = textDraftMessage.indexOf(text)
                textIdList.add(index)
            }
            assetSubAssetAssociationList.add(
                AssetSubAssetAssociation(
                    stickerIdList,
                    textIdList,
                ),
            )
        }
        return assetSubAssetAssociationList
    }

    @JvmStatic
    fun getPhotoEditInfo(draft: WorkspaceDraft?): PhotoEditInfo? {
        // Returns null both for a null draft and when the derived photo meta has no cover
        // metadata.
        if (draft == null) return null
        val videoContext: VideoContext = draft.videoContext
        val metaData = videoContext.toPhotoMeta(false)
        val coverMetaData = metaData.editMeta.coverMeta

        if (coverMetaData != null) {
            val coverEditInfo = PhotoEditInfo.EditCoverInfo()
            coverEditInfo.authorText = coverMetaData.authorText
            coverEditInfo.locationText = coverMetaData.locationText
            coverEditInfo.timeText = coverMetaData.timeText
            coverEditInfo.editSubtitle = coverMetaData.editSubtitle
            coverEditInfo.editTitle = coverMetaData.editTitle
            coverEditInfo.titleStyle = coverMetaData.titleStyle
            coverEditInfo.centerX = coverMetaData.centerX
            coverEditInfo.centerY = coverMetaData.centerY
            coverEditInfo.inSafeArea = coverMetaData.inSafeArea
            // Field names differ between the two models here and below: indexs becomes
            // atlasIndexes, timestamp becomes customTimestamp, and progressiveSize becomes
            // coverScale.
            coverEditInfo.atlasIndexes = coverMetaData.indexs
            coverEditInfo.fontName = coverMetaData.fontName
            coverEditInfo.customTimestamp = coverMetaData.timestamp
            coverEditInfo.rotate = coverMetaData.rotate
            coverEditInfo.scale = coverMetaData.scale
            coverEditInfo.coverScale = coverMetaData.progressiveSize
            // The frame is copied only when present; otherwise coverFrame keeps whatever
            // EditCoverInfo's constructor gives it.
            if (coverMetaData.progressiveFrame != null) {
                coverEditInfo.coverFrame = PhotoEditInfo.CoverFrame(
                    coverMetaData.progressiveFrame.x,
                    coverMetaData.progressiveFrame.y,
                    coverMetaData.progressiveFrame.width,
                    coverMetaData.progressiveFrame.height,
                )
            }
            return PhotoEditInfo(coverEditInfo)
        }
        return null
    }
}
