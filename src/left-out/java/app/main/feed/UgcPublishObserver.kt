/*
 * Shows or hides the publish guide view. A null value hides it; any other value shows it with the
 * width left in the top nav layout beside the tab layout.
 */
package app.main.feed

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import app.resources.ids.ViewIds
import com.zensarel.hlg.model.main.UgcPublish
import com.zensarel.hlg.ui.components.feed.UgcPublishGuideView
import com.zensarel.hlg.ui.components.navigation.TopNavigation
import com.zensarel.hlg.ui.main.content.feed.FeedFragment

class UgcPublishObserver(val fragment: FeedFragment) : Observer<UgcPublish> {
    override fun onChanged(ugcPublish: UgcPublish?) {
        if(ugcPublish == null) {
            fragment.requireView().findViewById<UgcPublishGuideView>(ViewIds.publishUgcButton).hide()
        } else {
            // Example: a 1080 px nav layout with a 700 px tab layout passes 380.
            fragment.requireView().findViewById<UgcPublishGuideView>(ViewIds.publishUgcButton).showPublish(ugcPublish,fragment.requireView().findViewById<ConstraintLayout>(ViewIds.topNavLayout).width - fragment.requireView().findViewById<TopNavigation>(ViewIds.topTabLayout).width)
        }
    }

}
