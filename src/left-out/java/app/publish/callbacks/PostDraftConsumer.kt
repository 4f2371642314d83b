/*
 * Receives a workspace draft from an Rx stream and shows the load-draft dialog for the parent's
 * activity.
 */
package app.publish.callbacks

import com.zensarel.hlg.ui.publish.CheckKSPostDraft2
import com.zensarel.hlg.ui.publish.PublishProxyActivity
import com.velbeno.gifshow.edit.draft.model.workspace.WorkspaceDraft
import io.reactivex.functions.Consumer
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class PostDraftConsumer(
    private val parent: CheckKSPostDraft2
) : Consumer<WorkspaceDraft> {
    override fun accept(draft: WorkspaceDraft) {
        // MainScope runs on the main dispatcher, so the dialog is shown on the UI thread whichever
        // thread delivers the draft.
        MainScope().launch {
            PublishProxyActivity.runShowLoadDraftDialog(parent.activity, draft)
        }
    }
}
