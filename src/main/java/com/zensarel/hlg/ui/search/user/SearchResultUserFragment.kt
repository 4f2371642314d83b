/*
 * Shows the user results of a search as an Epoxy list, and loads more pages when the list is
 * scrolled to the bottom. The search keyword comes from a view model shared with the host
 * activity, which also carries refresh requests and receives whether the list can still scroll up.
 * A per-fragment SearchUserViewModel does the loading; its users, hasMore and load state are
 * pushed into the controller and into the visibility of the list, error and empty views.
 */
package com.zensarel.hlg.ui.search.user

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.api.SearchComboApi as SearchResultApi
import com.zensarel.hlg.ui.main.content.feed.common.FeedListState as LoadState
import app.search.SearchHistoryViewModel
import app.search.user.SearchUserViewModel
import com.airbnb.epoxy.EpoxyRecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.zensarel.hlg.R
import com.zensarel.hlg.ui.NetWorkErrorView
import com.zensarel.hlg.ui.components.EmptyView
import com.zensarel.hlg.ui.components.detail.RecycleViewAtViewPager2

/**
 * Registered under this ARouter path, so the fragment can be created by path instead of by direct
 * class reference.
 */
@Route(path = "/app/search/result/user")
class SearchResultUserFragment : Fragment() {

    // 按 owner 类型选择 ViewModel 的作用域
    private val viewModel by lazy {
        val vitaBuilder = g.c.a.b.a(this).a(g.c.a.e.a(this))
        when (val owner = vitaBuilder.a()) {
            is g.c.a.e.c -> g.c.a.b.a(owner).a(owner.a(), null).get(SearchUserViewModel::class.java)
            is g.c.a.e.a -> g.c.a.b.a(owner).a(SearchUserViewModel::class.java, owner.a(), null).get(SearchUserViewModel::class.java)
            is g.c.a.e.b -> g.c.a.b.a(owner).a(null as ViewModelProvider.Factory?).get(SearchUserViewModel::class.java)
        }
    }
    val sharedViewModel by activityViewModels<SearchHistoryViewModel>()
    /**
     * Created with the fragment rather than the view, so one controller serves every view this
     * fragment inflates.
     */
    val controller = SearchResultUserController()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_default_post, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        requireView().findViewById<EpoxyRecyclerView>(R.id.recyclerView)?.clear()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Installed before the first loadUsers call below. The lambda reads the shared keyword
        // each time it runs, not once here, and a null keyword is sent as an empty string.
        viewModel.requestBlock = {
            val keyword = sharedViewModel.keyword.value.orEmpty()
            SearchResultApi.create().searchUsers(keyword, viewModel.keyword, 1, "20")
        }
        viewModel.loadUsers(0)
        setupViews()
    }

    fun setupViews() {

        requireView().findViewById<RecycleViewAtViewPager2>(R.id.recyclerView).apply {
            layoutManager = LinearLayoutManager(activity)
            overScrollMode = RecyclerView.OVER_SCROLL_NEVER
            // With no item animator, model rebuilds update rows without change animations.
            itemAnimator = null
            setController(controller)
        }
        // Builds once right away, so the controller renders its current state before any observer
        // delivers data.
        controller.requestModelBuild()

        requireView().findViewById<RecycleViewAtViewPager2>(R.id.recyclerView).addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // 判断是否滑动到底部
                if (!recyclerView.canScrollVertically(1) && newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // 到达底部，加载下一页
                    if (viewModel.hasMore.value == true) {
                        viewModel.loadUsers(2)
                    }
                }

                // 告知父级列表是否还能向上滑动
                sharedViewModel.canScrollUp.value = recyclerView.canScrollVertically(-1)
                super.onScrollStateChanged(recyclerView, newState)
            }
        })


        // **加载状态**
        viewModel.feedListState.observe(viewLifecycleOwner) { state ->
            state?.let {
                // Each handled state shows at most one of the list, error view and empty view; any
                // other state leaves visibility unchanged.
                when (it) {
                    LoadState.NORMAL -> {
                        requireView().findViewById<NetWorkErrorView>(R.id.errorContainer).visibility = View.GONE
                        requireView().findViewById<RecycleViewAtViewPager2>(R.id.recyclerView).visibility = View.VISIBLE
                        requireView().findViewById<EmptyView>(R.id.emptyImage).visibility =View.GONE

                    }
                    LoadState.EMPTY -> {
                        requireView().findViewById<RecycleViewAtViewPager2>(R.id.recyclerView).visibility = View.GONE
                        requireView().findViewById<NetWorkErrorView>(R.id.errorContainer).visibility =View.GONE
                        requireView().findViewById<EmptyView>(R.id.emptyImage).visibility = View.VISIBLE
                    }

                    LoadState.ERROR -> {
                        // A failure with nothing loaded replaces the list with the error view; a
                        // failure after users are shown keeps them visible and only shows a short
                        // toast.
                        if (viewModel.users.value.isNullOrEmpty()){
                            requireView().findViewById<NetWorkErrorView>(R.id.errorContainer).visibility = View.VISIBLE
                            requireView().findViewById<RecycleViewAtViewPager2>(R.id.recyclerView).visibility = View.GONE
                            requireView().findViewById<EmptyView>(R.id.emptyImage).visibility = View.GONE
                        } else {
                            activity?.let {
                                val toast = Toast.makeText(it, R.string.hlg_network_error, Toast.LENGTH_SHORT)
                                toast.show()
                            }
                        }
                    }

                    else -> {

                    }
                }
            }
        }

        // **用户数据更新**
        viewModel.users.observe(viewLifecycleOwner) { _ ->
            controller.users = viewModel.users.value
        }

        // **监听sharedViewModel搜索触发**
        sharedViewModel.refreshRequest.observe(viewLifecycleOwner) {
            // Every emission reloads, including a value already held when the observer is attached
            // with this view.
            viewModel.loadUsers(1)
        }

        // **错误提示**
        viewModel.errorMessage.observe(viewLifecycleOwner) { msg ->
            activity?.let {
                // The message text is not shown; the same network-error string is displayed for
                // any message.
                Toast.makeText(it, getString(R.string.hlg_network_error), Toast.LENGTH_SHORT).show()
            }
        }

        // **noMore同步到Controller**
        viewModel.hasMore.observe(viewLifecycleOwner) { noMore ->
            controller.hasMore = noMore
        }


    }

    companion object
}
