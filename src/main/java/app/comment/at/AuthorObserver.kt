package app.comment.at

import androidx.lifecycle.Observer
import com.zensarel.hlg.model.main.feed.Author
import com.zensarel.hlg.ui.detail.cue.AtActivity

/**
 * Observer for beebee author changes
 * Updates controller when beebee author changes
 */
class AuthorObserver(private val activity: AtActivity) : Observer<Author?> {
    /**
     * Null is forwarded, including the initial null from AtViewModel, so beebee can be cleared.
     */
    override fun onChanged(author: Author?) {
        // BEEBEE DATA: Update controller with beebee author
        AtActivity.controllerOf(activity).beebee = author
    }
}
