/*
 * Hashtag tab of the tag search results, sharing activity-scoped view models with sibling screens.
 * onViewCreated first installs the search lambda on TagSearchViewModel, then initRecycleView
 * connects the list controller, LiveData observers, scroll listener and retry button. Data reaches
 * the screen through observers that receive this fragment, while sticker taps run the clickItem
 * callback, which saves history, returns the sticker through the router and logs an analytics
 * event.
 */
package com.zensarel.hlg.ui.tagsearch.hashtag

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.resources.ids.ViewIds
import app.api.TagApi
import app.common.TagSearchHistoryManager
import app.analytics.EventReporter
import app.feed.analytics.FeedAnalytics
import app.tagsearch.TagSearchResultViewModel
import app.tagsearch.TagSearchRouter
import app.tagsearch.brand.ui.TagSearchHasMoreObserver
import app.tagsearch.brand.ui.TagSearchScrollListener
import app.tagsearch.brand.ui.TagSearchScrollToTopObserver
import app.tagsearch.brand.ui.TagSearchStateObserver
import app.tagsearch.brand.ui.TagSearchTagsObserver
import app.tagsearch.brand.ui.TagSearchTitleObserver
import app.tagsearch.brand.ui.TagSearchToastObserver
import app.tagsearch.brand.ui.TagSearchViewModel
import com.alibaba.android.arouter.facade.annotation.Route
import com.zensarel.hlg.R
import com.zensarel.hlg.ui.NetWorkErrorView
import com.zensarel.hlg.ui.components.detail.RecycleViewAtViewPager2

@Route(path = "/app/tagSearch/result/hashtag")
class TagSearchResultHashTagFragment : Fragment() {
    companion object
    val viewModel: TagSearchViewModel by activityViewModels()
    val commonViewModel: TagSearchResultViewModel by activityViewModels()
    /**
     * The controller belongs to the fragment instance rather than its view, so it outlives view
     * recreation and keeps its last properties.
     */
    val controller = TagSearchResultHashTagController()

    fun initRecycleView(){
        val recyclerView = requireView().findViewById<RecycleViewAtViewPager2>(ViewIds.recyclerView)
        recyclerView .apply {
            layoutManager = LinearLayoutManager(activity)
            overScrollMode = View.OVER_SCROLL_NEVER
            // A null item animator means rows switch instantly whenever the controller rebuilds.
            itemAnimator = null
        }
        controller.apply {
            // Seeding with the current stickers shows a list that was already loaded before the
            // stickers observer fires.
            groups = viewModel.stickers.value
            clickItem = { sticker ->
                TagSearchHistoryManager.addTagSticker(sticker)
                TagSearchRouter.finishWithSticker(requireActivity(), sticker)
                val typeName = FeedAnalytics.getTypeName(sticker.type)
                EventReporter.reportLogEvent(
                    "TAG_SELECT_DONE",
                    "2130010",
                    Bundle().apply {
                        putString("tag_name", sticker.name)
                        putString("tag_type", typeName)
                        // task_id is included only when the router has a current tag; otherwise
                        // the event carries just the name and type.
                        TagSearchRouter.currentTag?.let {
                            putString("task_id", it)
                        }
                    }
                )

            }
        }
        // The controller is attached first, and the explicit rebuild then renders whatever
        // properties were set above.
        recyclerView.setController(controller)
        controller.requestModelBuild()
        recyclerView.addOnScrollListener(TagSearchScrollListener(this))
        // Every observer is tied to viewLifecycleOwner, so it is removed when the view is
        // destroyed and added again on the next onViewCreated.
        viewModel.state.observe(viewLifecycleOwner, TagSearchStateObserver(this))
        viewModel.stickers.observe(viewLifecycleOwner, TagSearchTagsObserver(this))
        commonViewModel.showEmpty.observe(viewLifecycleOwner, TagSearchTitleObserver(this))
        viewModel.errorMessage.observe(viewLifecycleOwner, TagSearchToastObserver(this))
        viewModel.hasMore.observe(viewLifecycleOwner, TagSearchHasMoreObserver(this))
        commonViewModel.searchContent.observe(viewLifecycleOwner, TagSearchScrollToTopObserver(this))

        // The retry button does not search directly; it sets reloadTrigger on the shared view
        // model for whatever observes it.
        requireView().findViewById<NetWorkErrorView>(ViewIds.errorContainer).setTryAgain{
            commonViewModel.reloadTrigger.value = true
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
       return inflater.inflate(R.layout.tag_search_fragment_result_tag, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The safe calls skip this step when no view or recycler is found.
        view?.findViewById<RecycleViewAtViewPager2>(ViewIds.recyclerView)?.clear()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The lambda reads the search text, keyword and coordinates each time it runs, not when it
        // is assigned, and a null text or coordinate is sent as an empty string. It is installed
        // before initRecycleView registers the observers.
        viewModel.searchFunction = ({
            TagApi.createApi().searchTag(
                commonViewModel.searchContent.value ?: "",
                viewModel.keyword,
                "20",
                1,
                commonViewModel.latitude.value ?: "",
                commonViewModel.longitude.value ?: ""
            )
        })

        initRecycleView()
    }

}
