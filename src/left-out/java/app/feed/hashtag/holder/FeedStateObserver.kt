/*
 * Shows exactly one of three views in the hashtag search fragment (network error container, result
 * list or empty image) to match each FeedListState it observes. For EMPTY it also reports a
 * no-result analytics event, but only when the search path is the hashtag result page. For ERROR,
 * the full-screen error replaces the list only when no hashtags are loaded; otherwise the list
 * stays and a toast appears. Each branch calls requireView, which throws if the fragment has no
 * view, so states must arrive only while its view exists.
 */
package app.feed.hashtag.holder

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.lifecycle.Observer
import app.resources.ids.ViewIds
import app.analytics.EventReporter
import com.zensarel.hlg.R
import com.zensarel.hlg.ui.NetWorkErrorView
import com.zensarel.hlg.ui.components.EmptyView
import com.zensarel.hlg.ui.components.detail.RecycleViewAtViewPager2
import com.zensarel.hlg.ui.main.content.feed.common.FeedListState
import com.zensarel.hlg.ui.search.hashtag.SearchResultHashTagFragment

/**
 * Each branch sets all three views, so the screen is right whatever state came before.
 */
class FeedStateObserver<T>(private val fragment : SearchResultHashTagFragment) : Observer<FeedListState> {
    override fun onChanged(value: FeedListState?) {
        when(value){
            FeedListState.NORMAL->{
                val errorView = fragment.requireView().findViewById<NetWorkErrorView>(ViewIds.errorContainer)
                errorView.visibility = View.GONE
                val proceedRecyclerView = fragment.requireView().findViewById<RecycleViewAtViewPager2>(ViewIds.recyclerView)
                proceedRecyclerView.visibility = View.VISIBLE
                val emptyView = fragment.requireView().findViewById<EmptyView>(ViewIds.emptyImage)
                emptyView.visibility = View.GONE
            }
            FeedListState.EMPTY->{
                val proceedRecyclerView = fragment.requireView().findViewById<RecycleViewAtViewPager2>(ViewIds.recyclerView)
                proceedRecyclerView.visibility = View.GONE
                val errorView = fragment.requireView().findViewById<NetWorkErrorView>(ViewIds.errorContainer)
                errorView.visibility = View.GONE
                val emptyView = fragment.requireView().findViewById<EmptyView>(ViewIds.emptyImage)
                emptyView.visibility = View.VISIBLE
                // Other search paths, such as the default "/app/search/result/all", show the empty
                // view but send no event.
                if (fragment.searchViewModel.searchPath.value=="/app/search/result/hashtag"){
                    EventReporter.reportLogEvent("NO_RESULT_CLIENT","2129574", Bundle().apply {
                        putString("tab_name","hashtag")
                        putString("query",fragment.searchActivityViewModel.query.value)
                        putString("search_session_id",fragment.searchViewModel.searchSessionId)
                    })
                }
            }
            FeedListState.ERROR->{

                // A null or empty list means nothing is on screen to keep, so the error container
                // takes over.
                if (fragment.viewModelOf().hashTags.value.isNullOrEmpty()){
                    //No Data
                    val errorView = fragment.requireView().findViewById<NetWorkErrorView>(ViewIds.errorContainer)
                    errorView.visibility = View.VISIBLE
                    val proceedRecyclerView = fragment.requireView().findViewById<RecycleViewAtViewPager2>(ViewIds.recyclerView)
                    proceedRecyclerView.visibility = View.GONE
                    val emptyView = fragment.requireView().findViewById<EmptyView>(ViewIds.emptyImage)
                    emptyView.visibility = View.GONE
                }else{
                    // The toast is skipped when the fragment is not attached to an activity; null
                    // or any other state changes nothing.
                    fragment.activity?.let {act->
                        Toast.makeText(act,R.string.hlg_network_error,Toast.LENGTH_SHORT).show()
                    }

                }
            }
            else->{}
        }
    }

}
