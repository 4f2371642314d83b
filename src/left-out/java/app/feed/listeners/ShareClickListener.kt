/*
 * Handles a tap on a share button: it marks the button clicked and runs the caller's callback when
 * a feed is present. It then stops the share animation and calls the button's own clickCallback.
 */
package app.feed.listeners

import android.view.View
import com.zensarel.hlg.model.main.feed.Feed
import com.zensarel.hlg.ui.components.feed.ShareImageButton

/**
 * Feed分享点击事件监听器
 */
class ShareClickListener(
    private val shareButton: ShareImageButton,
    private val feed: Feed?,
    private val callback: (() -> Unit)?
) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (!shareButton.hasClicked) {
            shareButton.hasClicked = true
        }
        if (feed != null) {
            callback?.invoke()
        }
        shareButton.shareView?.finishPlaying()
        shareButton.shareView?.playCancelAnimation(false)
        shareButton.clickCallback()
    }
}
