/*
 * Keeps a live list of reorder items that mirrors the ATLAS asset segments of a workspace draft,
 * plus one filter info read from that draft and shared by every item. attach calls updateAll,
 * which reloads the filter and rebuilds the whole list with the notify flag. appendUIData,
 * deleteUIData and moveUIData then edit the list in place, and notifyItemAll republishes a copy
 * with the no-notify flag. The album-id queries read the draft's asset messages directly, and
 * savePhotoMeta compares them with the ids recorded on first entry.
 */
package com.velbeno.gifshow.v3.editor.reorder.repo

import com.kuaishou.edit.draft.Asset
import com.kuaishou.edit.draft.Workspace
import com.velbeno.gifshow.edit.draft.DraftGetUtils
import com.velbeno.gifshow.edit.draft.model.workspace.WorkspaceDraft
import com.velbeno.gifshow.edit.previewer.models.PrettifyInfo
import com.velbeno.gifshow.edit.previewer.utils.FineTuningDraftUtils
import com.velbeno.gifshow.edit.previewer.utils.PictureDraftUtils
import com.velbeno.gifshow.edit.previewer.utils.PicturePrettifyDraftUtils
import com.velbeno.gifshow.v3.editor.reorder.data.ReorderDraftData
import com.velbeno.utility.Log
import app.livedata.list.ListLiveData2
import app.shared.photo.meta.edit.ReorderInfo

/**
 * 单一数据源,用于整个排序的生命周期
 */
class ReorderAssetRepo(val workspaceDraft: WorkspaceDraft) {
    val mReorderDraftDataList = ListLiveData2<ReorderDraftData>()//与Draft绑定的数据List

    /**
     * Each item stores a reference to whichever instance is current when it is built;
     * loadFilterInfo replaces the field, so items built earlier keep the old object.
     */
    var mThumbnailPrettifyInfo = PrettifyInfo()//与draft绑定的滤镜信息

    private fun loadFilterInfo() {
        mThumbnailPrettifyInfo = PrettifyInfo()
        PicturePrettifyDraftUtils.fillColorFilterToPrettifyInfo(mThumbnailPrettifyInfo, workspaceDraft)
    }

    fun appendUIData(start: Int, size: Int) {
        // subList throws unless 0 <= start and start + size <= segment count. Unlike updateAll,
        // new items get the default fine-tuning param and reuse the filter info without reloading
        // it.
        PictureDraftUtils.loadAssetSegmentListFromDraft(Workspace.Type.ATLAS, workspaceDraft).subList(start, start + size).forEach {
            val reorderUIData = ReorderDraftData(it, mThumbnailPrettifyInfo, FineTuningDraftUtils.defaultFineTuningParam())
            mReorderDraftDataList.addItem(reorderUIData)
        }
    }

    fun attach() {
        updateAll()
        Log.i(TAG, "attach")
    }

    fun deleteUIData(identifier: String) {
        var index = -1
        // Only the first item with a matching identifier is removed; with no match the list is
        // left unchanged.
        for (i in 0 until mReorderDraftDataList.size) {
            val itemIdentifier = mReorderDraftDataList.value?.list?.get(i)?.assetSegment?.identifier ?: ""
            if (itemIdentifier == identifier) {
                index = i
                break
            }
        }
        if (index >= 0) {
            mReorderDraftDataList.removeAt(index)
        }
    }

    fun detach() {
        Log.i(TAG, "detach")
    }

    /**
     * Linear scan of the draft's assets, returning true on the first albumId match.
     */
    fun exist(albumId: String): Boolean {
        var assetList = DraftGetUtils.getAssetDraft(workspaceDraft).messages
        assetList.forEach { asset ->
            if (asset.albumId == albumId) {
                return true
            }
        }
        return false
    }

    fun getAlbumIdByIdentifier(identifier: String?): String {
        var assetList = DraftGetUtils.getAssetDraft(workspaceDraft).messages
        assetList.forEach { asset ->
            if (asset.identifier == identifier) {
                return asset.albumId
            }
        }
        return ""
    }

    /**
     * A new list is returned, so adding or removing entries does not alter the draft's list; the
     * Asset objects themselves are shared.
     */
    fun getAssetList(): ArrayList<Asset> {
        var assetList = DraftGetUtils.getAssetDraft(workspaceDraft).messages
        return ArrayList(assetList)
    }

    fun getCurrentAssetSegmentCount(): Int {
        return PictureDraftUtils.loadPictureSizeFromDraft(workspaceDraft)
    }

    fun moveUIData(fromPos: Int, toPos: Int) {
        // The moved item is read before the shift overwrites its slot. For example, moving 1 to 3
        // in [A,B,C,D] shifts C and D left to give [A,C,D,D], then writes B at 3 to give
        // [A,C,D,B]. A null entry is skipped, leaving the old value in that slot.
        var from: ReorderDraftData? = mReorderDraftDataList.get(fromPos)
        //列表项移动
        if (fromPos < toPos) {
            for (i in fromPos + 1..toPos) {
                val to: ReorderDraftData? = mReorderDraftDataList.get(i)
                //toItem为空不进行更新
                if (to != null) {
                    mReorderDraftDataList.setItem(i - 1, to)
                }
            }
        } else {
            for (i in fromPos - 1 downTo toPos) {
                val to: ReorderDraftData? = mReorderDraftDataList.get(i)
                if (to != null) {
                    mReorderDraftDataList.setItem(i + 1, to)
                }
            }
        }
        if (from != null) {
            mReorderDraftDataList.setItem(toPos, from)
        }
    }

    fun notifyItemAll() {
        // A fresh list is passed, so changeAll does not receive the live list's own instance.
        val newData = ArrayList(mReorderDraftDataList.value?.list ?: ArrayList());
        mReorderDraftDataList.changeAll(newData, REORDER_ITEM_CHANGE_ALL_NOT_NOTIFY)
    }

    /**
     * Differences are counted by albumId with linear contains checks, and duplicates are counted
     * once per occurrence. For example, first [a,b,c] and current [b,c,d] give one add and one
     * delete.
     */
    fun savePhotoMeta(firstEnterReorderAlbumIdList: ArrayList<String>, isFirstEnter: Boolean) {
        var photoMeta = ReorderInfo()
        val firstEnterAlbumIds = firstEnterReorderAlbumIdList
        var currentPictures = getAssetList()
        var currentAlbumIds = ArrayList<String>(currentPictures.size)
        currentPictures.forEach { currentAlbumIds.add(it.albumId) }
        var deletePictureList = ArrayList<String>()
        firstEnterAlbumIds.forEach { albumId ->
            if (!currentAlbumIds.contains(albumId)) {
                deletePictureList.add(albumId)
            }
        }
        var addPictureList = ArrayList<String>()
        currentAlbumIds.forEach { albumId ->
            if (!firstEnterAlbumIds.contains(albumId)) {
                addPictureList.add(albumId)
            }
        }
        var isAddPictures = addPictureList.size != 0
        var isDeletePictures = deletePictureList.size != 0
        photoMeta.hasAddPicture = isAddPictures
        photoMeta.hasDeletePicture = isDeletePictures
        photoMeta.deletePictureNum = deletePictureList.size
        photoMeta.addPictureNum = addPictureList.size
        photoMeta.isFirstEnter = isFirstEnter
        // Overwrites any reorder info already in the draft.
        workspaceDraft.videoContext.photoMeta.editInfo.reorderInfo = photoMeta
        Log.i(TAG, "savePhotoMeta addPictureNum:" + addPictureList.size + ", deletePictureNum:" + deletePictureList.size)
    }

    fun updateAll() {
        loadFilterInfo()
        val mineAssetSegmentList = PictureDraftUtils.loadAssetSegmentListFromDraft(Workspace.Type.ATLAS, workspaceDraft)
        val uiList = ArrayList<ReorderDraftData>(mineAssetSegmentList.size)
        for (i in mineAssetSegmentList.indices) {
            // Unlike appendUIData, each item keeps its segment's own fine-tuning param.
            val reorderUIData = ReorderDraftData(mineAssetSegmentList[i], mThumbnailPrettifyInfo, mineAssetSegmentList[i].fineTuningParam)
            uiList.add(reorderUIData)
        }
        mReorderDraftDataList.changeAll(uiList, REORDER_ITEM_CHANGE_ALL_NOTIFY)
    }
}
