package app.comment.at

import android.view.View
import com.zensarel.hlg.ui.detail.cue.AtActivity

/**
 * Click listener for close button
 * Finishes the AT activity
 */
class CloseClickListener(private val activity: AtActivity) : View.OnClickListener {
    /**
     * Finishes the AT activity whichever view was clicked.
     */
    override fun onClick(v: View) {
        // CLOSE: Finish activity
        activity.finish()
    }
}
