/*
 * Builds a SharePicturesViewModel for a ViewModelProvider and picks its repository by whether a
 * draft was given. With no draft, a ShareFilePicturesRepo is built from the workspace type, the
 * long-picture sizes and the file paths; with a draft, a ShareDraftPicturesRepo is built from the
 * draft and the sizes. Asking for any other class throws IllegalArgumentException.
 */
package com.velbeno.gifshow.v3.previewer.player.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.kuaishou.edit.draft.Workspace
import com.velbeno.gifshow.melrivan.model.Size
import com.velbeno.gifshow.edit.draft.model.workspace.WorkspaceDraft
import com.velbeno.gifshow.v3.previewer.player.repo.ShareDraftPicturesRepo
import com.velbeno.gifshow.v3.previewer.player.repo.ShareFilePicturesRepo

class PhotosSharePreviewViewModelFactory(
        val workspaceDraft: WorkspaceDraft?,
        val pictureFileList: List<String> = ArrayList(),
        val workspaceType: Workspace.Type,
        val longPictureSizeList: ArrayList<Size> = ArrayList()
    ) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel?> create(modelClass: Class<T>): T {
        if (modelClass == SharePicturesViewModel::class.java) {
            return if(workspaceDraft == null)
                // ArrayList(pictureFileList) gives the repo its own copy of the paths, so later
                // changes to the factory's list do not reach it.
                SharePicturesViewModel(ShareFilePicturesRepo(workspaceType, longPictureSizeList, ArrayList(pictureFileList))) as T
            else SharePicturesViewModel(ShareDraftPicturesRepo(workspaceDraft, longPictureSizeList)) as T
        } else{
            throw IllegalArgumentException("Donot Use PhotosEditorPreviewViewModelFactory to create")
        }
    }
}
