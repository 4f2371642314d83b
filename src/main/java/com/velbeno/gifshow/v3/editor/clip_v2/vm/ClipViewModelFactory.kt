/*
 * Builds the two clip view models from one editor contract and workspace draft. ClipViewModel gets
 * a repository from ClipRepoFactory. ClipTipsViewModel gets a ClipPanelTipsRepo over the draft's
 * first message, read as a Workspace. Asking for any other class throws IllegalArgumentException.
 */
package com.velbeno.gifshow.v3.editor.clip_v2.vm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.kuaishou.edit.draft.Workspace
import com.velbeno.gifshow.edit.draft.model.workspace.WorkspaceDraft
import com.velbeno.gifshow.v3.editor.EditorHelperContract
import com.velbeno.gifshow.v3.editor.clip_v2.repo.ClipRepoFactory

class ClipViewModelFactory(private val mEditContract: EditorHelperContract, private val mWorkspaceDraft: WorkspaceDraft) :
    ViewModelProvider.Factory {
  override fun <T : ViewModel> create(modelClass: Class<T>): T {
    if (modelClass == ClipViewModel::class.java) {
      @Suppress("UNCHECKED_CAST") return ClipViewModel(ClipRepoFactory.createRepo(mEditContract, mWorkspaceDraft)) as T
    } else if (modelClass == ClipTipsViewModel::class.java) {
      // Message 0 must be a Workspace, or this cast throws ClassCastException.
      val workspace = mWorkspaceDraft.getMessage(0) as Workspace
      val repo = ClipPanelTipsRepo(workspace)

      @Suppress("UNCHECKED_CAST") return ClipTipsViewModel(repo) as T
    }

    throw IllegalArgumentException("Donot Use ClipVMFactory to create non-clipvm")
  }
}
