/*
 * Shows hash tag search results for the keyword held in an activity-scoped view model, and passes
 * a tapped result back through that same view model. When the shared searchText changes, the
 * fragment resets the fragment-scoped list view model and starts a new search. The results it
 * receives go to the Epoxy controller, or an empty view is shown instead. Scrolling near the end
 * asks for more results with the current keyword.
 */
package com.zensarel.hlg.ui.publish.hashtag.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.airbnb.epoxy.EpoxyRecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.zensarel.hlg.R

import app.resources.ids.ViewIds as ViewIdResources
import app.publish.hashtag.listeners.HashTagAddViewModel as HashTagSelectionViewModel
import app.hashtag.topic.HashTagSearchViewModel

/**
 * 搜索话题
 */
@Route(path = "/app/publish/hash_tag_add/search")
class HashTagAddSearchFragment : Fragment() {

    /**
     * Fragment-scoped, so its results last only as long as this fragment; the scroll check also
     * reads its searchResults and searchCount.
     */
    private val listViewModel by viewModels<HashTagSearchViewModel>()
    /**
     * Activity-scoped and shared with other screens of the same activity: searchText is read from
     * here, and picked tags are written to tagLiveData.
     */
    private val keywordViewModel by activityViewModels<HashTagSelectionViewModel>()


    companion object {}

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_hash_tag_add_search, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A tapped row is converted with toHashTag and posted to the shared tagLiveData; this
        // fragment never reads that value back.
        val listController = HashTagSearchListController { hashTag ->
            keywordViewModel.tagLiveData.value = hashTag.toHashTag()
        }

        // Null or blank text is ignored, so the last results stay on screen. Otherwise reset runs
        // before the request, so a new keyword starts from scratch.
        keywordViewModel.searchText.observe(viewLifecycleOwner) { hint ->
            if (hint.isNullOrBlank().not()) {
                listViewModel.reset()
                listViewModel.requestSearchList(hint)
            }
        }

        view.findViewById<EpoxyRecyclerView>(ViewIdResources.searchList).setController(listController)
        val linearLayoutManager = LinearLayoutManager(context)
        view.findViewById<EpoxyRecyclerView>(ViewIdResources.searchList).layoutManager =
            linearLayoutManager

        // An empty result hides the list without updating controller.list, so the controller keeps
        // its previous rows, hidden behind the empty view.
        listViewModel.searchResults.observe(viewLifecycleOwner) { searchList ->
            if (searchList.isEmpty()) {
                view.findViewById<EpoxyRecyclerView>(ViewIdResources.searchList).isVisible = false
                view.findViewById<AppCompatTextView>(ViewIdResources.emptyView).isVisible = true
            } else {
                listController.list = searchList
                view.findViewById<EpoxyRecyclerView>(ViewIdResources.searchList).isVisible = true
                view.findViewById<AppCompatTextView>(ViewIdResources.emptyView).isVisible = false
            }
        }
        view.findViewById<EpoxyRecyclerView>(ViewIdResources.searchList).addOnScrollListener(object :
            RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // Example: with 20 results and searchCount 10, more are requested once the last
                // visible position passes 15 (20 - 10/2), or when the last item is fully visible.
                // This check runs on every scroll-state change.
                val lastShowPosition = linearLayoutManager.findLastVisibleItemPosition()
                val searchList = listViewModel.searchResults.value?.size ?: 0
                // 滑动到接近底部时加载更多
                if (lastShowPosition > (searchList - listViewModel.searchCount / 2) ||
                    linearLayoutManager.findLastCompletelyVisibleItemPosition() == linearLayoutManager.itemCount - 1
                ) {
                    // With no keyword set there is no request; otherwise the current keyword is
                    // searched again.
                    keywordViewModel.searchText.value?.let {
                        listViewModel.requestSearchList(it)
                    }
                }
            }
        })
    }
}
