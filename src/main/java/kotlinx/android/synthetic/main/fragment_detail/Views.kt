// Views of layout fragment_detail, as the synthetic-view plugin generated them.
package kotlinx.android.synthetic.main.fragment_detail

import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.zensarel.hlg.R
import com.zensarel.hlg.ui.components.detail.NextLayout
import com.zensarel.hlg.ui.components.detail.viewpager2.NestedScrollViewPager2
import com.zensarel.hlg.ui.components.feed.FeedActionLottieImage
import com.zensarel.hlg.ui.components.navigation.TopNavigation
import com.zensarel.hlg.ui.detail.DetailHeaderView
import com.zensarel.hlg.viewpager2.widget.ViewPager2

/**
 * All reads go through requireView(), so they throw IllegalStateException outside the fragment's
 * view lifetime, and each one repeats the search by id.
 */
val Fragment.detailVerticalPager: NestedScrollViewPager2 get() = requireView().findViewById(R.id.detailVerticalPager)
val Fragment.nextLayout: NextLayout get() = requireView().findViewById(R.id.nextLayout)
val Fragment.detailHeader: DetailHeaderView get() = requireView().findViewById(R.id.detailHeader)
val Fragment.backLeft: AppCompatImageView get() = requireView().findViewById(R.id.backLeft)
val Fragment.backRight: AppCompatImageView get() = requireView().findViewById(R.id.backRight)
/**
 * This ViewPager2 is the class imported from the app's own viewpager2 widget package, not
 * androidx's, so code handed this view must expect that class.
 */
val Fragment.headerPager: ViewPager2 get() = requireView().findViewById(R.id.headerPager)
val Fragment.topTabLayout: TopNavigation get() = requireView().findViewById(R.id.topTabLayout)
/**
 * Typed as plain View, so callers needing more than View methods must cast.
 */
val Fragment.befTvTab: View get() = requireView().findViewById(R.id.befTvTab)
val Fragment.aiCollectIndex: AppCompatTextView get() = requireView().findViewById(R.id.aiCollectIndex)
val Fragment.contentLayout: FrameLayout get() = requireView().findViewById(R.id.contentLayout)
/**
 * refreshLayout and statusBarSpace share their names with Fragment properties for other layouts.
 * Importing two such packages makes the name ambiguous, so import only this layout's package.
 */
val Fragment.refreshLayout: SwipeRefreshLayout get() = requireView().findViewById(R.id.refreshLayout)
/**
 * Typed as View here, while fragment_discovery and fragment_message declare their statusBarSpace
 * as Space.
 */
val Fragment.statusBarSpace: View get() = requireView().findViewById(R.id.statusBarSpace)
val Fragment.emojiAnimation: FeedActionLottieImage get() = requireView().findViewById(R.id.emojiAnimation)
