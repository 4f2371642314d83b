/*
 * Decides what the expand/fold panel's right button waits for before it goes on. It waits for
 * nothing when the host activity is gone or no crop changed, and for the view model's crop tasks
 * otherwise. While tasks are still running, a non-cancelable progress dialog is scheduled, and
 * ProgressDismissAction tears it down once the wait ends.
 */
package app.editor.crop.action

import com.velbeno.gifshow.fragment.AttrAnimProgressFragment
import com.velbeno.gifshow.v3.widget.ExpandFoldHelperView
import com.velbeno.utility.Log
import io.reactivex.Observable
import io.reactivex.Single

class CropPreActionListener(
    val viewHolder: CropViewHolder
) : ExpandFoldHelperView.PreActionListener {

    override fun onPreRightBtnClicked(): Observable<Any> {
        return (if (viewHolder.fragment.activity == null) {
            Single.just(Any())
        } else if (viewHolder.viewModel.isTaskProcessing()) {
            val fragment = AttrAnimProgressFragment().apply {
                isCancelable = false
            }
            val showRunnable = ProgressShowRunnable(this, fragment)
            // With the 300 ms delay, a wait that ends sooner never shows the dialog, because the
            // finally action removes the pending post.
            viewHolder.expandFoldView.postDelayed(showRunnable, 300L)
            Log.i("CropViewBinder", "onPreRightBtnClicked has task processing show progress")
            viewHolder.viewModel.waitAllTaskComplete().doFinally(
                ProgressDismissAction(this, showRunnable, fragment)
            )
        } else if (viewHolder.viewModel.isAllTaskFinished()) {
            Log.i("CropViewBinder", "onPreRightBtnClicked all crop task finished, save crop results")
            viewHolder.viewModel.waitAllTaskComplete()
        } else {
            Log.i("CropViewBinder", "onPreRightBtnClicked no crop change this time")
            Single.just(Any())
        }).toObservable()
    }

    override fun onPreLeftBtnClicked(): Observable<Any> {
        return super.onPreLeftBtnClicked()
    }
}
