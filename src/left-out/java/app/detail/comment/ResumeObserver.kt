/*
 * Hides the host's screen guide on every emitted value, whatever it is.
 */
package app.detail.comment

import androidx.lifecycle.Observer

class ResumeObserver(private val host: ScreenGuideHolder) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        ScreenGuideHolder.hideScreenGuide(host)
    }
}
