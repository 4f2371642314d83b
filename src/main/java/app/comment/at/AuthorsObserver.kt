package app.comment.at

import androidx.lifecycle.Observer
import com.zensarel.hlg.model.main.feed.Author
import com.zensarel.hlg.ui.detail.cue.AtActivity

/**
 * Observer for authors data changes
 * Updates controller when author list changes
 */
class AuthorsObserver(private val activity: AtActivity) : Observer<Array<Author>?> {
    /**
     * Null is passed through, so the controller's atAuthors can become null.
     */
    override fun onChanged(it: Array<Author>?) {
        // AUTHORS DATA: Update controller with author list
        AtActivity.controllerOf(activity).atAuthors = it
    }
}
