/*
 * Shows user tag search results in a RecyclerView driven by TagSearchResultUserController, and
 * shares state with the host activity through two activity-scoped view models. onViewCreated first
 * installs the fetcher that the shared view model uses to query the tag API. initRecyclerView then
 * wires up the controller, a scroll listener and LiveData observers that each receive this
 * fragment. Choosing a sticker records it in history, finishes the activity with it and reports an
 * analytics event, while the error view's retry button asks the shared view model to reload.
 */
package com.zensarel.hlg.ui.tagsearch.user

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
import app.tagsearch.model.ErrorStateObserver
import app.tagsearch.model.HasMoreObserver
import app.tagsearch.model.TagSearchViewModel
import app.tagsearch.model.TagUserScrollListener
import app.tagsearch.model.ScrollToTopObserver
import app.tagsearch.model.TitleObserver
import app.tagsearch.model.ToastObserver
import app.tagsearch.model.UserListObserver
import com.alibaba.android.arouter.facade.annotation.Route
import com.zensarel.hlg.ui.NetWorkErrorView
import com.zensarel.hlg.ui.components.detail.RecycleViewAtViewPager2

@Route(
    path = "/app/tagSearch/result/user",
)
class TagSearchResultUserFragment : Fragment() {

    val viewModel: TagSearchViewModel by activityViewModels<TagSearchViewModel>()
    val commonViewModel: TagSearchResultViewModel by activityViewModels<TagSearchResultViewModel>()
    val controller = TagSearchResultUserController()

    fun initRecyclerView() {

        requireView().findViewById<RecycleViewAtViewPager2>(ViewIds.recyclerView).run {
            layoutManager = LinearLayoutManager(activity)
            overScrollMode = View.OVER_SCROLL_NEVER
            itemAnimator = null
            // Seeds the controller with whatever stickers are already loaded, which may be null;
            // later changes arrive through the stickers observer registered below.
            controller.users = viewModel.stickers.value
            controller.clickItem = { sticker ->
                TagSearchHistoryManager.addTagSticker(sticker)
                app.tagsearch.TagSearchRouter.finishWithSticker(requireActivity(), sticker)
                val type = FeedAnalytics.getTypeName(sticker.type)
                val logEventParamBundle = Bundle()
                logEventParamBundle.putString(
                    "tag_name",
                    sticker.name
                )
                logEventParamBundle.putString(
                    "tag_type",
                    type
                )
                if (app.tagsearch.TagSearchRouter.currentTag != null) {
                    // task_id is added only when the router holds a current tag.
                    logEventParamBundle.putString(
                        "task_id",
                        app.tagsearch.TagSearchRouter.currentTag
                    )
                }

                EventReporter.reportLogEvent("TAG_SELECT_DONE", "2130010", logEventParamBundle)
            }
            setController(controller)
            // Forces a first build right after attaching, since the assignments above were made
            // before the controller was set.
            controller.requestModelBuild()
            addOnScrollListener(app.tagsearch.model.TagUserScrollListener(this@TagSearchResultUserFragment))
        }
        // Each observer is tied to viewLifecycleOwner, so it stops receiving updates once the view
        // is destroyed and is registered again with each new view.
        viewModel.state.observe(viewLifecycleOwner, app.tagsearch.model.ErrorStateObserver<Any>(this))
        viewModel.stickers.observe(viewLifecycleOwner, app.tagsearch.model.UserListObserver<Any>(this))
        viewModel.errorMessage.observe(viewLifecycleOwner, app.tagsearch.model.ToastObserver<Any>(this))
        commonViewModel.showEmpty.observe(viewLifecycleOwner, app.tagsearch.model.TitleObserver<Any>(this))
        viewModel.hasMore.observe(viewLifecycleOwner, app.tagsearch.model.HasMoreObserver<Any>(this))
        commonViewModel.searchContent.observe(viewLifecycleOwner, app.tagsearch.model.ScrollToTopObserver<Any>(this))
        requireView().findViewById<com.zensarel.hlg.ui.NetWorkErrorView>(ViewIds.errorContainer).run {
            setTryAgain {
                // Retry only sets the shared reloadTrigger; the reload itself is left to whatever
                // observes it.
                commonViewModel.reloadTrigger.value = true
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(2131493270, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // view may already be null here, hence the safe calls.
        view?.findViewById<RecycleViewAtViewPager2>(ViewIds.recyclerView)?.clear()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Installed before initRecyclerView so the shared view model has a fetcher by the time the
        // list is wired up. Null search text, latitude or longitude are sent as empty strings, and
        // each request passes viewModel.cursor for paging.
        viewModel.fetcher = {
            TagApi.createApi().searchTag(
                commonViewModel.searchContent.value ?: "",
                viewModel.cursor,
                "20",
                2,
                commonViewModel.latitude.value ?: "",
                commonViewModel.longitude.value ?: ""
            )
        }
        initRecyclerView()
    }

    companion object
}
