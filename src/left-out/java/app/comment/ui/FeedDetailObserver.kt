/*
 * Shows loaded feed details. While the loading view is visible, it stops the loading animation,
 * hides the loader and reveals the image list. It then always hands the detail, even a null one,
 * to the image list controller.
 */
package app.comment.ui

import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.Observer
import app.resources.ids.ViewIds
import com.zensarel.hlg.model.main.feed.FeedItemDetail
import com.zensarel.hlg.ui.components.detail.RecycleViewAtViewPager2
import com.zensarel.hlg.ui.components.feed.FeedActionLottieImage
import com.zensarel.hlg.ui.detail.image.ImageDetailFragment

class FeedDetailObserver(private val fragment: ImageDetailFragment) : Observer<FeedItemDetail> {
  override fun onChanged(t: FeedItemDetail?) {
    // After the first swap the loader is gone, so later updates skip this block and only reach the
    // controller.
    if (fragment.requireView().findViewById<LinearLayout>(ViewIds.loadingView).visibility == View.VISIBLE) {
      fragment.requireView().findViewById<FeedActionLottieImage>(ViewIds.loadingAnimView).playCancelAnimation(false)
      fragment.requireView().findViewById<LinearLayout>(ViewIds.loadingView).visibility = View.GONE
      fragment.requireView().findViewById<RecycleViewAtViewPager2>(ViewIds.imageRecyclerView).visibility =
        View.VISIBLE
    }
    ImageDetailFragment.getImageListController(fragment).feedItemDetail = t
  }
}
