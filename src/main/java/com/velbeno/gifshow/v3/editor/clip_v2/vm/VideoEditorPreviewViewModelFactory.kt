/*
 * Builds only ClipTipsViewModel, giving it a ClipPanelTipsRepo made from the draft's first message
 * cast to Workspace. Any other requested class throws IllegalArgumentException.
 */
package com.velbeno.gifshow.v3.editor.clip_v2.vm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.kuaishou.edit.draft.Workspace
import com.velbeno.gifshow.edit.draft.model.workspace.WorkspaceDraft

class VideoEditorPreviewViewModelFactory(
    private val mWorkspaceDraft: WorkspaceDraft,
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass == ClipTipsViewModel::class.java) {
            // Only message index 0 is read, and it must be a Workspace for the cast to succeed.
            val workspace = mWorkspaceDraft.getMessage(0) as Workspace
            @Suppress("UNCHECKED_CAST")
            return ClipTipsViewModel(ClipPanelTipsRepo(workspace)) as T
        } else {
            throw IllegalArgumentException("Donot Use VideoEditorPreviewViewModelFactory to create non-clipvm")
        }
    }
}
