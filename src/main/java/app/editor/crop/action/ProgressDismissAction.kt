/*
 * Runs when the wait finishes, fails or is disposed. It cancels the show runnable, held as
 * dismissTask, if it is still pending, then dismisses the progress fragment.
 */
package app.editor.crop.action

import com.velbeno.gifshow.fragment.AttrAnimProgressFragment
import io.reactivex.functions.Action

class ProgressDismissAction(
    private val viewBinder: CropPreActionListener,
    private val dismissTask: Runnable,
    private val fragment: AttrAnimProgressFragment
) : Action {
    override fun run() {
        viewBinder.viewHolder.expandFoldView.removeCallbacks(dismissTask)
        fragment.dismiss()
    }
}
