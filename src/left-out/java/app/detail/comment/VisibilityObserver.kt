/*
 * Hides the host's screen guide when true is emitted; false is ignored.
 */
package app.detail.comment

import androidx.lifecycle.Observer

class VisibilityObserver(private val host: ScreenGuideHolder) : Observer<Boolean> {
    override fun onChanged(it: Boolean) {
        if (it) {
            ScreenGuideHolder.hideScreenGuide(host)
        }
    }
}
