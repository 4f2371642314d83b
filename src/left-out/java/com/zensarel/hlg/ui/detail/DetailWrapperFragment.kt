/*
 * Shows a vertical pager of feeds with a header list and a bottom action bar that follow the
 * current page, all driven by a DetailListViewModel taken from the activity's store. Selecting a
 * page writes that feed's itemId into the parent view model's feedTip, and feedTip observers then
 * rebind the bottom bar, refresh the header adapter, mark refreshing, request more feeds near the
 * end and remove the guide overlay. onViewCreated sets up the pager first, then the header, click
 * listeners and guide. setupGuide records the starting itemId in currentFeedId, which the feedTip
 * observers compare against.
 */
package com.zensarel.hlg.ui.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import app.media.picker.ListScrollHelper
import app.share.comment.ShareDialogLauncher
import app.detail.pager.DetailListViewModel
import app.detail.pager.FeedListAdapter
import app.detail.pager.FeedPagerAdapter
import app.core.DisplayUtils2
import app.core.GuidePrefs
import com.alibaba.android.arouter.facade.annotation.Route
import com.zensarel.hlg.R
import com.zensarel.hlg.base.UserManager
import com.zensarel.hlg.ui.components.detail.UntouchableListView
import com.zensarel.hlg.ui.components.detail.viewpager2.NestedScrollViewPager2
import com.zensarel.hlg.ui.components.feed.CommentImageView
import com.zensarel.hlg.ui.components.guide.DetailGuideView
import androidx.viewpager2.widget.ViewPager2

@Route(path = "/app/detail/wrapper")
class DetailWrapperFragment : Fragment() {
    /**
     * Built from the activity's viewModelStore and factory, so every fragment in the same activity
     * that does the same, such as DetailProfileWrapperFragment, gets this one instance and its
     * feedTip.
     */
    private val viewModel: DetailListViewModel by createViewModelLazy(DetailListViewModel::class, { requireActivity().viewModelStore }, { requireActivity().defaultViewModelProviderFactory })

    /**
     * Empty until setupGuide copies viewModel.itemId into it, and not changed afterwards.
     * Observers compare each new feedTip against it to tell whether the user has left the starting
     * feed.
     */
    private var currentFeedId = ""

    private fun bindClickListeners() {
        requireView().findViewById<LinearLayout>(R.id.shareLayout).setOnClickListener {
            // viewModel.position is a nullable feed, and the let below opens no dialog when it is
            // null.
            val feed  = viewModel.position
            feed?.let {
                ShareDialogLauncher.showFeedDialog(
                    childFragmentManager,
                    requireContext(),
                    it,
                    viewModel.parentViewModel?.emptyTip?.value)
            }
        }
        requireView().findViewById<CommentImageView>(R.id.commentLayout).setClick {
            if(UserManager.requireLogin()){
                // Runs only when UserManager.requireLogin() returns true, and stores the result of
                // toggleLoading() in indexLive.
                viewModel.indexLive.value = viewModel.toggleLoading()
            }
        }

        viewModel.requireParentViewModel().feedTip.observe(viewLifecycleOwner) {
            requireView().findViewById<DetailBottomView>(R.id.bottomView).apply {
                // Binds whatever viewModel.position holds when feedTip changes, not the id that
                // was emitted.
                bindFeed(viewModel.position, viewModel.parentViewModel?.emptyTip?.value)
            }
        }
        viewModel.loading.observe(viewLifecycleOwner) {
            // loading holds a View visibility constant, which is applied both to the four bottom
            // controls and to the mask.
            requireView().findViewById<DetailBottomView>(R.id.bottomView).setContentVisibility(it)
            requireView().findViewById<View>(R.id.bottomMask).visibility = it
        }

        viewModel.feedsWrapper.observe(viewLifecycleOwner){
            // Every feedsWrapper emission, whatever its value, calls refreshLike on the bottom
            // bar.
            requireView().findViewById<DetailBottomView>(R.id.bottomView).refreshLike()
        }
    }

    private fun setupPager() {
        val feeds = viewModel.feeds
        val pagerAdapter = FeedPagerAdapter(feeds, requireActivity())
        requireView().findViewById<NestedScrollViewPager2>(R.id.detailVerticalPager).apply {
            adapter = pagerAdapter
            // Keeps one page on each side of the current one alive.
            offscreenPageLimit = 1
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                // Keeps the header list scrolled in step with the pager
                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                    val s = requireView().findViewById<UntouchableListView>(R.id.headList)
                    // Scrolls by (position + positionOffset) times the list height, minus what
                    // ListScrollHelper.calculateOffset reports for the list. For example, height
                    // 100, position 2, offset 0.5 and a reported 200 give smoothScrollBy(50, 0).
                    s.smoothScrollBy(((position+positionOffset)*requireView().findViewById<UntouchableListView>(R.id.headList).height - ListScrollHelper.calculateOffset(requireView().findViewById<UntouchableListView>(R.id.headList))).toInt(), 0, )
                }

                override fun onPageSelected(position: Int) {
                    // A position past the end of viewModel.feeds leaves feedTip unchanged instead
                    // of indexing out of range.
                    if (position < viewModel.feeds.size) {
                        viewModel.requireParentViewModel().feedTip.value=viewModel.feeds[position].itemId
                    }
                }
            })
        }
        viewModel.feedsLiveData.observe(viewLifecycleOwner) {
            // Hands the adapter viewModel.feeds rather than the emitted value.
            pagerAdapter.setFeeds(viewModel.feeds)
        }
        viewModel.requireParentViewModel().feedTip.observe(viewLifecycleOwner){
            // Any id other than the starting one turns refreshing on. Nothing in this class turns
            // it back off.
            if (it != currentFeedId) {
                viewModel.setRefreshing(true)
            }

            // Loads more feeds once one of the last two is shown
            if(viewModel.feeds.size>=2 &&( it==viewModel.feeds[viewModel.feeds.size - 1].itemId||it==viewModel.feeds[viewModel.feeds.size - 2].itemId)){
                // Only an exact true loads more; a null or false hasMore skips it. With 10 feeds,
                // only the ids at index 8 or 9 reach this check, and a single feed never does.
                if(viewModel.requireParentViewModel().hasMore.value==true){
                    viewModel.requireParentViewModel().loadFeeds(2,2)
                }
            }
        }
        // Opens on the index from toggleLoading() with no animation. The observers above are
        // registered before this runs.
        requireView().findViewById<NestedScrollViewPager2>(R.id.detailVerticalPager).setCurrentItem(viewModel.toggleLoading(),false)
    }

    private fun setupGuide() {
        currentFeedId = viewModel.itemId
        // The guide is added only when GuidePrefs.isGuideShown() returns true.
        if (GuidePrefs.isGuideShown()) {
            // The guide goes on the activity's content root above this fragment's view, so
            // onDestroyView has to remove it explicitly.
            val rootLayout = requireActivity().window.findViewById<View>(android.R.id.content) as ViewGroup
            val detailGuideView = DetailGuideView(requireActivity())
            detailGuideView.setScrollObjectView(requireView().findViewById(R.id.detailVerticalPager))
            // This id lets the observer below and onDestroyView find the guide again.
            detailGuideView.id = R.id.detail_guide
            // Removes the guide once the user has moved to another feed
            viewModel.requireParentViewModel().feedTip.observe(viewLifecycleOwner) {
                val view = rootLayout.findViewById<View>(R.id.detail_guide)
                // Removes the guide only while it is still attached and feedTip has moved off the
                // starting feed, then calls GuidePrefs.dismissGuide().
                if (view != null && it != currentFeedId) {
                    rootLayout.removeView(detailGuideView)
                    GuidePrefs.dismissGuide()
                }
            }
            rootLayout.addView(detailGuideView)

        }
    }

    private fun setupHeader() {
        requireView().findViewById<AppCompatImageView>(R.id.back).setOnClickListener {
            requireActivity().onBackPressed()
        }
        requireView().findViewById<AppCompatImageView>(R.id.more).setOnClickListener {
            val feed = viewModel.position
            // The more dialog opens only for a non-null position.
            feed?.let { viewModel.requireParentViewModel().showMoreDialog(requireActivity(), it) }
        }
        // If the fragment has no context, the header list gets no adapter.
        context?.let {
            val adapter = FeedListAdapter(it, viewModel)

            adapter.setOnFollowClick {
                // A follow click leaves the screen through a back press.
                requireActivity().onBackPressed()
            }

            requireView().findViewById<UntouchableListView>(R.id.headList).apply {
                this.adapter = adapter
                // Starts the header list at the same index the pager opens on.
                setSelection(viewModel.toggleLoading())
            }
            viewModel.requireParentViewModel().feedTip.observe(viewLifecycleOwner){
                 // The header adapter is refreshed on feedTip changes, not on feedsLiveData.
                 adapter.setFeeds(viewModel.feeds)
            }
        }
    }

    companion object

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_detail_wrapper, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupPager()
        setupHeader()
        bindClickListeners()
        setupGuide()

        val layoutParams = requireView().findViewById<DetailHeaderView>(R.id.detailHeader).layoutParams as FrameLayout.LayoutParams
        // Pushes the header below the status bar by using its height as the top margin.
        layoutParams.topMargin = DisplayUtils2.getStatusBarHeight(requireContext())
        requireView().findViewById<DetailHeaderView>(R.id.detailHeader).layoutParams = layoutParams
    }

    override fun onDestroyView() {
        val rootLayout = requireActivity().window.findViewById<View>(android.R.id.content) as? ViewGroup
        // Removes the guide if it is still attached to the content root. The as? cast yields null,
        // and removes nothing, when the content view is not a ViewGroup.
        rootLayout?.findViewById<View>(R.id.detail_guide)?.let { rootLayout.removeView(it) }
        super.onDestroyView()
    }
}
