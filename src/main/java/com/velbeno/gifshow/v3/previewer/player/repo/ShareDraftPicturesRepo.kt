/*
 * Rebuilds preview picture data from a saved workspace draft for sharing. attach gathers the file
 * path of every asset segment in the draft and waits for their sizes to load. Only then does it
 * publish the entries, so they are built after the sizes are available.
 */
package com.velbeno.gifshow.v3.previewer.player.repo

import com.velbeno.gifshow.melrivan.model.Size
import com.velbeno.gifshow.edit.draft.model.workspace.WorkspaceDraft
import com.velbeno.gifshow.edit.previewer.utils.PictureDraftUtils
import com.velbeno.gifshow.util.DebugUtil
import com.velbeno.utility.Log

class ShareDraftPicturesRepo(workspaceDraft: WorkspaceDraft,
                             longPictureSize: ArrayList<com.velbeno.gifshow.melrivan.model.Size>)
    : DraftPicturesRepo(workspaceDraft, longPictureSize, ArrayList<Size>()) {
    override fun attach() {
        super.attach()

        val pictureFileList = arrayListOf<String>()
        val loadAssetSegmentListFromDraft = PictureDraftUtils.loadAssetSegmentListFromDraft(workspaceDraft.type, workspaceDraft)
        loadAssetSegmentListFromDraft.forEach { pictureFileList.add(it.file) }
        loadPictureSizeList(pictureFileList).subscribe({
            mPictureDraftDataList.changeAll(buildPictureDraftDataList(PictureDraftUtils.loadAssetSegmentListFromDraft(workspaceDraft.type, workspaceDraft)))
        }, { DebugUtil.logError(it) })

        // Logs right after subscribing, which can happen before the entries are published.
        Log.i(DRAFT_TAG, "attach")
    }
}
