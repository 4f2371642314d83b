/*
 * Shows the brand results of a tag search as a list, using two view models that are shared with
 * the rest of the activity. When the view is created, it gives the brand view model a request
 * lambda built from the shared query and coordinates. It then sets up the list with the
 * controller, click callbacks and a scroll listener, and registers LiveData observers tied to the
 * view lifecycle. Tapping a sticker saves it to history, finishes through the router and logs an
 * analytics event.
 */
package com.zensarel.hlg.ui.tagsearch.brand

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.zensarel.hlg.R
import app.api.TagApi
import app.common.TagSearchHistoryManager
import app.analytics.EventReporter
import app.feed.analytics.FeedAnalytics
import com.zensarel.hlg.ui.NetWorkErrorView
import com.zensarel.hlg.ui.components.detail.RecycleViewAtViewPager2
import app.tagsearch.TagCreator
import app.tagsearch.TagSearchResultViewModel
import app.tagsearch.TagSearchRouter
import app.tagsearch.brand.BrandResultScrollListener
import app.tagsearch.brand.FeedStateObserver
import app.tagsearch.brand.HasMoreObserver
import app.tagsearch.brand.ScrollToTopObserver
import app.tagsearch.brand.StickerListObserver
import app.tagsearch.brand.TagSearchViewModel
import app.tagsearch.brand.TitleObserver
import app.tagsearch.brand.ToastMessageObserver
import app.tagsearch.brand.UgcTagObserver

@Route(path = "/app/tagSearch/result/brand")
class TagSearchResultBrandFragment : Fragment() {
    companion object

    /**
     * Both view models are scoped to the activity, so other fragments in it see the same state.
     */
    val viewModel by activityViewModels<TagSearchViewModel>()
    val commonViewModel by activityViewModels<TagSearchResultViewModel>()

    /**
     * The controller belongs to the fragment instance, so it outlives each view and is reused when
     * the view is recreated.
     */
    val controller = TagSearchResultBrandController()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_tag_search_result_brand, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The view is still attached during onDestroyView, so the list can be cleared here; the
        // safe calls skip a missing view or list.
        view?.findViewById<RecycleViewAtViewPager2>(R.id.recyclerView)?.clear()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The lambda reads the query and coordinates each time it runs, so it always uses the
        // latest values; null values are sent as empty strings. It is set before the observers are
        // registered.
        viewModel.searchRequest = { _ ->
            TagApi.createApi().searchTag(
                commonViewModel.searchContent.value ?: "",
                viewModel.currentTagId,
                "20",
                4,
                commonViewModel.latitude.value ?: "",
                commonViewModel.longitude.value ?: ""
            )
        }

        initRecycleView()
    }

    private fun initRecycleView() {
        requireView().findViewById<RecycleViewAtViewPager2>(R.id.recyclerView).apply {
            setLayoutManager(LinearLayoutManager(activity))
            overScrollMode = View.OVER_SCROLL_NEVER
            itemAnimator = null
            controller.background = R.drawable.ic_launcher_background
            // This is only a snapshot and may be null; later lists arrive through the stickers
            // observer.
            controller.data = viewModel.stickers.value
            controller.clickItem = {
                TagSearchHistoryManager.addTagSticker(it)
                TagSearchRouter.finishWithSticker(requireActivity(), it)
                val typeName = FeedAnalytics.getTypeName(it?.type)
                val param = Bundle().apply {
                    putString("tag_name", it?.name)
                    putString("tag_type", typeName)
                    // task_id is only added when the router has a current tag.
                    if (TagSearchRouter.currentTag != null) {
                        putString("task_id", TagSearchRouter.currentTag)
                    }
                }
                EventReporter.reportLogEvent("TAG_SELECT_DONE", "2130010", param)
            }
            controller.ugcTagClick = {
                TagCreator().createTag(requireContext(), requireActivity(), it)
            }
            setController(controller)
            // Models are built only after the controller is attached to the list.
            controller.requestModelBuild()
            addOnScrollListener(BrandResultScrollListener(this@TagSearchResultBrandFragment))

        }
        // These observers stop when the view is destroyed and are registered again for each new
        // view.
        viewModel.diyTag.observe(viewLifecycleOwner, UgcTagObserver<Any>(this))
        viewModel.feedState.observe(viewLifecycleOwner, FeedStateObserver<Any>(this))
        viewModel.stickers.observe(viewLifecycleOwner, StickerListObserver<Any>(this))
        viewModel.errorMessage.observe(viewLifecycleOwner, ToastMessageObserver<Any>(this))
        viewModel.hasMore.observe(viewLifecycleOwner, HasMoreObserver<Any>(this))
        commonViewModel.showEmpty.observe(viewLifecycleOwner, TitleObserver<Any>(this))
        commonViewModel.searchContent.observe(viewLifecycleOwner, ScrollToTopObserver<Any>(this))

        requireView().findViewById<NetWorkErrorView>(R.id.errorContainer).setTryAgain {
            commonViewModel.reloadTrigger.value = true
        }
    }
}
