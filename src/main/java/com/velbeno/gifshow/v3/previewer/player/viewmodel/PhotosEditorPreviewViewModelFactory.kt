/*
 * Builds an EditPicturesViewModel for a ViewModelProvider. The draft and both size lists go into a
 * new EditPicturesRepo, while the tab-shown subject and editor context go to the view model, which
 * subscribes to the subject as it is constructed. Any other class throws IllegalArgumentException.
 */
package com.velbeno.gifshow.v3.previewer.player.viewmodel

import android.util.Pair
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.velbeno.gifshow.melrivan.model.Size
import com.velbeno.gifshow.edit.draft.model.workspace.WorkspaceDraft
import com.velbeno.gifshow.v3.EditorManager
import com.velbeno.gifshow.v3.editor.EditorContext
import com.velbeno.gifshow.v3.previewer.player.repo.EditPicturesRepo
import io.reactivex.subjects.PublishSubject

class PhotosEditorPreviewViewModelFactory(
        val workspaceDraft: WorkspaceDraft,
        val longPictureSizeList: ArrayList<Size> = ArrayList(),
        val atlasPictureSizeList: ArrayList<Size> = ArrayList(),
        val tabShownSubject: PublishSubject<Pair<EditorManager.EditorItemModel, Int>>,
        val editorContext: EditorContext
    ) : ViewModelProvider.Factory {

        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            if (modelClass == EditPicturesViewModel::class.java) {
                // Each create call builds a new repo, so view models made by one factory do not
                // share a repo.
                return EditPicturesViewModel(EditPicturesRepo(workspaceDraft, longPictureSizeList, atlasPictureSizeList)
                        , tabShownSubject, editorContext) as T
            } else{
                throw IllegalArgumentException("Donot Use PhotosEditorPreviewViewModelFactory to create")
            }
    }
}
