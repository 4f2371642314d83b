/*
 * Supplies preview picture data for share flows that start from plain image file paths rather than
 * a draft. The base class receives the long-picture sizes and an empty atlas list. Both attach and
 * updatePictureWithoutDraft turn each path into a PictureDraftData whose size is looked up by the
 * path's position, then publish the whole list at once.
 */
package com.velbeno.gifshow.v3.previewer.player.repo

import com.kuaishou.edit.draft.Workspace
import com.velbeno.gifshow.activity.share.player.PreviewPlayer
import com.velbeno.gifshow.melrivan.model.Size
import com.velbeno.gifshow.v3.previewer.player.EditorPictureUtils
import com.velbeno.gifshow.v3.previewer.player.data.PictureDraftData
import com.velbeno.utility.Log

class ShareFilePicturesRepo(workspaceType: Workspace.Type,
                            longPictureSize: ArrayList<com.velbeno.gifshow.melrivan.model.Size>,
                            private val pictureFileList: MutableList<String>)
    : PicturesRepo(workspaceType, longPictureSize, ArrayList()) {
    override fun attach() {
        // Must run first: it sets the current workspace type that buildPictureDraftData reads to
        // pick the size list.
        super.attach()
        val draftPictureDataList = ArrayList<PictureDraftData>()
        pictureFileList.forEachIndexed { index, _ ->
            draftPictureDataList.add(buildPictureDraftData(EditorPictureUtils.getAssetSegmentWithAbsolutePath(pictureFileList[index])
            , index))
        }

        mPictureDraftDataList.changeAll(draftPictureDataList)
        Log.i(FILE_TAG, "attach index:${pictureFileList.size}, pictureFileList:$pictureFileList")
    }

    fun updatePictureWithoutDraft(pictureInfoList: List<PreviewPlayer.VideoInfo>) {
        // 更新PicturesRepo状态
        (getOriginPictureSizeList() as MutableList<Size>).apply {
            clear()
            addAll(pictureInfoList.map { it.mSize })
        }
        pictureFileList.clear()
        pictureFileList.addAll(pictureInfoList.map { it.mPhotoFilePath })

        // 更新mPictureDraftDataList状态
        val draftPictureDataList = ArrayList<PictureDraftData>()
        pictureFileList.forEachIndexed { index, _ ->
            draftPictureDataList.add(buildPictureDraftData(EditorPictureUtils.getAssetSegmentWithAbsolutePath(pictureFileList[index])
                    , index))
        }
        mPictureDraftDataList.changeAll(draftPictureDataList)
        Log.i(FILE_TAG, "updatePictureWithoutDraft index:${pictureFileList.size}, pictureFileList:$pictureFileList")
    }
}
