package app.publish.callbacks

import com.zensarel.hlg.ui.publish.PublishProxyActivity
import com.velbeno.gifshow.edit.draft.model.workspace.WorkspaceDraft
import io.reactivex.functions.Consumer
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class RecoverDraftConsumer(
    private val parent: DraftRecoverConsumer
) : Consumer<WorkspaceDraft> {
    /**
     * Shows the recovered draft's load dialog on the main thread, on the activity reached through
     * parent.parent.
     */
    override fun accept(recoverDraft: WorkspaceDraft) {
        MainScope().launch {
            PublishProxyActivity.runShowLoadDraftDialog(parent.parent.activity, recoverDraft)
        }
    }
}
