/*
 * Shows the hashtag ranking screen. It styles a transparent status bar, wires a swipe-refresh
 * layout and an Epoxy list to a view model, and starts the first load. LiveData from the view
 * model drives the list controller, the refresh spinner and the empty and error views. Pulling
 * down or scrolling to the bottom asks the view model to load again, passing a mode code.
 */
package com.zensarel.hlg.ui.rank.hashtag

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.Space
import android.widget.Toast
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelLazy
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.resources.ids.ViewIds as ViewIdResources
import app.api.HashTagRankApi
import com.zensarel.hlg.ui.main.content.feed.common.FeedListState as LoadState
import app.feed.hashtag2.HashTagRankViewModel
import app.common.DisplayUtils as DisplayUtils2
import com.gyf.immersionbar.ImmersionBar as StatusBarStyler
import com.alibaba.android.arouter.facade.annotation.Route
import com.zensarel.hlg.R
import com.zensarel.hlg.ui.NetWorkErrorView
import com.zensarel.hlg.ui.components.EmptyView
import com.zensarel.hlg.ui.components.detail.RecycleViewAtViewPager2

@Route(path = "/app/rank/hashtag")
class HashTagRankingActivity : FragmentActivity() {
    /**
     * The view model is built lazily from this activity's own store and default factory, so it
     * lasts across configuration changes. It is first created when onCreate reads viewModel.
     */
    private val viewModelLazy: Lazy<HashTagRankViewModel> = ViewModelLazy(
        HashTagRankViewModel::class,
        ViewModelStoreProvider(this),
        ViewModelFactoryProvider(this)
    )
    private val viewModel get() = viewModelLazy.value
    private val rankListController = HashTagRankListController()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.hash_tag_rank_activity)
        StatusBarStyler.with(this).apply {
            statusBarDarkFont(true)
            statusBarColor(R.color.trans)
            navigationBarColor(R.color.trans)
            init()
        }

        //保证状态栏高度正常
        findViewById<Space>(ViewIdResources.statusBarSpace).apply {
            // The cast needs the space to sit in a LinearLayout. Its height is set to the real
            // status bar height so content starts below the transparent bar.
            layoutParams = (layoutParams as LinearLayout.LayoutParams).also {
                it.height = DisplayUtils2.getStatusBarHeight(this@HashTagRankingActivity)
            }
        }
        setupRefreshLayout()
        setupRankingList()
        findViewById<AppCompatImageView>(ViewIdResources.back).setOnClickListener {
            onBackPressed()
        }
        // The loader is set before the first load below. It ignores params, reads the page number
        // from the view model's cursor each time it runs and always asks for 20 items.
        viewModel.loader = { params ->
            HashTagRankApi.createService().getHashTagRanking(
                pageNo = viewModel.cursor,
                pageSize = 20
            )
        }
        // The first load uses mode 0, a value separate from the REFRESH (1) and LOAD_MORE (2)
        // codes.
        viewModel.loadRankings(0)
    }

    private fun setupRankingList() {
        findViewById<RecycleViewAtViewPager2>(ViewIdResources.mainList).setController(rankListController)
        // With duplicate filtering on, Epoxy drops models whose ids repeat, such as rows that
        // share a hashtag name.
        rankListController.setFilterDuplicates(true)
        findViewById<RecycleViewAtViewPager2>(ViewIdResources.mainList).apply {
            overScrollMode = View.OVER_SCROLL_NEVER    //关闭滑动到底部的回弹效果
        }

        viewModel.rankings.observe(this, Observer {
            rankListController.list = it
        })
        viewModel.hasMore.observe(this, Observer {
            rankListController.hasMore = it
        })
        viewModel.updateTime.observe(this, Observer {
            rankListController.updateTime = it
        })
        viewModel.listState.observe(this, Observer { state ->
            when (state ?: return@Observer) {
                LoadState.NORMAL -> {
                    findViewById<NetWorkErrorView>(ViewIdResources.errorContainer).visibility = View.GONE
                    findViewById<EmptyView>(ViewIdResources.emptyImage).visibility = View.GONE
                }

                LoadState.EMPTY -> {
                    findViewById<NetWorkErrorView>(ViewIdResources.errorContainer).visibility = View.GONE
                    findViewById<EmptyView>(ViewIdResources.emptyImage).visibility = View.VISIBLE
                }
                // If an error arrives with nothing loaded, the error view is shown. If rankings
                // are already on screen, only a toast appears, and the loaded rows stay visible.
                LoadState.ERROR -> {
                    if (viewModel.rankings.value.isNullOrEmpty()) {
                        findViewById<NetWorkErrorView>(ViewIdResources.errorContainer).visibility = View.VISIBLE
                        findViewById<EmptyView>(ViewIdResources.emptyImage).visibility = View.GONE
                    } else {
                        Toast.makeText(
                            this,
                            R.string.hlg_network_error,
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            }
        })
        findViewById<RecycleViewAtViewPager2>(ViewIdResources.mainList).addOnScrollListener(object :
            RecyclerView.OnScrollListener() {
            // The next page is requested only when all three hold: the list can no longer scroll
            // down, scrolling has come to rest, and the view model reports more data. A null
            // hasMore counts as no more.
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                //当滑动到底部时，请求下一页
                if (!recyclerView.canScrollVertically(1) &&
                    newState == RecyclerView.SCROLL_STATE_IDLE &&
                    viewModel.hasMore.value == true
                ) {
                    viewModel.loadRankings(LOAD_MORE)
                }
                super.onScrollStateChanged(recyclerView, newState)
            }
        })
        // Any non-null message shows the generic network error string; the message text itself is
        // never displayed.
        viewModel.errorMessage.observe(this, Observer {
            it ?: return@Observer
            Toast.makeText(
                this,
                getString(R.string.hlg_network_error),
                Toast.LENGTH_SHORT
            ).show()
        })
    }

    private fun setupRefreshLayout() {
        // The spinner mirrors the view model's refreshing flag. It stops when the view model
        // clears that flag, not when the pull gesture ends.
        viewModel.refreshing.observe(this, Observer {
            findViewById<SwipeRefreshLayout>(ViewIdResources.refreshLayout).isRefreshing = it
        })
        findViewById<SwipeRefreshLayout>(ViewIdResources.refreshLayout).setOnRefreshListener {
            viewModel.loadRankings(REFRESH)
        }
    }
    /**
     * These are the mode codes passed to loadRankings; the first load in onCreate passes 0
     * instead.
     */
    companion object {
        private const val LOAD_MORE = 2
        private const val REFRESH = 1
    }
}
