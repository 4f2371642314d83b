/*
 * Connects the vertical detail pager's events to the fragment, its view models and the header
 * pager. onPageSelected records the previous and new item ids and refreshes channel-switch state.
 * onPageScrolled turns each page and pixel offset into a signed pixel delta that drives the
 * header's fake drag and the shared scroll offset. onPageScrollStateChanged begins that fake drag
 * when movement starts and, on idle, ends it and commits the recorded ids.
 */
package app.detail.charge

import android.widget.Toast
import androidx.appcompat.widget.AppCompatTextView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.log.AppLogger
import com.zensarel.hlg.R
import com.zensarel.hlg.ui.components.detail.viewpager2.NestedScrollViewPager2
import com.zensarel.hlg.ui.detail.DetailFragment
import com.zensarel.hlg.ui.detail.DetailHeaderView
import androidx.viewpager2.widget.ViewPager2

class DetailPageCallback(
    private val verticalPager: NestedScrollViewPager2,
    private val fragment: DetailFragment,
    private val adapter:FeedDetailAdapter
) : ViewPager2.OnPageChangeCallback() {
    /**
     * Pixel offset within currentPage at the previous onPageScrolled; each delta is measured
     * against it.
     */
    private var lastPixelOffset = 0
    private var currentPage = 0
    /**
     * Id selected before the latest onPageSelected, read from nextItemIdLiveData before it is
     * overwritten and passed to updateSelectedFeed on idle.
     */
    private var currentId: String? =null
    private var feedId: String? = null
    private var isDragging = false

    /**
     * Derives one page's extent in pixels, e.g. 300 px at offset 0.3 gives 1000; at offset 0 the
     * ratio would divide by zero, so the pager height is used.
     */
    private fun pageSize(positionOffset: Float, positionOffsetPixels: Int): Float =
        if (positionOffset == 0f) verticalPager.height.toFloat() else positionOffsetPixels.toFloat() / positionOffset

    override fun onPageScrolled(
        position: Int,
        positionOffset: Float,
        positionOffsetPixels: Int
    ) {
        AppLogger.d("feed video pos $position $positionOffsetPixels")
        // The delta is positive when content moves toward earlier pages; on the same page it is
        // previous minus current offset, e.g. 100 then 150 gives -50.
        val delta = if (currentPage == position) {
            // Only while the user drags at the very top of the first item with itemMedia 2, where
            // the pager cannot move back; the branches below pick which hint toast, if any,
            // appears.
            if (fragment.activityViewModel.currentPosition == 0 && positionOffset == 0f && isDragging && fragment.activityViewModel.currentFeed?.itemMedia == 2) {
                if (fragment.activityViewModel.feedDataSource?.classId != "-3" && fragment.activityViewModel.feedDataSource?.classId != "-5" && fragment.fromRoute != "/app/main/beftv") {
                    if (fragment.activityViewModel.shareUrl == "/app/profile/liked/feed") {
                        Toast.makeText(
                            fragment.requireContext(),
                            verticalPager.context.getString(R.string.video_loading_tips),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                } else {
                    if (fragment.requireView().findViewById<SwipeRefreshLayout>(R.id.refreshLayout).isEnabled == false) {
                        Toast.makeText(
                            fragment.requireContext(),
                            verticalPager.context.getString(R.string.load_more_tips),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            }
            (lastPixelOffset - positionOffsetPixels).also {
                lastPixelOffset = positionOffsetPixels
            }.toFloat()
        } else if (position > currentPage) {
            fragment.activityViewModel.scrollingForward = true
            (lastPixelOffset - (positionOffsetPixels + pageSize(positionOffset, positionOffsetPixels).let { it * (position - currentPage).toFloat() })).also {
                lastPixelOffset = positionOffsetPixels
            }
        } else {
            fragment.activityViewModel.scrollingForward = false
            (lastPixelOffset + (pageSize(positionOffset, positionOffsetPixels) * currentPage) - (positionOffsetPixels + (position * pageSize(positionOffset, positionOffsetPixels)))).also {
                lastPixelOffset = positionOffsetPixels
            }
        }

        fragment.activityViewModel.halfScrolledLiveData.value = positionOffset >= 0.5f

        if (fragment.requireView().findViewById<DetailHeaderView>(R.id.detailHeader).viewPager.isFakeDragging) {
            // Moves the header pager by the same fraction of its own height, e.g. a -50 px delta
            // with header 200 and pager 1000 drags it by -10.
            fragment.requireView().findViewById<DetailHeaderView>(R.id.detailHeader).viewPager.fakeDragBy(
                delta * (fragment.requireView().findViewById<DetailHeaderView>(R.id.detailHeader).height / fragment.requireView().findViewById<NestedScrollViewPager2>(
                    R.id.detailVerticalPager).height.toFloat())
            )
        }

        currentPage = position
        fragment.sharedViewModel.scrollOffset.value = delta / fragment.requireView().findViewById<NestedScrollViewPager2>(R.id.detailVerticalPager).height
        fragment.onPageScrolled(
            fragment.requireView().findViewById<NestedScrollViewPager2>(R.id.detailVerticalPager).scrollState,
            position,
            positionOffset
        )
    }

    override fun onPageScrollStateChanged(state: Int) {
        super.onPageScrollStateChanged(state)
        // state 1: dragging
        isDragging = state == 1

        fragment.activityViewModel.scrollState = state
        // state 0: idle
        if (state == 0) {
            // Idle ends the header fake drag, then commits the ids that onPageSelected recorded
            // through updateSelectedFeed.
            fragment.requireView().findViewById<DetailHeaderView>(R.id.detailHeader).viewPager.endFakeDrag()
            fragment.sharedViewModel.expanded.value = false

          fragment.activityViewModel.feedDataSource?.run {
              updateSelectedFeed(currentId, feedId)
              feedId?.let {id->

                resolveChannelSwitcher(id){
                    fragment.sharedViewModel.switchState.value = it
                    AppLogger.info("beftv data switch data=${it.last?.hashTagIndexDto?.hashTagName} ${it.current?.hashTagIndexDto?.hashTagName} ${it.next?.hashTagIndexDto?.hashTagName} ")
                }
            }
            }
        } else {
            // Dragging or settling starts a header fake drag so that onPageScrolled can forward
            // deltas to it.
            fragment.requireView().findViewById<DetailHeaderView>(R.id.detailHeader).viewPager.beginFakeDrag()
            if (fragment.sharedViewModel.switchState.value?.last != null || fragment.sharedViewModel.switchState.value?.next != null) {
                fragment.sharedViewModel.expanded.value = true
            }
        }

    }

    override fun onPageSelected(position: Int) {
        if (position < fragment.activityViewModel.feedList.size) {
            // Pull-to-refresh is allowed only on the first page, and only when the fragment
            // enables it.
            fragment.requireView().findViewById<SwipeRefreshLayout>(R.id.refreshLayout).isEnabled =
                if (fragment.refreshEnable) {
                    position == 0
                } else {
                    false
                }
            feedId = fragment.activityViewModel.feedList[position].itemId

            // Still holds the previous selection here, because the new id is written into
            // nextItemIdLiveData only further down.
            currentId = fragment.activityViewModel.feedDataSource?.nextItemIdLiveData?.value


                // A null previous id means nothing was selected yet, so the first selection leaves
                // selectedFeedIdLiveData untouched.
                if (currentId != null) {

                    fragment.activityViewModel.feedDataSource?.selectedFeedIdLiveData?.value = feedId
                }
                if (currentId != feedId) {
                    fragment.activityViewModel.feedDataSource?.prevItemIdLiveData?.value = currentId
                }
                feedId?.let { id ->
                    fragment.sharedViewModel.keyword.value = id
                    fragment.activityViewModel.feedDataSource?.run {
                        resolveChannelSwitcher(id){
                            fragment.sharedViewModel.switchState.value = it
                            AppLogger.info("beftv data switch data=${it.last?.hashTagIndexDto?.hashTagName} ${it.current?.hashTagIndexDto?.hashTagName} ${it.next?.hashTagIndexDto?.hashTagName} ")
                            fragment.requireView().findViewById<NestedScrollViewPager2>(
                                R.id.detailVerticalPager).setDisableContinueScroll(it.last != null||it.next != null )
                        }
                        addHiddenFeedId(id)
                    }


                }


                // Stores the new id so that the next selection reads it back as the previous one.
                fragment.activityViewModel.feedDataSource?.nextItemIdLiveData?.value = feedId
                (fragment.activityViewModel.shareChannelMap as MutableMap<String, Boolean>).put(
                    fragment.activityViewModel.feedList[position].itemId,
                    false
                )
                fragment.activityViewModel.switchProgress.value = 0
                // During a fake drag the header already follows the scroll, so it is moved
                // directly only otherwise.
                if (!fragment.requireView().findViewById<DetailHeaderView>(R.id.detailHeader).viewPager.isFakeDragging) fragment.requireView().findViewById<DetailHeaderView>(R.id.detailHeader).viewPager.setCurrentItem(position,
                    true)
                fragment.activityViewModel.currentFeedLiveData.value = fragment.activityViewModel.currentFeed
                if (fragment.activityViewModel.fullscreen) {
                    // Shows a 1-based counter, e.g. position 2 of 10 items displays 3/10.
                    fragment.requireView().findViewById<AppCompatTextView>(R.id.aiCollectIndex).text =
                        "猜你想看 ${position + 1}/${fragment.activityViewModel.feedList.size}"
                }


        }
    }

}
