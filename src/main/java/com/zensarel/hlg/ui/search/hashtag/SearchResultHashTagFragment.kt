/*
 * Shows hashtag search results in a RecyclerView rendered by SearchResultHashTagController.
 * Results, load state and paging flags come from a hashtag view model, while the keyword and
 * refresh signal come from an activity-scoped search view model. onViewCreated installs the
 * request function and issues the first request before setupViews attaches the list, the paging
 * scroll listener and the observers. The observers switch between the error, empty and list views,
 * and they push hashtags and hasMore into the controller.
 */
package com.zensarel.hlg.ui.search.hashtag

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.core.main.R
import app.resources.ids.ViewIds as ViewIdResources
import app.api.SearchComboApi as SearchResultApi
import com.zensarel.hlg.ui.main.content.feed.common.FeedListState as LoadState
import app.search.SearchHistoryViewModel
import app.feed.hashtag.holder.SearchHashTagViewModel as HashTagSearchViewModel
import com.alibaba.android.arouter.facade.annotation.Route
import com.zensarel.hlg.ui.NetWorkErrorView
import com.zensarel.hlg.ui.components.EmptyView
import com.zensarel.hlg.ui.components.detail.RecycleViewAtViewPager2
import androidx.lifecycle.ViewModelProvider
import android.os.Bundle

@Route(path = "/app/search/result/hashtag")
class SearchResultHashTagFragment:Fragment() {
    /**
     * Lazy, so it is resolved on first access, which happens when onViewCreated assigns
     * requestFunction.
     */
    val hashTagViewModel: HashTagSearchViewModel by lazy {
        // Resolves the view model through the provider that matches the owner type
        val vitaBuilder = g.c.a.b.a(this@SearchResultHashTagFragment)
            .a(g.c.a.e.a(this@SearchResultHashTagFragment))
        when (vitaBuilder.a()) {
            is g.c.a.e.c -> {
                val owner = vitaBuilder.a() as g.c.a.e.c
                g.c.a.b.a(owner).a(owner.a(), null).get(HashTagSearchViewModel::class.java)
            }
            is g.c.a.e.a -> {
                val owner = vitaBuilder.a() as g.c.a.e.a
                g.c.a.b.a(owner).a(HashTagSearchViewModel::class.java, owner.a(), null)
                    .get(HashTagSearchViewModel::class.java)
            }
            is g.c.a.e.b -> {
                g.c.a.b.a(vitaBuilder.a() as g.c.a.e.b).a(null as ViewModelProvider.Factory?)
                    .get(HashTagSearchViewModel::class.java)
            }
        }
    }
    /**
     * Scoped to the activity, so keyword, refreshRequest and canScrollUp are the same instance
     * that other fragments of that activity use.
     */
    val searchViewModel: SearchHistoryViewModel by activityViewModels()
    /**
     * Created once per fragment instance and bound to the newly created RecyclerView in each
     * setupViews call.
     */
    val controller = SearchResultHashTagController()

    private fun setupViews() {
        val recycleView = requireView().findViewById<RecycleViewAtViewPager2>(ViewIdResources.recyclerView)
        recycleView.apply {
            layoutManager = LinearLayoutManager(activity)
            overScrollMode = View.OVER_SCROLL_NEVER
            // Disables item animations, so each model rebuild replaces rows without animation.
            itemAnimator = null
            setController(controller)
            controller.requestModelBuild()
            addOnScrollListener(
                object : RecyclerView.OnScrollListener() {
                    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                        // Loads another page only when the list cannot scroll further down, the
                        // scroll has settled to idle, and the view model reports more. The request
                        // uses argument 2, where the first load uses 0 and a refresh uses 1.
                        if (!recyclerView.canScrollVertically(1)) {
                            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                                if (hashTagViewModel.hasMore.value == true) {
                                    hashTagViewModel.requestHashTags(2)
                                }
                            }
                        }
                        // Runs on every scroll state change and reports whether the list can still
                        // scroll toward the top.
                        searchViewModel.canScrollUp.value = recyclerView.canScrollVertically(-1)
                        super.onScrollStateChanged(recyclerView, newState)
                    }
                },
            )
        }
        hashTagViewModel.apply {
            listState.observe(viewLifecycleOwner) {
                when (it) {
                    LoadState.NORMAL -> {
                        requireView().findViewById<NetWorkErrorView>(ViewIdResources.errorContainer).visibility = View.GONE
                        requireView().findViewById<RecycleViewAtViewPager2>(ViewIdResources.recyclerView).visibility = View.VISIBLE
                        requireView().findViewById<EmptyView>(ViewIdResources.emptyImage).visibility = View.GONE
                    }
                    LoadState.EMPTY -> {
                        requireView().findViewById<RecycleViewAtViewPager2>(ViewIdResources.recyclerView).visibility = View.GONE
                        requireView().findViewById<NetWorkErrorView>(ViewIdResources.errorContainer).visibility = View.GONE
                        requireView().findViewById<EmptyView>(ViewIdResources.emptyImage).visibility = View.VISIBLE
                    }
                    // An error with nothing loaded shows the full error view; with results already
                    // shown, the list stays and only a toast appears.
                    LoadState.ERROR -> {
                        if (hashTags.value.isNullOrEmpty()) {
                            requireView().findViewById<NetWorkErrorView>(ViewIdResources.errorContainer).visibility = View.VISIBLE
                            requireView().findViewById<RecycleViewAtViewPager2>(ViewIdResources.recyclerView).visibility = View.GONE
                            requireView().findViewById<EmptyView>(ViewIdResources.emptyImage).visibility = View.GONE
                        } else {
                            activity?.let { activity ->
                                Toast.makeText(activity, R.string.hlg_network_error, Toast.LENGTH_SHORT).show()
                            }
                        }
                    }
                    else -> {}
                }
            }
            hashTags.observe(viewLifecycleOwner) {
                controller.apply {
                    // Assigning hashTags makes the controller rebuild its models.
                    hashTags = hashTagViewModel.hashTags.value
                }
            }
            // Every refreshRequest emission reloads with argument 1; LiveData also delivers the
            // latest value to a newly attached observer, so a recreated view can trigger this
            // again.
            searchViewModel.refreshRequest.observe(viewLifecycleOwner) {
                hashTagViewModel.requestHashTags(1)
            }
            errorMessage.observe(viewLifecycleOwner) {
                activity?.let { it1 ->
                    Toast.makeText(it1, getString(R.string.hlg_network_error), Toast.LENGTH_SHORT).show()
                }
            }
            hasMore.observe(viewLifecycleOwner) {
                // This forwards the flag for the controller's footer, while the scroll listener
                // reads hasMore directly from the view model.
                controller.hasMore = it
            }
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        return inflater.inflate(R.layout.fragment_search_result_hashtag, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        view?.findViewById<RecycleViewAtViewPager2>(ViewIdResources.recyclerView)?.clear()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The lambda ignores its argument and reads the keyword each time it runs, so later
        // keyword changes apply to later requests. A null keyword is sent as an empty string.
        hashTagViewModel.requestFunction = { _ ->
            SearchResultApi.create().searchHashTags(
                searchViewModel.keyword.value.orEmpty(),
                hashTagViewModel.query,
                2,
                "20",
            )
        }
        // The first request starts before the observers are attached; LiveData passes the latest
        // value to each observer when it attaches, so early results still reach the views.
        hashTagViewModel.requestHashTags(0)
        setupViews()
    }

    companion object {
    }
}
