/*
 * Builds a ClipRepo from the editor contract and workspace draft by passing both straight to its
 * constructor.
 */
package com.velbeno.gifshow.v3.editor.clip_v2.repo

import com.velbeno.gifshow.edit.draft.model.workspace.WorkspaceDraft
import com.velbeno.gifshow.v3.editor.EditorHelperContract

object ClipRepoFactory {
  fun createRepo(editContract: EditorHelperContract, workspaceDraft: WorkspaceDraft): ClipRepo {
    return ClipRepo(editContract, workspaceDraft)
  }
}
