package app.comment.at

import androidx.lifecycle.Observer
import com.zensarel.hlg.ui.detail.cue.AtActivity

/**
 * Observer for hasMore data changes
 * Updates controller when hasMore flag changes
 */
class HasMoreObserver(private val activity: AtActivity) : Observer<Boolean?> {
    /**
     * Null, which is also AtViewModel's initial value, is treated as no more pages.
     */
    override fun onChanged(hasMore: Boolean?) {
        // HASMORE DATA: Update controller with hasMore flag
        AtActivity.controllerOf(activity).hasMore = hasMore ?: false
    }
}
