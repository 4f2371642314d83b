/*
 * Used as an Rx error handler: on any error it asks DraftFileManager to recover a draft. If a
 * draft is recovered, the load-draft dialog is shown. If recovery fails or emits nothing, the
 * camera is launched.
 */
package app.publish.callbacks

import com.zensarel.hlg.ui.publish.CheckKSPostDraft2
import com.velbeno.gifshow.edit.draft.model.DraftFileManager
import io.reactivex.functions.Consumer

class DraftRecoverConsumer(
    val parent: CheckKSPostDraft2
) : Consumer<Throwable> {
    override fun accept(e: Throwable) {
        // firstOrError takes only the first recovered draft. An empty stream becomes an error and
        // goes to RecoverErrorConsumer.
        DraftFileManager.getInstance()
            .recover()
            .firstOrError()
            .subscribe(
                RecoverDraftConsumer(this),
                RecoverErrorConsumer(this)
            )
    }
}
