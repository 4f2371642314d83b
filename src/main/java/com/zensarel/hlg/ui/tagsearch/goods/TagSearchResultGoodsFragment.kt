/*
 * Shows tag-search results for goods in a recycler view fed by a brand controller. It shares two
 * activity-scoped view models with the rest of the search screen. onViewCreated first installs the
 * page-request function on the feed view model, then initRecycleView sets up the list, the
 * controller callbacks and observers that receive this fragment and react to the view models'
 * LiveData. Retrying from the error view only sets the common reload trigger. Picking a tag
 * records it in history, finishes the activity with that sticker and reports an event.
 */
package com.zensarel.hlg.ui.tagsearch.goods

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.zensarel.hlg.ui.NetWorkErrorView
import com.zensarel.hlg.ui.components.detail.RecycleViewAtViewPager2
import com.zensarel.hlg.ui.tagsearch.brand.TagSearchResultBrandController
import app.core.main.R
import app.api.TagApi
import app.common.TagSearchHistoryManager
import app.analytics.EventReporter
import app.feed.analytics.FeedAnalytics
import app.tagsearch.TagCreator
import app.tagsearch.TagSearchResultViewModel as TagSearchCommonViewModel
import app.tagsearch.TagSearchRouter
import app.feed.state.switchmap.FeedStateObserver
import app.feed.state.switchmap.HasMoreObserver
import app.feed.state.switchmap.NetworkErrorObserver
import app.feed.state.switchmap.ScrollToTopObserver
import app.feed.state.switchmap.TagScrollListener
import app.feed.state.switchmap.TagSearchResultViewModel
import app.feed.state.switchmap.TagStickersObserver
import app.feed.state.switchmap.TitleObserver
import app.feed.state.switchmap.UgcTagObserver

/**
 * Registers the fragment with ARouter under this path so it can be created by route instead of by
 * class.
 */
@Route(path = "/app/tagSearch/result/goods")
class TagSearchResultGoodsFragment : Fragment() {


    /**
     * Both view models are scoped to the host activity, so their state is shared with other
     * fragments there and outlives this fragment's view.
     */
    private val viewModelDelegate by activityViewModels<TagSearchResultViewModel>()
    private val commonViewDelegate by activityViewModels<TagSearchCommonViewModel>()
    val viewModel get() = viewModelDelegate
    val commonViewModel get() = commonViewDelegate
    val brandController = TagSearchResultBrandController()
    /**
     * Retrying does no loading itself; it only sets the reload trigger, and whatever observes that
     * trigger does the reload.
     */
    private fun NetWorkErrorView.initView() {
        setTryAgain {
            commonViewModel.reloadTrigger.value = true
        }
    }

    /**
     * Needs a created view, because requireView throws before onCreateView returns; it is called
     * from onViewCreated.
     */
    fun initRecycleView() {
        val recycleView = requireView().findViewById<RecycleViewAtViewPager2>(R.id.recyclerView)
        with(recycleView) {
            layoutManager = LinearLayoutManager(activity)
            overScrollMode = View.OVER_SCROLL_NEVER
            itemAnimator = null
        }
        with(brandController) {
            background = R.drawable.bg_white_8dp_radius
            // Only the current, possibly null, value of tagList is copied here; later changes
            // reach the fragment through the observer registered below.
            data = viewModel.tagList.value
            clickItem = {
                TagSearchHistoryManager.addTagSticker(it)
                TagSearchRouter.finishWithSticker(requireActivity(), it)
                val text = FeedAnalytics.getTypeName(it?.type)
                EventReporter
                    .reportLogEvent(
                        "TAG_SELECT_DONE",
                        "2130010",
                        Bundle().apply {
                            putString("tag_name", it?.name)
                            putString("tag_type", text)
                            // task_id is added only when a current tag exists.
                            TagSearchRouter.currentTag?.let { taskId -> putString("task_id", taskId) }
                        }
                    )
            }
            ugcTagClick = { key ->
                val tagCreator = TagCreator()
                tagCreator.createTag(requireContext(), requireActivity(), key)
            }
        }
        recycleView.setController(brandController)
        // Builds the controller's models once from the data assigned above.
        brandController.requestModelBuild()
        recycleView.addOnScrollListener(TagScrollListener(this))


        viewModel.apply {
            // Observers are tied to viewLifecycleOwner, so they stop when the view is destroyed
            // and are added again when initRecycleView runs for a new view.
            diyTag.observe(
                viewLifecycleOwner,
                UgcTagObserver<Any>(this@TagSearchResultGoodsFragment)
            )
            listState.observe(
                viewLifecycleOwner,
                FeedStateObserver<Any>(this@TagSearchResultGoodsFragment)
            )
            tagList.observe(
                viewLifecycleOwner,
                TagStickersObserver<Any>(this@TagSearchResultGoodsFragment)
            )
        }

        commonViewModel.searchContent.observe(viewLifecycleOwner, ScrollToTopObserver<Any>(this))
        viewModel.apply {
            errorMessage.observe(
                viewLifecycleOwner,
                NetworkErrorObserver<Any>(this@TagSearchResultGoodsFragment)
            )
            hasMore.observe(viewLifecycleOwner, HasMoreObserver<Any>(this@TagSearchResultGoodsFragment))
        }
        commonViewModel.showEmpty.observe(viewLifecycleOwner, TitleObserver<Any>(this))
        requireView().findViewById<NetWorkErrorView>(R.id.errorContainer).initView()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_tag_result_goods, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The view is still attached inside onDestroyView, so the recycler view can be found and
        // cleared here; the safe calls skip a missing view or list.
        view?.findViewById<RecycleViewAtViewPager2>(R.id.recyclerView)?.clear()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each page request searches with the current keyword, cursor and location
        viewModel.searchFunction = { _ ->
            TagApi.createApi().searchTag(
                query = commonViewModel.searchContent.value ?: "",
                pageNo = viewModel.cursor,
                pageSize = "20",
                type = 5,
                latitude = commonViewModel.latitude.value ?: "",
                longitude = commonViewModel.longitude.value ?: ""
            )
        }
        // searchFunction is set before the list and observers are wired. Each request uses a fixed
        // page size of 20 and type 5, and sends a missing query or coordinate as an empty string.
        initRecycleView()
    }

    companion object {
    }
}
