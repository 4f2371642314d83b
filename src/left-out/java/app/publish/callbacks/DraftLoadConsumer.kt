/*
 * Opens the editor for a loaded workspace draft through the dialog's activity; a null draft throws
 * at t!!.
 */
package app.publish.callbacks

import com.velbeno.gifshow.edit.draft.model.workspace.WorkspaceDraft
import io.reactivex.functions.Consumer

class DraftLoadConsumer(private val dialog: LoadDraftDialog) : Consumer<WorkspaceDraft> {
    override fun accept(t: WorkspaceDraft?) {
        dialog.activity.openEditForDraft(dialog.activity,1,t!!)
    }

}
