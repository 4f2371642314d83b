/*
 * Hides the host's screen guide when the observed route equals the channel route; any other value,
 * null included, is ignored.
 */
package app.detail.comment

import androidx.lifecycle.Observer

class ChannelRouteObserver(private val host: ScreenGuideHolder) : Observer<String?> {
    override fun onChanged(it: String?) {
        if (it == "/app/main/beftv/channel") {
            ScreenGuideHolder.hideScreenGuide(host)
        }
    }
}
