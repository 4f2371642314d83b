/*
 * Maps a progress value onto the alpha of the top navigation and the send button, keeping both
 * partly visible.
 */
package app.main.feed

import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.Observer
import app.resources.ids.ViewIds
import com.zensarel.hlg.ui.components.navigation.TopNavigation
import com.zensarel.hlg.ui.main.content.feed.FeedFragment

class ScrollAlphaObserver(val fragment: FeedFragment) : Observer<Float> {

    override fun onChanged(progress: Float) {
        val topNavigation = fragment.requireView().findViewById<TopNavigation>(ViewIds.topTabLayout)
        // Progress 0 gives 0.2 and 1 gives 1.0; for example, 0.5 gives 0.6.
        topNavigation.alpha = (progress * 0.8 + 0.2).toFloat()
        val sendButton = fragment.requireView().findViewById<AppCompatImageView>(ViewIds.sendButton)
        // Ranges from 0.4 to 1.0; 0.5 gives 0.7.
        sendButton.alpha = (progress * 0.6 + 0.4).toFloat()

    }

}
