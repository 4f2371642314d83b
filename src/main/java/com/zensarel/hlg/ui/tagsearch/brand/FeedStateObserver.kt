package com.zensarel.hlg.ui.tagsearch.brand

import android.view.View
import android.widget.Toast
import androidx.lifecycle.Observer
import com.zensarel.hlg.R
import com.zensarel.hlg.ui.NetWorkErrorView
import com.zensarel.hlg.ui.components.detail.RecycleViewAtViewPager2
import com.zensarel.hlg.ui.main.content.feed.common.FeedListState

/**
 * Error with nothing shown: the error view replaces the list; error with stickers shown: a toast.
 * Otherwise the list shows.
 */
class FeedStateObserver(private val fragment: TagSearchResultBrandFragment) : Observer<FeedListState?> {
    override fun onChanged(value: FeedListState?) {
        val view = fragment.view ?: return
        val error = view.findViewById<NetWorkErrorView>(R.id.errorContainer)
        val list = view.findViewById<RecycleViewAtViewPager2>(R.id.recyclerView)
        when (value) {
            FeedListState.ERROR -> if (fragment.viewModel.stickers.value.isNullOrEmpty()) {
                error.visibility = View.VISIBLE
                list.visibility = View.GONE
            } else {
                fragment.activity?.let { Toast.makeText(it, 2131823051, Toast.LENGTH_SHORT).show() }
            }
            null -> {}
            else -> {
                error.visibility = View.GONE
                list.visibility = View.VISIBLE
            }
        }
    }
}
