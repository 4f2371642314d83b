/*
 * Keeps a picture workspace draft editable: it wraps asset, sticker, text and cover edits in one
 * session that ends in commit or discard, adds, moves, reorders and deletes picture assets, and
 * switches the workspace between atlas and long-picture layouts. Two size lists from the base repo
 * are kept in step with the draft: atlasOriginPictureSize has one entry per asset, and
 * longOriginPictureSize has one entry per segment, or one for an asset with no segments.
 * mPictureDraftDataList is the observable per-picture list, and updatePictures reconciles it with
 * the draft's segments. startPictureAction must run before endPictureAction, because a discard
 * restores the size lists from the snapshots it takes.
 */
package com.velbeno.gifshow.v3.previewer.player.repo

import android.util.Pair
import com.kuaishou.edit.draft.Asset
import com.kuaishou.edit.draft.AssetSegment
import com.kuaishou.edit.draft.Workspace
import com.kwai.video.editorsdk2.model.nano.EditorSdk2
import com.velbeno.gifshow.melrivan.model.Size
import com.velbeno.gifshow.edit.draft.DraftGetUtils
import com.velbeno.gifshow.edit.draft.model.asset.AssetDraft
import com.velbeno.gifshow.edit.draft.model.workspace.WorkspaceDraft
import com.velbeno.gifshow.edit.previewer.utils.CoverDraftUtils
import com.velbeno.gifshow.edit.previewer.utils.DraftToAnimatedSubAssetUtil
import com.velbeno.gifshow.edit.previewer.utils.FineTuningDraftUtils
import com.velbeno.gifshow.edit.previewer.utils.PictureDraftUtils
import com.velbeno.gifshow.edit.previewer.utils.TextStickerDraftUtils
import com.velbeno.gifshow.edit.previewer.utils.TrackAssetDraftUtil
import com.velbeno.gifshow.model.MultiplePhotosProject
import com.velbeno.gifshow.util.DebugUtil
import com.velbeno.gifshow.v3.constructor.ConstructorUtils
import com.velbeno.gifshow.v3.previewer.player.EditorPictureUtils
import com.velbeno.gifshow.v3.previewer.player.data.PictureDraftData
import com.velbeno.utility.ArrayUtil
import com.velbeno.utility.Log
import com.velbeno.utility.io.FileUtils
import app.preferences.AppPreferences
import java.io.File

class EditPicturesRepo(workspaceDraft: WorkspaceDraft,
                       longPictureSize: ArrayList<Size>,
                       atlasPictureSize: ArrayList<Size>
) : DraftPicturesRepo(workspaceDraft, longPictureSize, atlasPictureSize) {

    /**
     * Snapshot of the atlas size list taken by startPictureAction and copied back when
     * endPictureAction discards.
     */
    @JvmField
    var mTempAtlasOriginPictureSize = ArrayList<Size>()
    /**
     * Snapshot of the long-picture size list, taken and restored together with the atlas snapshot.
     */
    @JvmField
    var mTempLongOriginPictureSize = ArrayList<Size>()

    fun getAssetIdentifierPairList() : List<Pair<String,String>> {
        return EditorPictureUtils.getAssetIdentifierPairList(workspaceDraft)
    }

    /**
     * Opens an edit session on each of the four sub-drafts and copies both size lists into new
     * ArrayLists, so later edits to the live lists leave the snapshots unchanged.
     */
    fun startPictureAction() {
        DraftGetUtils.getAssetDraft(workspaceDraft).startEdit()
        DraftGetUtils.getStickerDraft(workspaceDraft).startEdit()
        DraftGetUtils.getTextDraft(workspaceDraft).startEdit()
        DraftGetUtils.getCoverDraft(workspaceDraft).startEdit()
        mTempAtlasOriginPictureSize = ArrayList(atlasOriginPictureSize)
        mTempLongOriginPictureSize = ArrayList(longOriginPictureSize)
        Log.i(TAG, "startPictureAction")
    }

    /**
     * Both branches end in updateAll. On discard the live size lists are refilled in place with
     * clear and addAll rather than replaced, so any holder of those list objects sees the restored
     * contents.
     */
    fun endPictureAction(save : Boolean) {
        if (save) {
            DraftGetUtils.getAssetDraft(workspaceDraft).commitEdit()
            DraftGetUtils.getStickerDraft(workspaceDraft).commitEdit()
            DraftGetUtils.getTextDraft(workspaceDraft).commitEdit()
            DraftGetUtils.getCoverDraft(workspaceDraft).commitEdit()
        } else {
            DraftGetUtils.getAssetDraft(workspaceDraft).discardEdit()
            DraftGetUtils.getStickerDraft(workspaceDraft).discardEdit()
            DraftGetUtils.getTextDraft(workspaceDraft).discardEdit()
            DraftGetUtils.getCoverDraft(workspaceDraft).discardEdit()
            atlasOriginPictureSize.clear()
            atlasOriginPictureSize.addAll(mTempAtlasOriginPictureSize)
            longOriginPictureSize.clear()
            longOriginPictureSize.addAll(mTempLongOriginPictureSize)
        }
        updateAll()
        Log.i(TAG, "endPictureAction save:$save")
    }

    /**
     * The raw path is used as the album id, and the identifier is generated from it. The size
     * lists are not touched here; appendPictureSize adds the matching entries.
     */
    fun appendAsset(path : String) {
        DraftGetUtils.getAssetDraft(workspaceDraft).append()
            .setType(Asset.Type.PICTURE)
            .setAlbumId(path)
            .setIdentifier(TrackAssetDraftUtil.generateAssetIdentifier(path))
            .setFile(DraftGetUtils.getAssetDraft(workspaceDraft).registerExternalFile(path))
        Log.i(TAG, "appendAsset path:$path")
    }

    fun appendAllAsset(project: MultiplePhotosProject) {
        ConstructorUtils.addCroppedPictureToAsset(DraftGetUtils.getAssetDraft(workspaceDraft), project)
        Log.i(TAG, "addAll")
    }

    /**
     * The pair's first list is appended to the atlas sizes and its second to the long-picture
     * sizes.
     */
    fun appendPictureSize(sizeList: Pair<List<Size>, List<Size>>) {
        atlasOriginPictureSize.addAll(sizeList.first)
        longOriginPictureSize.addAll(sizeList.second)
        Log.i(TAG, "appendPictureSize size:$sizeList")
    }

    /**
     * Cover identifiers are captured before anything moves so the cover helper can compare old and
     * new order. movePictureSize runs before the draft move because it reads messages[fromIndex]
     * and messages[toIndex] in the old order. Returns whether the cover was changed;
     * reorderAssetWithAlbumIdList passes updateLiveData false so the observable list is left
     * alone.
     */
    fun moveAsset(fromIndex: Int, toIndex: Int, updateLiveData : Boolean = true): Boolean {
        val oldCoverIdentifierList: List<String> =
            CoverDraftUtils.getCoversIdentifierList(workspaceDraft)
        movePictureSize(fromIndex, toIndex)
        DraftGetUtils.getAssetDraft(workspaceDraft).move(fromIndex, toIndex)
        val coverReset: Boolean = CoverDraftUtils.changeCoverWhenMoveAsset(
            oldCoverIdentifierList,
            workspaceDraft
        )
        if (updateLiveData) {
            // The item is taken out at fromIndex and reinserted at toIndex only if it was
            // non-null.
            val pictureDraftData = mPictureDraftDataList.get(fromIndex)
            mPictureDraftDataList.removeAt(fromIndex)
            if (pictureDraftData != null) {
                mPictureDraftDataList.addItem(pictureDraftData, toIndex)
            }
        }
        Log.i(TAG, "moveAsset fromIndex:$fromIndex, toIndex:$toIndex")
        return coverReset
    }

    /**
     * Each asset gets as its key the position of its albumId in albumIdList, or -1 if absent, so
     * absent assets sort to the front. The keys are bubble-sorted, and every adjacent swap is
     * mirrored by moveAsset(j, j+1, false). Example: keys [2,0,1] lead to swaps at j=0 and j=1,
     * giving [0,1,2]. The unsorted key list is returned.
     */
    fun reorderAssetWithAlbumIdList(albumIdList: List<String>): java.util.ArrayList<Int> {
        val originIndex = java.util.ArrayList<Int>()
        DraftGetUtils.getAssetDraft(workspaceDraft).messages.forEach {
            originIndex.add(albumIdList.indexOf(it.albumId))
        }
        val originList = ArrayList<Int>(originIndex)
        for (i in originIndex.indices) {
            for (j in 0 until originIndex.size - i - 1) {
                if (originIndex.get(j) > originIndex.get(j + 1)) {
                    val tmp = originIndex.get(j)
                    originIndex.set(j, originIndex.get(j + 1))
                    originIndex.set(j + 1, tmp)
                    // Because every swap is between neighbours, the draft and the size lists
                    // always stay in the same order as originIndex.
                    moveAsset(j, j +1, false)
                }
            }
        }
        return originList
    }

    //返回值为封面是否被修改、删除的 asset 在当前作品中占的图片数
    fun deleteAsset(assetIdentifier: String): Pair<Boolean, Int> {
        // The returned pair holds the asset, or null, and its index in the asset draft.
        val assetPair = PictureDraftUtils.findAssetFromIdentifier(assetIdentifier, workspaceDraft)
        val deletedAsset = assetPair.first
        // An unknown identifier changes nothing and yields (false, -1).
        if (deletedAsset == null) {
            DebugUtil.logError(RuntimeException("deleteAsset can not find asset from assetIdentifier:$assetIdentifier"))
            return Pair(false, -1)
        }
        // Sizes are removed before the draft removal because deletePictureSize reads the asset's
        // segment count from the draft at this index.
        deletePictureSize(assetPair.second)
        //删除asset之前，先处理其绑定的Sticker/text
        TextStickerDraftUtils.deleteStickerAndTextFromAsset(deletedAsset, workspaceDraft)

        //删除asset时，封面可能会被修改
        val oldCoverIdentifierList: List<String> =
            CoverDraftUtils.getCoversIdentifierList(workspaceDraft)
        // The bound stickers and text and the old cover list were handled above, before this
        // removal.
        DraftGetUtils.getAssetDraft(workspaceDraft).remove(assetPair.second)
        val changeCover: Boolean = CoverDraftUtils.changeCoverWhenDeleteAsset(
            oldCoverIdentifierList,
            deletedAsset,
            workspaceDraft
        )

        // The observable list is trimmed at the asset's atlas index.
        mPictureDraftDataList.removeAt(assetPair.second)

        Log.i(TAG, "delete assetIdentifier:$assetIdentifier")
        // In a long picture, a segmented asset accounts for as many pictures as it has segments.
        // Example: 3 segments gives (changeCover, 3); otherwise the count is 1.
        val assetIndex = if(workspaceDraft.type == Workspace.Type.LONG_PICTURE && deletedAsset.assetSegmentCount != 0) {
            deletedAsset.assetSegmentCount
        } else 1
        return Pair(changeCover, assetIndex)
    }

    /**
     * Throws if the workspace has no asset draft. It is used only by changeWorkspaceType.
     */
    private fun getAssetDraft(workspaceDraft : WorkspaceDraft) : AssetDraft {
        return workspaceDraft.assetDraft ?: throw RuntimeException("getAssetDraft asset draft can not be null")
    }

    /**
     * The atlas list moves one entry. The long list moves a block of segment-count entries, with a
     * count of 0 treated as 1. Example: A(2 segments), B, C(3 segments) gives long
     * [A1,A2,B,C1,C2,C3]. Moving 0 to 2 makes from 0 and to 3; each pass removes index 0 and
     * inserts at 3+3-1=5, giving [B,C1,C2,C3,A1,A2]. Moving 2 to 0 takes C1, C2 and C3 from 3, 4
     * and 5 and puts them at 0, 1 and 2.
     */
    private fun movePictureSize(fromIndex: Int, toIndex: Int) {
        val tmp = atlasOriginPictureSize.removeAt(fromIndex)
        atlasOriginPictureSize.add(toIndex, tmp)
        //长图中按 asset 的分段数移动对应的原始尺寸
        val fromAssetSegmentCount = if((DraftGetUtils.getAssetDraft(workspaceDraft).messages[fromIndex] as Asset).assetSegmentCount == 0) {
               1
            } else (DraftGetUtils.getAssetDraft(workspaceDraft).messages[fromIndex] as Asset).assetSegmentCount
        val toAssetSegmentCount = if((DraftGetUtils.getAssetDraft(workspaceDraft).messages[toIndex] as Asset).assetSegmentCount == 0) {
            1
        } else (DraftGetUtils.getAssetDraft(workspaceDraft).messages[toIndex] as Asset).assetSegmentCount
        val fromAssetIndex = getIndexInLong(fromIndex)
        val toAssetIndex = getIndexInLong(toIndex)
        if (fromAssetIndex > toAssetIndex) {
            for (i in 0 until fromAssetSegmentCount) {
                longOriginPictureSize.add(toAssetIndex + i, longOriginPictureSize.removeAt(fromAssetIndex + i))
            }
        } else if(fromAssetIndex < toAssetIndex) {
            for (i in 0 until fromAssetSegmentCount) {
                longOriginPictureSize.add(toAssetIndex + toAssetSegmentCount - 1, longOriginPictureSize.removeAt(fromAssetIndex))
            }
        } else {
            // Equal long indices leave the long list unchanged and only log an error.
            DebugUtil.logError(RuntimeException("movePictureSize error originAssetIndex:$fromAssetIndex, newAssetIndex:$toAssetIndex"))
        }
        Log.i(TAG, "movePictureSize originAssetIndex:$fromIndex, newAssetIndex:$toIndex, fromAssetSegmentCount:$fromAssetSegmentCount, fromAssetIndex:$fromAssetIndex, toAssetIndex:$toAssetIndex")
    }

    /**
     * Example: an asset with 3 segments starting at long index 4 causes three removals at index 4,
     * dropping entries 4, 5 and 6. An unsegmented asset drops one entry.
     */
    private fun deletePictureSize(atlasIndex: Int) {
        atlasOriginPictureSize.removeAt(atlasIndex)
        val assetSegmentSize = (DraftGetUtils.getAssetDraft(workspaceDraft).messages[atlasIndex] as Asset).assetSegmentCount
        val longPictureDeleteIndex = getIndexInLong(atlasIndex)
        if (assetSegmentSize == 0) {
            longOriginPictureSize.removeAt(longPictureDeleteIndex)
        } else {
            for (i in 0 until assetSegmentSize) {
                longOriginPictureSize.removeAt(longPictureDeleteIndex)
            }
        }
        Log.i(TAG, "deletePictureSize atlasIndex:$atlasIndex, longPictureDeleteSize:$assetSegmentSize")
    }

    /**
     * The cover index is converted before the draft type is set. The observable list is rebuilt
     * only when the current type really changes, and updateAll always runs at the end.
     */
    fun changeWorkspaceType(toWorkspaceType: Workspace.Type) {
        //切换WorkspaceType后校验封面index是否合理，不合理进行调整
        adjustCoverWithWorkspaceChange(toWorkspaceType)
        //修改WorkspaceType
        workspaceDraft.ensureFirstBuilder().setType(toWorkspaceType)
        Log.i(TAG,"changeWorkspaceType workspaceType" + toWorkspaceType+ ", mCurrentWorkspaceType:" + mCurrentWorkspaceType.value)
        // Atlas to long: index walks the long positions. For a segmented asset, its first segment
        // replaces the item at index and each later segment is inserted after it. An unsegmented
        // asset just advances index and keeps its item. Example: A unsegmented, B with 3 segments
        // gives A, B0, B1, B2.
        if(mCurrentWorkspaceType.value == Workspace.Type.ATLAS && toWorkspaceType != Workspace.Type.ATLAS) {
            //图集转长图
            mCurrentWorkspaceType.value = toWorkspaceType
            // count is read before any insertion, so it is the per-asset length of the atlas list.
            val existingPictureDraftData = mPictureDraftDataList.value?.list
            existingPictureDraftData?.let {
                val count = existingPictureDraftData.size
                var index = 0
                for (i in 0 until count) {
                    val asset = getAssetDraft(workspaceDraft).messages[i] as Asset
                    if(asset.assetSegmentCount != 0) {
                        val segmentCount = asset.assetSegmentList.size
                        for (j in 0 until segmentCount) {
                            val assetSegment = asset.assetSegmentList[j]
                            if (j == 0) {
                                //第一张图片
                                mPictureDraftDataList.setItem(index, buildPictureDraftData(
                                    PictureDraftUtils.getAssetSegmentWithAbsolutePath(assetSegment, getAssetDraft(workspaceDraft)),
                                    index,
                                    mFilterInfo,
                                    DraftToAnimatedSubAssetUtil.restoreAnimatedSubAssetForAssetForPicture(workspaceDraft, assetSegment.identifier, false).toTypedArray<EditorSdk2.AnimatedSubAsset>()
                                        .also { animatedSubAssets ->
                                        DraftToAnimatedSubAssetUtil.makePictureAnimatedSubAssets(animatedSubAssets)
                                    }))
                            } else {
                                //追加的图片
                                mPictureDraftDataList.addItem(buildPictureDraftData(
                                    PictureDraftUtils.getAssetSegmentWithAbsolutePath(assetSegment, getAssetDraft(workspaceDraft)),
                                    index,
                                    mFilterInfo,
                                    DraftToAnimatedSubAssetUtil.restoreAnimatedSubAssetForAssetForPicture(workspaceDraft, assetSegment.identifier, false).toTypedArray<EditorSdk2.AnimatedSubAsset>()
                                        .also { animatedSubAssets ->
                                        DraftToAnimatedSubAssetUtil.makePictureAnimatedSubAssets(animatedSubAssets)
                                    }), index)
                            }
                            // Advances once per segment, so that inserted items push later assets'
                            // items right by the same amount.
                            index++
                        }
                    } else {
                        // An unsegmented asset fills one long position and its item is kept as it
                        // is.
                        index++
                    }
                }
            }
        } else if(mCurrentWorkspaceType.value == Workspace.Type.LONG_PICTURE && toWorkspaceType != Workspace.Type.LONG_PICTURE){
            //长图转图集
            mCurrentWorkspaceType.value = toWorkspaceType
            // Only the size of this reloaded list is used; it sets how many assets are walked.
            val existingPictureDraftData = PictureDraftUtils.loadAssetSegmentListFromDraft(Workspace.Type.ATLAS, workspaceDraft)
            mPictureDraftDataList.value?.list?.let {
                val count = existingPictureDraftData.size
                for (i in 0 until count) {
                    val asset = getAssetDraft(workspaceDraft).messages[i] as Asset
                    if(asset.assetSegmentCount != 0) {
                        val segmentCount = asset.assetSegmentList.size
                        for (j in 0 until segmentCount) {
                            val assetSegment = asset.assetSegmentList[j]
                            if (j == 0) {
                                // Long to atlas: the asset's first segment replaces the item at
                                // position i.
                                mPictureDraftDataList.setItem(i, buildPictureDraftData(
                                    PictureDraftUtils.getAssetSegmentWithAbsolutePath(assetSegment, getAssetDraft(workspaceDraft)),
                                    i,
                                    mFilterInfo,
                                    DraftToAnimatedSubAssetUtil.restoreAnimatedSubAssetForAssetForPicture(workspaceDraft, assetSegment.identifier, false).toTypedArray<EditorSdk2.AnimatedSubAsset>()
                                        .also { animatedSubAssets ->
                                        DraftToAnimatedSubAssetUtil.makePictureAnimatedSubAssets(animatedSubAssets)
                                    }))
                            } else {
                                // Each further segment removes the item right after i. Example: B
                                // at 1 with 3 segments removes index 2 twice, collapsing B1 and
                                // B2.
                                mPictureDraftDataList.removeAt(i + 1)
                            }
                        }
                    }
                }
            }
        }
        updateAll()
    }

    /**
     * Runs only if the cover draft has a first message, and wraps its change in its own edit
     * session that is committed at once.
     */
    private fun adjustCoverWithWorkspaceChange(toWorkspaceType: Workspace.Type) {
        EditorPictureUtils.getCoverDraft(workspaceDraft).firstMessage?.let { collection ->
            EditorPictureUtils.getCoverDraft(workspaceDraft).startEdit()
            // 分支一：封面包含多个 index 时，只保留第一个并清空封面文件
            if (collection.hasPictureCoverParam() && collection.pictureCoverParam.indexesCount > 1) {
                val param = collection.pictureCoverParam.toBuilder()
                param.clearIndexes().addIndexes(0)
                EditorPictureUtils.getCoverDraft(workspaceDraft).ensureFirstBuilder().setOutputFile("")
                    .setOriginalFrameFile("").setPictureCoverParam(param)
            } else {
                // 分支二：按目标类型换算封面的 index
                val param = collection.pictureCoverParam.toBuilder()
                // A cover with no index is given index 0 before conversion, so getIndexes(0)
                // cannot go out of range.
                if (param.indexesCount < 1) {
                    param.addIndexes(0)
                }
                // Only the first index is kept, converted into the target layout's numbering.
                if (toWorkspaceType === Workspace.Type.LONG_PICTURE) {
                    val indexInAtlas: Int = param.getIndexes(0)
                    param.clearIndexes()
                    param.addIndexes(PictureDraftUtils.getIndexInLongPicture(indexInAtlas, workspaceDraft))
                } else {
                    val indexInLong: Int = param.getIndexes(0)
                    param.clearIndexes()
                    param.addIndexes(PictureDraftUtils.getIndexInAtlas(indexInLong, workspaceDraft))
                }
                EditorPictureUtils.getCoverDraft(workspaceDraft).ensureFirstBuilder().setPictureCoverParam(param)
            }
            EditorPictureUtils.getCoverDraft(workspaceDraft).commitEdit()
        }
        Log.i(TAG, "adjustCoverWithWorkspaceChange toWorkspaceType:$toWorkspaceType")
    }

    /**
     * Photo meta is rewritten only when breatheItems is non-empty, using the last fine-tuning
     * params saved in AppPreferences for the target type.
     */
    fun changePhotoMeta(toWorkspaceType: Workspace.Type = workspaceDraft.type, gpuWatermarkCoverFlagList: List<Boolean>?) {
        if(!ArrayUtil.isEmpty(workspaceDraft.videoContext.photoMeta.extras?.breatheItems)) {
            FineTuningDraftUtils.saveFineTuningPhotoMeta(
                workspaceDraft,
                FineTuningDraftUtils.jsonToFineTuningParam(AppPreferences.getFineTuningLastParamJson()),
                toWorkspaceType,
                gpuWatermarkCoverFlagList
            )
        }

        Log.i(TAG,"changePhotoMeta toWorkspaceType:$toWorkspaceType")
    }

    /**
     * Converts a long-picture index to an atlas index, with the source type fixed to LONG_PICTURE.
     */
    fun getIndexInAtlas(index: Int): Int {
        return PictureDraftUtils.getIndexInAtlas(index, workspaceDraft, Workspace.Type.LONG_PICTURE)
    }

    /**
     * Converts an atlas index to a long-picture index, with the source type fixed to ATLAS.
     * movePictureSize and deletePictureSize rely on this.
     */
    fun getIndexInLong(index: Int): Int {
        return PictureDraftUtils.getIndexInLongPicture(index, workspaceDraft, Workspace.Type.ATLAS)
    }

    /**
     * Brings the observable list in line with the draft's segments for the current type. This
     * method only trims and refreshes entries; it never adds them.
     */
    fun updatePictures() {
        val assetSegmentList: List<AssetSegment> =
            PictureDraftUtils.loadAssetSegmentListFromDraft(
                workspaceDraft.type,
                workspaceDraft
            )
        // Removing from the tail keeps the indexes that are still to be visited valid.
        if (assetSegmentList.size < mPictureDraftDataList.size) {
            // 从尾部开始删除多余的数据，避免删除后下标错位
            for (index in mPictureDraftDataList.size - 1 downTo assetSegmentList.size) {
                mPictureDraftDataList.removeAt(index)
            }
        }

        // An entry is refreshed when its segment differs or its file was marked invalid. setItem
        // is called only then, so unchanged entries cause no notification. Indexes where get
        // yields null are skipped.
        for (index in assetSegmentList.indices) {
            val pictureDraftData: PictureDraftData? = mPictureDraftDataList.get(index)
            val assetSegment = assetSegmentList[index]
            if (pictureDraftData != null) {
                var invalidFile = pictureDraftData.assetSegment != assetSegment
                if (!invalidFile) {
                    invalidFile = !pictureDraftData.pictureFileValid
                }
                if (invalidFile) {
                    pictureDraftData.assetSegment = assetSegment
                    pictureDraftData.pictureFileValid = FileUtils.isValidFile(
                        File(assetSegment.file)
                    )
                    mPictureDraftDataList.setItem(index, pictureDraftData)
                }
            }
        }
        Log.i(TAG,"updatePictures")
    }

    companion object {
        private const val TAG = "EditPicturesRepo"
    }
}
