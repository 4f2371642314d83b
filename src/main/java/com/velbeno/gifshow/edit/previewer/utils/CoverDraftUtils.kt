/*
 * Keeps the cover selection of a workspace draft consistent after assets are deleted or moved.
 * Cover choices are stored as segment indexes in pictureCoverParam of the first cover message.
 * getCoversIdentifierList turns those indexes into segment identifiers, which callers pass to
 * changeCoverWhenDeleteAsset or changeCoverWhenMoveAsset. Both methods decide whether the cover is
 * invalid and then call updateCoverIndexFromIdentifier. That either rebuilds the indexes from the
 * identifiers' current positions, or resets them to the first N and blanks the cover files.
 * clearCoverDraft separately resets the video cover to time 0 and blanks its files.
 */
package com.velbeno.gifshow.edit.previewer.utils

import com.google.common.collect.Sets
import com.kuaishou.edit.draft.Asset
import com.kuaishou.edit.draft.Workspace
import com.velbeno.gifshow.edit.draft.DraftGetUtils
import com.velbeno.gifshow.edit.draft.model.cover.CoverDraft
import com.velbeno.gifshow.edit.draft.model.workspace.WorkspaceDraft
import com.velbeno.utility.Log
import kotlin.math.min

private const val TAG = "CoverDraftUtils"

/**
 * 封面草稿相关的工具方法
 */
object CoverDraftUtils {
    /**
     * Only the builder at position 0 is changed. The method logs and returns when there is no
     * first message or the draft is empty.
     */
    @JvmStatic
    fun clearCoverDraft(coverDraft: CoverDraft) {
        if (coverDraft.firstMessage == null) {
            Log.w(TAG, "updateCover cover is null")
            return
        }
        if (coverDraft.isEmpty) {
            Log.w(TAG, "updateCover cover draft is empty")
            return
        }
        val accessCover = coverDraft.getBuilder(0)

        val toBuilder = accessCover.videoCoverParam.toBuilder()
        // Time point 0 becomes 0.0, either by adding one to an empty list or by overwriting the
        // first entry. Any later time points stay as they are.
        if (toBuilder.timePointsCount == 0) {
            toBuilder.addTimePoints(0.0)
        } else {
            toBuilder.setTimePoints(0, 0.0)
        }
        accessCover
            .setOriginalFrameFile("")
            .setOutputFile("")
            .setVideoCoverParam(toBuilder)
    }

    /**
     * 根据 SegmentId 构建索引
     * keepExist 为 true 时按原有索引数量重建索引，并清空封面文件
     */
    private fun updateCoverIndexFromIdentifier(
        keepExist: Boolean,
        draft: WorkspaceDraft,
        coversIdentifierList: List<String>
    ) {
        // Read before clearIndexes runs, so that the keepExist branch can take the old index count
        // from it.
        val oldFirstMessage = DraftGetUtils.getCoverDraft(draft).firstMessage

        val coverDraftBuilder = DraftGetUtils.getCoverDraft(draft).ensureFirstBuilder()
        coverDraftBuilder.pictureCoverParamBuilder.apply {
            clearIndexes()
            if (keepExist) {
                // The old count is capped by the current picture count. For example, 3 old indexes
                // with 2 pictures left gives indexes 0 and 1, so no index points past the end.
                val sizeInOldConfig =
                    if (oldFirstMessage == null || oldFirstMessage.pictureCoverParam == null) {
                        0
                    } else {
                        oldFirstMessage.pictureCoverParam.indexesCount
                    }
                val assetCount = PictureDraftUtils.loadPictureSizeFromDraft(draft)
                val pictureSecCoverSize = min(sizeInOldConfig, assetCount)
                for (i in 0 until pictureSecCoverSize) {
                    addIndexes(i)
                }
            } else {
                // Each identifier is mapped to its current segment index, and the result is
                // sorted. For example, identifiers now at positions 4 and 1 give [1, 4].
                // Duplicates are kept.
                val segmentIndexList = arrayListOf<Int>()
                for (i in coversIdentifierList.indices) {
                    segmentIndexList.add(
                        PictureDraftUtils.getAssetSegmentIndexFromIdentifier(
                            coversIdentifierList[i],
                            draft
                        )
                    )
                }
                segmentIndexList.sort()
                addAllIndexes(segmentIndexList)
            }
        }
        // Frame and output files are blanked only when indexes were reset, because the picked
        // frames no longer match.
        if (keepExist) {
            coverDraftBuilder
                .setOriginalFrameFile("")
                .setOutputFile("")
        }
    }

    /**
     * 删除素材时检查封面选帧是否需要更新
     */
    fun changeCoverWhenDeleteAsset(
        coversIdentifierList: List<String>,
        deletedAsset: Asset,
        workspaceDraft: WorkspaceDraft
    ): Boolean {
        var isCoverInvalid: Boolean
        // Returns false without touching the draft when there is no cover message, no picture
        // param, or no indexes.
        val coverMessage = DraftGetUtils.getCoverDraft(workspaceDraft).firstMessage ?: return false
        if (!coverMessage.hasPictureCoverParam()) {
            return false
        }
        if (coverMessage.pictureCoverParam.indexesCount <= 0) {
            return false
        }
        val deleteIdentifier: MutableList<String>
        // 长图取 Asset 下所有的 Identifier
        if (workspaceDraft.type == Workspace.Type.LONG_PICTURE) {
            deleteIdentifier = PictureDraftUtils.getAllIdentifierFromAsset(deletedAsset)
            // When the asset has segments, its own identifier is removed, so only segment
            // identifiers are compared.
            if (deletedAsset.assetSegmentCount != 0) {
                deleteIdentifier.remove(deletedAsset.identifier)
            }
        } else {
            deleteIdentifier = ArrayList()
            deleteIdentifier.add(deletedAsset.identifier)
        }
        // True if any cover identifier was deleted. For example, covers [a, b] with deleted [b]
        // gives true, so indexes are reset and files cleared. Otherwise the indexes are rebuilt
        // from the new positions.
        isCoverInvalid = !HashSet(Sets.intersection(HashSet<String>(coversIdentifierList), HashSet<String>(deleteIdentifier))).isEmpty()
        updateCoverIndexFromIdentifier(isCoverInvalid, workspaceDraft, coversIdentifierList)
        return isCoverInvalid
    }

    /**
     * 移动素材时，检查封面选帧是否需要更新
     */
    fun changeCoverWhenMoveAsset(
        coversIdentifierList: List<String>,
        workspaceDraft: WorkspaceDraft
    ): Boolean {
        var isCoverInvalid: Boolean
        val coverMessage = DraftGetUtils.getCoverDraft(workspaceDraft).firstMessage ?: return false
        if (!coverMessage.hasPictureCoverParam()) {
            return false
        }
        if (coverMessage.pictureCoverParam.indexesCount <= 0) {
            return false
        }
        // 只有一个封面索引时，仅按新顺序重建索引，封面不失效
        if (coverMessage.pictureCoverParam.indexesCount == 1) {
            updateCoverIndexFromIdentifier(false, workspaceDraft, coversIdentifierList)
            return false
        }
        // Collects each cover's current segment index, then removes each stored index once by
        // value. Anything left means a cover now sits at a position that was not selected before.
        // For example, stored [0, 2] with covers now at [2, 0] leaves nothing, so the cover stays
        // valid. Covers now at [1, 2] leave 1, so the cover is invalid.
        val originSegmentIndex = ArrayList<Int>()
        for (i in coversIdentifierList.indices) {
            originSegmentIndex.add(
                PictureDraftUtils.getAssetSegmentIndexFromIdentifier(
                    coversIdentifierList[i],
                    workspaceDraft
                )
            )
        }
        for (index in coverMessage.pictureCoverParam.indexesList) {
            originSegmentIndex.remove(index)
        }
        isCoverInvalid = originSegmentIndex.isNotEmpty()
        updateCoverIndexFromIdentifier(isCoverInvalid, workspaceDraft, coversIdentifierList)
        return isCoverInvalid
    }

    /**
     * @return 封面选中的素材，封面没有选中素材的情况下返回空列表
     */
    fun getCoversIdentifierList(workspaceDraft: WorkspaceDraft): List<String> {
        val coverDraftMessage = DraftGetUtils.getCoverDraft(workspaceDraft).firstMessage
        if (coverDraftMessage == null || !coverDraftMessage.hasPictureCoverParam()) {
            return arrayListOf()
        }
        val coversIdentifierList = arrayListOf<String>()
        // Each stored index is converted to the identifier of the segment at that index, in stored
        // order. A message without a picture param yields an empty list.
        for (index in coverDraftMessage.pictureCoverParam.indexesList) {
            coversIdentifierList.add(
                PictureDraftUtils.getAssetSegmentIdentifierFromIndex(
                    index,
                    workspaceDraft
                )
            )
        }
        return coversIdentifierList
    }
}
