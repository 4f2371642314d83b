/*
 * Album variant of the draft pictures repo. On attach it reads the draft's asset segments and
 * loads picture sizes for their files. When that succeeds, it replaces the picture data list with
 * data built from those segments.
 */
package com.velbeno.gifshow.v3.previewer.player.repo

import android.util.Log
import com.velbeno.gifshow.melrivan.model.Size
import com.velbeno.gifshow.edit.draft.model.workspace.WorkspaceDraft
import com.velbeno.gifshow.edit.previewer.utils.PictureDraftUtils
import com.velbeno.gifshow.util.DebugUtil

class AlbumDraftPicturesRepo(
        workspaceDraft: WorkspaceDraft,
        longPictureSize: ArrayList<Size>

) : DraftPicturesRepo(workspaceDraft, longPictureSize, ArrayList()) {
    override fun attach() {
        super.attach()
        // The segment list is read twice: first for the file paths whose sizes are loaded, then
        // again in the success callback to build the data. An error is only logged, and the list
        // is left unchanged.
        loadPictureSizeList(
                PictureDraftUtils.loadAssetSegmentListFromDraft(workspaceDraft.type, workspaceDraft)
                        .map { it.file }
        )
                .subscribe(
                        { mPictureDraftDataList.changeAll(buildPictureDraftDataList(PictureDraftUtils.loadAssetSegmentListFromDraft(workspaceDraft.type, workspaceDraft))) },
                        { DebugUtil.logError(it) }
                )
        Log.i(TAG, "attach")
    }
}

private const val TAG = "AlbumDraftPicturesRepo"
