/*
 * Holds the pictures shown by the editor preview and their original pixel sizes, exposing the
 * workspace type and the built entries as observable values. Subclasses call attach to publish the
 * workspace type, then build entries with buildPictureDraftData. That method picks each picture's
 * size from the long or atlas size list according to the current type. Sizes can be filled lazily
 * by loadPictureSizeList, which reads the files off the calling thread only when the active list
 * is still empty.
 */
package com.velbeno.gifshow.v3.previewer.player.repo

import androidx.lifecycle.MutableLiveData
import app.livedata.list.ListLiveData2
import app.thread.ThreadSchedulers
import com.kuaishou.edit.draft.AssetSegment
import com.kuaishou.edit.draft.EnhanceColorFilter
import com.kuaishou.edit.draft.Workspace
import com.kwai.video.editorsdk2.model.nano.EditorSdk2
import com.velbeno.gifshow.melrivan.model.Size
import com.velbeno.gifshow.edit.previewer.models.EMPTY_ANIMATED_SUB_ASSET_ARRAY
import com.velbeno.gifshow.edit.previewer.models.PrettifyInfo
import com.velbeno.gifshow.util.DebugUtil
import com.velbeno.gifshow.v3.previewer.player.EditorPictureUtils
import com.velbeno.gifshow.v3.previewer.player.data.DraftEnhanceColorFilter
import com.velbeno.gifshow.v3.previewer.player.data.PictureDraftData
import com.velbeno.utility.Log
import io.reactivex.Single

private const val TAG = "PicturesRepo"

abstract class PicturesRepo(
        val workspaceType: Workspace.Type,
        val longOriginPictureSize: ArrayList<com.velbeno.gifshow.melrivan.model.Size> = ArrayList(),
        val atlasOriginPictureSize: ArrayList<com.velbeno.gifshow.melrivan.model.Size> = ArrayList()
) {
    val mCurrentWorkspaceType = MutableLiveData<Workspace.Type>()
    val mPictureDraftDataList: ListLiveData2<PictureDraftData> = ListLiveData2()

    open fun updateAll() {
    }

    open fun attach() {
        mCurrentWorkspaceType.value = workspaceType
        Log.i(TAG, "attach workspaceType:$workspaceType")
    }

    fun buildPictureDraftData(assetSegment: AssetSegment, index: Int = -1,
                              prettifyInfo: PrettifyInfo = PrettifyInfo(),
                              animatedSubAssetArray: Array<EditorSdk2.AnimatedSubAsset> = EMPTY_ANIMATED_SUB_ASSET_ARRAY,
                              atlasIndex: Int = -1)
            : PictureDraftData {
        Log.i(TAG, "buildPictureDraftData index:$index, atlasIndex:$atlasIndex")
        // Example: in LONG_PICTURE with three long sizes, index 2 gets the third size, while index
        // 3 or the default -1 falls through to the else branch.
        val originPictureSize = when {
            -1 < index && index < longOriginPictureSize.size && mCurrentWorkspaceType.value == Workspace.Type.LONG_PICTURE -> longOriginPictureSize[index]
            -1 < index && index < atlasOriginPictureSize.size && mCurrentWorkspaceType.value == Workspace.Type.ATLAS -> atlasOriginPictureSize[index]
            else -> {
                if (mCurrentWorkspaceType.value == Workspace.Type.LONG_PICTURE) {
                    DebugUtil.logError(RuntimeException("buildPictureDraftData error long picture size is null"))
                }
                // Outside long-picture mode a missing index is not logged. SINGLE_PICTURE reuses
                // the first long size, and anything else, including a null type before attach,
                // gets a Size of -1 by -1.
                if (mCurrentWorkspaceType.value == Workspace.Type.SINGLE_PICTURE && longOriginPictureSize.isNotEmpty()) {
                    longOriginPictureSize[0]
                } else {
                    com.velbeno.gifshow.melrivan.model.Size(-1, -1)
                }
            }
        }
        val draftEnhanceColorFilterFromIndex = getDraftEnhanceColorFilterFromIndex(index)

        return PictureDraftData(assetSegment,
                animatedSubAssetArray,
                prettifyInfo = prettifyInfo,
                originPictureSize = originPictureSize,
                draftEnhanceColorFilter = draftEnhanceColorFilterFromIndex
        )
    }

    open fun getFinalPictureSizeList(): List<com.velbeno.gifshow.melrivan.model.Size> {
        Log.i(TAG, "getFinalPictureSizeList")
        return getOriginPictureSizeList()
    }

    fun getOriginPictureSizeList(): List<com.velbeno.gifshow.melrivan.model.Size> {
        Log.i(TAG, "getOriginPictureSizeList mCurrentWorkspaceType:${mCurrentWorkspaceType.value}")
        // A null type before attach counts as non-atlas and yields the long list; callers may cast
        // the result to MutableList and edit it in place.
        return if (mCurrentWorkspaceType.value == Workspace.Type.ATLAS)  atlasOriginPictureSize else longOriginPictureSize
    }

    /**
     * Base default of an empty list and the proto's default filter, used for every index unless a
     * subclass overrides it.
     */
    open fun getDraftEnhanceColorFilterFromIndex(index: Int): DraftEnhanceColorFilter {
        return DraftEnhanceColorFilter(ArrayList(), EnhanceColorFilter.getDefaultInstance())
    }

    // Loaded sizes are appended to the current size list so later calls reuse them
    fun loadPictureSizeList(pictureFileList: List<String>): Single<List<com.velbeno.gifshow.melrivan.model.Size>> {
        val originPictureSizeList = getOriginPictureSizeList()
        Log.i(TAG, "loadPictureSizeList pictureFileList:$pictureFileList")
        // A non-empty list is returned as is, without reading the given files.
        return if (originPictureSizeList.isNotEmpty()) {
            Single.just(originPictureSizeList)
        } else {
            return Single.fromCallable {
                val loadedPictureSizeList = EditorPictureUtils.loadPictureSizeFromFileList(pictureFileList)
                (originPictureSizeList as MutableList<Size>).addAll(loadedPictureSizeList)
                loadedPictureSizeList
            }
                    .subscribeOn(ThreadSchedulers.computationScheduler)
                    .observeOn(ThreadSchedulers.defaultScheduler)
        }
    }
}
