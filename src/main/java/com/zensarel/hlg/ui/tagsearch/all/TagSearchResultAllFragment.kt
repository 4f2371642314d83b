/*
 * Shows the combined tag search results (tags, users, brands, locations, goods) in an Epoxy list,
 * with all view models shared at activity scope. onViewCreated binds the view model's search
 * request to the API, loads page 0, builds the list and its observers, then creates the handler
 * and runnable before observing the search text. That order matters because handle and runnable
 * are lateinit, so resetDebounceTimer only works once they exist. Taps on items record history,
 * report an analytics event and finish the activity with the chosen sticker.
 */
package com.zensarel.hlg.ui.tagsearch.all

import android.os.Bundle
import android.os.Handler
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
import app.tagsearch.TagCreator
import app.tagsearch.TagSearchResultViewModel
import app.tagsearch.TagSearchRouter
import app.tagsearch.brand.click.AllDataObserver
import app.tagsearch.brand.click.FeedStateObserver
import app.tagsearch.brand.click.FooterObserver
import app.tagsearch.brand.click.InitialLoadTask
import app.tagsearch.brand.click.ReloadObserver
import app.tagsearch.brand.click.SearchTextObserver
import app.tagsearch.brand.click.TagSearchResultAllViewModel
import app.tagsearch.brand.click.TagSearchScrollListener
import app.tagsearch.brand.click.ToastObserver
import app.tagsearch.brand.click.UgcTagObserver
import app.tagsearch.model.TagSearchViewModel
import app.feed.state.switchmap.TagSearchResultViewModel as TagListViewModel
import app.tagsearch.location.LocationSearchViewModel
import app.tagsearch.brand.ui.TagSearchViewModel as TagResultViewModel
import app.tagsearch.brand.TagSearchViewModel as SuggestViewModel
import com.airbnb.epoxy.EpoxyRecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.zensarel.hlg.ui.components.detail.RecycleViewAtViewPager2

@Route(path = "/app/tagSearch/result/all")
class TagSearchResultAllFragment : Fragment() {
    /**
     * Each activityViewModels delegate resolves to the activity's instance, so sibling fragments
     * read and write the same state.
     */
    val viewModel: TagSearchResultAllViewModel by activityViewModels()
    val commonViewModel: TagSearchResultViewModel by activityViewModels()
    val selectViewModel: LocationSearchViewModel by activityViewModels()
    val userViewModel: TagSearchViewModel by activityViewModels()
    val resultViewModel: TagResultViewModel by activityViewModels()
    val suggestViewModel: SuggestViewModel by activityViewModels()
    val listViewModel: TagListViewModel by activityViewModels()
    companion object {}
    /**
     * Assigned in onViewCreated; calling resetDebounceTimer earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var handle: Handler
    lateinit var runnable: Runnable

    // 100ms 后执行 runnable，重复调用时重新计时
    fun resetDebounceTimer() {
        // Calls at 0 ms and 60 ms run the runnable once, at about 160 ms, because the second call
        // cancels the first post.
        handle.removeCallbacks(runnable)
        handle.postDelayed(runnable, 100)
    }
    fun initRecycleView() {
        val controller = TagSearchResultAllController().apply {
            // Seeds the controller with whatever data is already loaded, possibly null; later
            // changes arrive through AllDataObserver.
            allData = viewModel.allData.value
            clickItem = { sticker ->
                TagSearchHistoryManager.addTagSticker(sticker)
                TagSearchRouter.finishWithSticker(requireActivity(), sticker)
                val tagType = FeedAnalytics.getTypeName(sticker?.type)
                EventReporter.reportLogEvent(
                    "TAG_SELECT_DONE",
                    "2130010",
                    Bundle().apply {
                        putString("tag_name", sticker?.name)
                        putString("tag_type", tagType)
                        // task_id is added only when a current tag is set, so the event can carry
                        // two or three extras.
                        if (TagSearchRouter.currentTag !=null){putString("task_id", TagSearchRouter.currentTag)} }
                )
            }
            ugcTagClick = { TagCreator().createTag(requireContext(),requireActivity(),it) }//创建标签
            // Each "see all" click writes a route path into the shared keyword LiveData rather
            // than navigating here, leaving the switch to whoever observes it.
            hashTagClickAll = { commonViewModel.keyword.value = "/app/tagSearch/result/hashtag"}
            userClickAll = { commonViewModel.keyword.value = "/app/tagSearch/result/user"}
            locationClickAll = { commonViewModel.keyword.value = "/app/tagSearch/result/location"}
            brandClickAll = { commonViewModel.keyword.value = "/app/tagSearch/result/brand" }
            goodsClickAll = { commonViewModel.keyword.value = "/app/tagSearch/result/goods"}
        }

        //set RecyclerView
        val recyclerView : EpoxyRecyclerView = requireView().findViewById(ViewIds.allLayout)
        recyclerView.apply {
            layoutManager = LinearLayoutManager(activity)
            overScrollMode = View.OVER_SCROLL_NEVER
            // With no item animator, rebuilt models replace rows without change animations.
            itemAnimator = null
            setController(controller)
        }
        // The first build uses the seeded data; the observers below are tied to viewLifecycleOwner
        // and are removed when the view is destroyed.
        controller.requestModelBuild()

        // 设置滚动监听
        recyclerView.addOnScrollListener(TagSearchScrollListener(this@TagSearchResultAllFragment, controller))

        // 状态观察者，处理页面状态
        viewModel.feedState.observe(viewLifecycleOwner, FeedStateObserver(this))

        // 观察数据变化（搜索结果：标签,用户,品牌,地址,货品）
        viewModel.allData.observe(viewLifecycleOwner,AllDataObserver(this, controller)
        )
        // 观察自定义标签
        viewModel.ugcTag.observe(viewLifecycleOwner, UgcTagObserver(controller))

        // search触发重新加载
        commonViewModel.reloadTrigger.observe(viewLifecycleOwner,ReloadObserver(this))

        // 尾部
        viewModel.showFooter.observe(viewLifecycleOwner, FooterObserver(controller))

        // 观察错误信息
        viewModel.errorMessage.observe(viewLifecycleOwner, ToastObserver(this))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false, so the container only supplies layout params and the fragment
        // manager adds the view.
        return inflater.inflate(2131493267, container, false)//最外层布局
    }
    override fun onDestroyView() {
        super.onDestroyView()
        (view?.findViewById<View>(ViewIds.recyclerView) as RecycleViewAtViewPager2?)?.let {
            it.clear()
        }
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // 显式初始化请求方法（绑定具体请求逻辑及参数）
        viewModel.searchRequest = {
            TagApi.createApi().searchAllTags(
                commonViewModel.searchContent.value.orEmpty(),
                commonViewModel.latitude.value.orEmpty(),
                commonViewModel.longitude.value.orEmpty()
            )
        }
        // Runs after searchRequest is assigned, so the first page uses this lambda; a null search
        // text or coordinate is sent as an empty string.
        viewModel.loadPage(0)
        //setup recyclerview
        initRecycleView()
        // The no-argument Handler uses the calling thread's looper, here the main thread.
        handle = Handler()
        runnable = InitialLoadTask(this@TagSearchResultAllFragment)
        // Registered only after handle and runnable are set, so the observer can use them.
        commonViewModel.searchContent.observe(viewLifecycleOwner,SearchTextObserver(this@TagSearchResultAllFragment))
    }
}
