package app.comment.at

import androidx.lifecycle.Observer
import com.zensarel.hlg.ui.detail.cue.AtActivity

/**
 * Observer for footer visibility changes
 * Updates controller when footer visibility changes
 */
class FooterVisibilityObserver(private val activity: AtActivity) : Observer<Boolean> {
    /**
     * Typed as non-null Boolean, so the observed LiveData must never deliver null.
     */
    override fun onChanged(showFooter: Boolean) {
        // FOOTER DATA: Update controller with footer visibility
        AtActivity.controllerOf(activity).showFooter = showFooter
    }
}
