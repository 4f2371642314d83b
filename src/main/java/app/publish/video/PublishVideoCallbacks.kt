/*
 * Relays keyboard visibility to PublishVideoActivity. A shown keyboard sets the flag to true and
 * ignores the reported height; a hidden keyboard calls onKeyboardHidden.
 */
package app.publish.video

import app.util.KeyboardVisibilityWatcher.KeyboardListener
import com.zensarel.hlg.ui.publish.video.PublishVideoActivity

class PublishVideoCallbacks(private val activity: PublishVideoActivity) : KeyboardListener {
    override fun onKeyboardShown(height: Int) {
        PublishVideoActivity.setKeyboardShown(activity, true)
    }

    override fun onKeyboardHidden() {
        PublishVideoActivity.onKeyboardHidden(activity)
    }
}
