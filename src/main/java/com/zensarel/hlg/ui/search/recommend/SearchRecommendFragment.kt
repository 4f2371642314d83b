/*
 * Hosts the search recommendation page: the saved history as tags, a clear button, and a
 * two-column grid of hot keywords. onViewCreated wires up the history observer first and then the
 * recommendation list. Views are reached through findCachedViewById, whose cache onDestroyView
 * empties along with the grid's tracker and contents.
 */
package com.zensarel.hlg.ui.search.recommend

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import app.resources.ids.ViewIds as ViewIdResources
import app.common.SearchHistoryManager
import app.search.pager.SearchViewModel
import app.feed.search.recommend.SearchRecommendViewModel
import com.airbnb.epoxy.EpoxyRecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.zensarel.hlg.R
import com.airbnb.epoxy.EpoxyVisibilityTracker

@Route(path = "/app/search/result/recommend")
class SearchRecommendFragment : Fragment() {

    /**
     * Activity-scoped, so setting submittedQuery here or from the history tags reaches whatever
     * else in the activity observes this view model.
     */
    val searchViewModel: SearchViewModel by activityViewModels()

    private val recommendViewModel: SearchRecommendViewModel by viewModels()

    /**
     * It lives as long as the fragment, not the view, so it is detached in onDestroyView and reset
     * before each new attach.
     */
    private val recommendBinder = EpoxyVisibilityTracker()

    // Views looked up by id, kept until the view is destroyed
    private var findViewCache: HashMap<Int, View?>? = null

    /**
     * It observes with viewLifecycleOwner, so the observer stops when the view is destroyed and is
     * added again on the next onViewCreated.
     */
    private fun observeHistory() {
        SearchHistoryManager.searchHistoryLiveData.observe(viewLifecycleOwner, HistoryObserver(this))
        (findCachedViewById(ViewIdResources.searchDeleteHistory) as AppCompatImageView).setOnClickListener(ClearHistoryClickListener)
    }

    private fun setupRecommendList() {
        // Tapping a recommendation submits it as the query and records it through
        // SearchHistoryManager.
        val controller = SearchRecommendController(
            clickListener = { keyword ->
                searchViewModel.submittedQuery.value = keyword
                SearchHistoryManager.addSearchKeyword(keyword)
            }
        )
        recommendBinder.run {
            // This clears the visibility states left over from a previous view before attaching to
            // the new grid.
            clearVisibilityStates()
            attach(findCachedViewById(ViewIdResources.recommendList) as EpoxyRecyclerView)
        }

        (findCachedViewById(ViewIdResources.recommendList) as EpoxyRecyclerView).let {
            it.setController(controller)
            // The span count of 2 lays the keywords out in two columns.
            val gridLayoutManager = GridLayoutManager(context, 2)
            it.layoutManager = gridLayoutManager
        }
        // The fetch starts before observing, and the observer receives the hots once the LiveData
        // holds them.
        recommendViewModel.requestHots()
        recommendViewModel.getHots().observe(viewLifecycleOwner, RecommendObserver(controller))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_search_recommend, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        (findCachedViewById(ViewIdResources.recommendList) as EpoxyRecyclerView?)?.let {
            recommendBinder.detach(it)
            it.clear()
        }
        // Emptying the cache keeps a recreated view from being served views from the destroyed
        // hierarchy.
        clearFindViewByIdCache()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The history must be wired before the grid; both need the view that onCreateView
        // inflated.
        observeHistory()
        setupRecommendList()
    }

    /**
     * This looks up the view once and then serves it from the cache until clearFindViewByIdCache
     * runs.
     */
    fun findCachedViewById(id: Int): View? {
        if (findViewCache == null) {
            findViewCache = HashMap()
        }
        var cachedView = findViewCache!![id]
        if (cachedView == null) {
            // With no view yet or any longer, it returns null without caching anything.
            val root = view ?: return null
            cachedView = root.findViewById<View>(id)
            // An id that is not found is stored as null, so it is looked up again on the next
            // call.
            findViewCache!![id] = cachedView
        }
        return cachedView
    }

    fun clearFindViewByIdCache() {
        findViewCache?.clear()
    }

    companion object
}
