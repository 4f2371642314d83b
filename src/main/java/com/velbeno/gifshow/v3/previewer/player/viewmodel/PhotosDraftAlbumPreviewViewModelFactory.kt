/*
 * Builds the base PicturesViewModel backed by an AlbumDraftPicturesRepo made from the draft and
 * the long-picture sizes. Requests for any other class throw IllegalArgumentException.
 */
package com.velbeno.gifshow.v3.previewer.player.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.velbeno.gifshow.melrivan.model.Size
import com.velbeno.gifshow.edit.draft.model.workspace.WorkspaceDraft
import com.velbeno.gifshow.v3.previewer.player.repo.AlbumDraftPicturesRepo

class PhotosDraftAlbumPreviewViewModelFactory(
        val workspaceDraft: WorkspaceDraft,
        val longPictureSizeList: ArrayList<Size> = ArrayList(),
    ) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // This is an exact class match, so subclasses such as EditPicturesViewModel are rejected.
        if (modelClass == PicturesViewModel::class.java) {
            return PicturesViewModel(AlbumDraftPicturesRepo(workspaceDraft, longPictureSizeList)) as T
        } else{
            throw IllegalArgumentException("Donot Use PhotosDraftAlbumPreviewViewModelFactory to create")
        }
    }
}
