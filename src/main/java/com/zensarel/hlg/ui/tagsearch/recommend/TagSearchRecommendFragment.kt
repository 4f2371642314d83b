/*
 * Shows the tag-search recommendation screen: a row of category icons, the search history and an
 * Epoxy list of recommended tags. All three parts are driven by three view models scoped to the
 * host activity. onViewCreated installs the request the recommend view model uses, starts the
 * first load, and then wires the icon row, the history and the list, in that order. Choosing a
 * category or a see-all link does not navigate here; it writes a result path into the shared
 * keyword and sets the input route to the result page. Choosing a tag saves it to history,
 * finishes the activity with it and logs an analytics event.
 */
package com.zensarel.hlg.ui.tagsearch.recommend

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.resources.ids.ViewIds
import app.api.TagApi
import app.common.TagSearchHistoryManager
import app.feed.analytics.FeedAnalytics
import app.analytics.EventReporter
import app.tagsearch.TagSearchInputViewModel
import app.tagsearch.TagSearchResultViewModel
import app.tagsearch.TagSearchRouter
import app.feed.statemap.AllDataObserver
import app.feed.statemap.ClearHistoryClickListener
import app.feed.statemap.ErrorToastObserver
import app.feed.statemap.FeedStateObserver
import app.feed.statemap.FooterObserver
import app.feed.statemap.HistoryObserver
import app.feed.statemap.RetryObserver
import app.feed.statemap.TagSearchRecommendViewModel
import com.airbnb.epoxy.EpoxyRecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.zensarel.hlg.R
import com.zensarel.hlg.ui.NetWorkErrorView
import com.zensarel.hlg.ui.components.search.TagSearchNavigatorItem
import com.zensarel.hlg.ui.tagsearch.all.TagSearchResultAllController

/**
 * Registered with ARouter under this path so the fragment can be created by path lookup.
 */
@Route(path = "/app/tagSearch/recommend")
class TagSearchRecommendFragment : Fragment() {

    /**
     * activityViewModels returns the same instance to every fragment of the activity, so the route
     * and keyword written here are visible to the other search pages.
     */
    val viewModel : TagSearchRecommendViewModel by activityViewModels()

    val inputViewModel: TagSearchInputViewModel by activityViewModels()

    /**
     * Supplies the icon tab definitions, the shared keyword, the reload trigger, and the latitude
     * and longitude passed to the search request.
     */
    val commonViewModel: TagSearchResultViewModel by activityViewModels()

    companion object{

    }
    fun observeHistory() {
        // Observed with viewLifecycleOwner because the history LiveData sits in a global manager
        // object and outlives this fragment's view.
        TagSearchHistoryManager.tagSearchHistoryLiveData.observe(viewLifecycleOwner, HistoryObserver(this))
        requireView().findViewById<AppCompatImageView>(ViewIds.searchDeleteHistory)
            .setOnClickListener(ClearHistoryClickListener)
    }
    fun initIconList(){
        val iconList = requireView().findViewById<TagSearchNavigatorItem>(ViewIds.tagIconList)
        // Every tab but the last gets a separator; with 4 tabs, indices 0 to 2 get one and index 3
        // does not, and a single tab gets none.
        commonViewModel.tabDefinitions.forEachIndexed { index,  it->
            val isNeedSeparator = index < commonViewModel.tabDefinitions.size - 1
            iconList.addItem(isNeedSeparator, it) {
                // Icon types 2..5 open the user, location, brand and goods result pages
                when(it.type){
                    // A type outside 2 to 5 matches no branch, so clicking that icon does nothing.
                    2 ->{
                        // Writing value directly requires the main thread, which holds for this
                        // click callback.
                        commonViewModel.keyword.value = "/app/tagSearch/result/user"
                        inputViewModel.route.value = "/app/tagSearch/result"
                    }
                    3 ->{
                        commonViewModel.keyword.value = "/app/tagSearch/result/location"
                        inputViewModel.route.value = "/app/tagSearch/result"
                    }
                    4 ->{
                        commonViewModel.keyword.value = "/app/tagSearch/result/brand"
                        inputViewModel.route.value = "/app/tagSearch/result"
                    }
                    5 ->{
                        commonViewModel.keyword.value = "/app/tagSearch/result/goods"
                        inputViewModel.route.value = "/app/tagSearch/result"
                    }
                }
            }
        }
    }
    fun initRecycleView(){
        val allController = TagSearchResultAllController().apply {
            isRecommend = true
            // Saves the tag to history first and finishes the activity with it, then logs the name
            // and the type name from FeedAnalytics; the tag is read with safe calls, so a null tag
            // yields null fields.
            clickItem = {
                TagSearchHistoryManager.addTagSticker(it)
                TagSearchRouter.finishWithSticker(requireActivity(), it)
                val type = FeedAnalytics.getTypeName(it?.type)
                EventReporter.reportLogEvent(
                    "TAG_SELECT_DONE",
                    "2130010",
                    Bundle().apply {
                        putString("tag_name", it?.name)
                        putString("tag_type", type)
                        // When no current tag exists, task_id is left out of the bundle rather
                        // than written as null.
                        if (TagSearchRouter.currentTag != null) {
                            putString("task_id", TagSearchRouter.currentTag)
                        }
                    }
                )
            }
            // Seeds the controller with whatever is loaded at this moment, which may still be null
            // just after the first load began; later values arrive through AllDataObserver.
            allData = viewModel.allData.value
            // The five see-all callbacks mirror the icon clicks and add a hashtag page that no
            // icon type reaches.
            hashTagClickAll = {
                inputViewModel.route.value = "/app/tagSearch/result"
                commonViewModel.keyword.value = "/app/tagSearch/result/hashtag"
            }
            userClickAll = {
                inputViewModel.route.value = "/app/tagSearch/result"
                commonViewModel.keyword.value = "/app/tagSearch/result/user"
            }
            locationClickAll = {
                inputViewModel.route.value = "/app/tagSearch/result"
                commonViewModel.keyword.value = "/app/tagSearch/result/location"
            }
            brandClickAll = {
                inputViewModel.route.value = "/app/tagSearch/result"
                commonViewModel.keyword.value = "/app/tagSearch/result/brand"
            }
            goodsClickAll = {
                inputViewModel.route.value = "/app/tagSearch/result"
                commonViewModel.keyword.value = "/app/tagSearch/result/goods"
            }
        }
        requireView().findViewById<EpoxyRecyclerView>(ViewIds.recommendLayout).apply {
            layoutManager = LinearLayoutManager(activity)
            overScrollMode = View.OVER_SCROLL_NEVER
            // A null animator lets rebuilt models replace rows without change animations.
            itemAnimator = null

            setController(allController)
            // Builds once right away so the seeded data shows before any LiveData update.
            allController.requestModelBuild()
        }

        // Every observer is bound to viewLifecycleOwner, so it is removed with the view and added
        // again if the view is recreated.
        viewModel.feedState.observe(viewLifecycleOwner, FeedStateObserver(this))
        viewModel.allData.observe(viewLifecycleOwner, AllDataObserver(this, allController))
        commonViewModel.reloadTrigger.observe(viewLifecycleOwner, RetryObserver(this))
        viewModel.errorMessage.observe(viewLifecycleOwner, ErrorToastObserver(this))

        viewModel.footerLoading.observe(viewLifecycleOwner, FooterObserver(allController))

        requireView().findViewById<NetWorkErrorView>(ViewIds.errorContainer).setTryAgain {
            // Retry loads with 1, while the first load in onViewCreated passes 0.
            viewModel.loadData(1)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        return inflater.inflate(R.layout.fragment_layout_recommend, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // view may already be null at this point, hence the safe calls before clearing the Epoxy
        // list.
        view?.findViewById<EpoxyRecyclerView?>(ViewIds.recommendLayout)?.clear()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Installed before loadData(0) is called; the first query argument is always empty, and a
        // missing latitude or longitude is sent as an empty string.
        viewModel.requestBlock = {
            TagApi.createApi().searchAllTags(
                "",
                commonViewModel.latitude.value ?: "",
                commonViewModel.longitude.value ?: ""
            )
        }
        viewModel.loadData(0)
        // These three steps call requireView, so they must run here, after the view exists.
        initIconList()
        observeHistory()
        initRecycleView()
    }


}
