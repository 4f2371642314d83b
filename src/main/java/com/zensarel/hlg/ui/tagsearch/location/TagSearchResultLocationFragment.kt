/*
 * Shows location tag search results in a list fed by two activity-scoped view models:
 * LocationSearchViewModel holds the paging flag, results and hint state, and
 * TagSearchResultViewModel holds the search text and coordinates. onViewCreated sets the paging
 * flag and the request lambda, then builds the list and subscribes the observers. Each onResume
 * may ask for location permission once, recomputes the paging flag and hint, and starts location
 * updates while no coordinates exist.
 */
package com.zensarel.hlg.ui.tagsearch.location

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import com.alibaba.android.arouter.facade.annotation.Route
import com.zensarel.hlg.R
import com.zensarel.hlg.ui.NetWorkErrorView
import com.zensarel.hlg.ui.components.detail.RecycleViewAtViewPager2
import app.api.TagApi
import app.common.TagSearchHistoryManager
import app.analytics.EventReporter
import app.feed.analytics.FeedAnalytics
import app.location.LocationHelper
import app.permission.PermissionHelper
import app.tagsearch.TagCreator
import app.tagsearch.TagSearchResultViewModel
import app.tagsearch.TagSearchRouter
import app.tagsearch.location.FeedStateObserver
import app.tagsearch.location.ErrorToastObserver
import app.tagsearch.location.HasMoreObserver
import app.tagsearch.location.KeywordObserver
import app.tagsearch.location.LoadMoreScrollListener
import app.tagsearch.location.LoadingStateObserver
import app.tagsearch.location.LocationSearchViewModel
import app.tagsearch.location.LocationUpdateObserver
import app.tagsearch.location.LocationsObserver
import app.tagsearch.location.PermissionResultCallback
import app.tagsearch.location.PermissionStateHolder
import app.tagsearch.location.PermissionTipObserver
import app.tagsearch.location.ShowPermissionObserver
import app.tagsearch.location.ShowTitleObserver
import app.tagsearch.location.UgcTagObserver
import kotlin.coroutines.suspendCoroutine

@Route(path = "/app/tagSearch/result/location")
class TagSearchResultLocationFragment : Fragment() {

    val viewModel: LocationSearchViewModel by activityViewModels()
    val commonViewModel: TagSearchResultViewModel by activityViewModels()

    private var locationPermissionRequested = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Paging is enabled when either coordinate is null or empty, e.g. latitude "31.2" with
        // longitude null gives true.
        val shouldEnableLoadMore = commonViewModel.latitude.value.isNullOrEmpty()
                || commonViewModel.longitude.value.isNullOrEmpty()
        viewModel.hasMore = shouldEnableLoadMore
        // The lambda reads search text and coordinates when it is invoked, not now, so coordinates
        // stored later are used; null values become empty strings.
        viewModel.requestBlock = {
            TagApi.createApi().searchTag(
                commonViewModel.searchContent.value ?: "",
                viewModel.keyword,
                "20",
                3,
                commonViewModel.latitude.value ?: "",
                commonViewModel.longitude.value ?: ""
            )
        }
        initRecyclerView()
    }

    /**
     * Created once per fragment instance, so it outlives view recreation; its click callbacks are
     * reassigned on each initRecyclerView call.
     */
    val controller = TagSearchResultLocationController()

    /**
     * Needs an existing view because requireView throws otherwise, which is why it runs from
     * onViewCreated.
     */
    fun initRecyclerView() {
        val recyclerView = requireView().findViewById<RecycleViewAtViewPager2>(R.id.recyclerView)
        recyclerView.setLayoutManager(androidx.recyclerview.widget.LinearLayoutManager(activity))
        recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER)
        recyclerView.setItemAnimator(null)
        // Seeds the controller with cached results before the first build, so a recreated view
        // shows them before LocationsObserver delivers an update.
        controller.locations = viewModel.stickers.value
        // A click records the sticker in history and finishes the activity with it through the
        // router, then reports the selection event.
        controller.clickItem = {
            TagSearchHistoryManager.addTagSticker(it)
            TagSearchRouter.finishWithSticker(requireActivity(), it)
            val type = FeedAnalytics.getTypeName(it?.type)
            val bundle = Bundle()
            bundle.putString("tag_name", it?.name)
            bundle.putString("tag_type", type)
            if (TagSearchRouter.currentTag != null) {
                // task_id is added to the event only when a current tag is set.
                bundle.putString("task_id", TagSearchRouter.currentTag)
            }
            EventReporter.reportLogEvent("TAG_SELECT_DONE", "2130010", bundle)
        }

        // A tap on the user-created tag entry hands it to TagCreator with both the context and the
        // activity.
        controller.ugcTagClick = {
            val tagCreator = TagCreator()
            tagCreator.createTag(requireContext(), requireActivity(), it)
        }

        recyclerView.setController(controller)
        controller.requestModelBuild()

        // 添加滚动监听器
        recyclerView.addOnScrollListener(LoadMoreScrollListener(this))

        // 监听 viewModel 的 diyTag LiveData 变化
        viewModel.diyTag.observe(viewLifecycleOwner, UgcTagObserver(this))

        // All observers use viewLifecycleOwner, so they detach in onDestroyView and are added
        // again for the next view.
        viewModel.state.observe(viewLifecycleOwner, FeedStateObserver(this))
        viewModel.stickers.observe(viewLifecycleOwner, LocationsObserver(this))

        viewModel.errorMessage.observe(viewLifecycleOwner, ErrorToastObserver(this))
        viewModel.endReached.observe(viewLifecycleOwner, HasMoreObserver(this))

        commonViewModel.showEmpty.observe(viewLifecycleOwner, ShowTitleObserver(this))
        commonViewModel.searchContent.observe(viewLifecycleOwner, KeywordObserver(this))

        commonViewModel.loading.observe(viewLifecycleOwner, LoadingStateObserver(this))

        viewModel.hintVisible.observe(viewLifecycleOwner, ShowPermissionObserver(this))
        // Permission state comes from a shared holder object rather than either view model.
        PermissionStateHolder.permissionGranted.observe(viewLifecycleOwner, PermissionTipObserver(this))

        val errorContainer = requireView().findViewById<NetWorkErrorView>(R.id.errorContainer)
        // Retry only sets the shared reloadTrigger; this fragment sends no request itself here.
        errorContainer.setTryAgain {
            commonViewModel.reloadTrigger.value = true
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_tag_search_result_location, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The view may already be null at this point, in which case nothing is cleared.
        view?.findViewById<RecycleViewAtViewPager2>(R.id.recyclerView)?.clear()
    }

    override fun onResume() {
        super.onResume()

        // 检查定位权限
        if (!locationPermissionRequested && PermissionHelper.checkPermission(requireContext(), android.Manifest.permission.ACCESS_FINE_LOCATION)
            != PackageManager.PERMISSION_GRANTED
        ) {
            // The flag is set before requesting, so each fragment instance asks at most once; the
            // result callback ignores its arguments.
            locationPermissionRequested = true
            PermissionHelper.requestPermissionsIfNeeded(
                requireContext(),
                childFragmentManager,
                arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
                { _, _, _, _ ->

                })
        }
        // With both coordinates known, paging is turned off.
        if (!commonViewModel.longitude.value.isNullOrEmpty() && !commonViewModel.latitude.value.isNullOrEmpty()) {
            // 已经获取到经纬度
            viewModel.hasMore = false
        }
        // The hint shows only while paging is on and there are no results, e.g. hasMore true and
        // an empty sticker list gives true.
        viewModel.hintVisible.value = viewModel.hasMore && viewModel.stickers.value.isNullOrEmpty()

        // 开启定位
        if (commonViewModel.longitude.value.isNullOrEmpty() && commonViewModel.latitude.value.isNullOrEmpty()) {
            // 没有经纬度时才开启定位
            LocationHelper.startLocationUpdates(requireContext())
            // Removing earlier observers first stops a new LocationUpdateObserver from being added
            // on every resume; this uses the fragment's lifecycle, not the view's.
            LocationHelper.getLocationLiveData().removeObservers(this)
            LocationHelper.getLocationLiveData().observe(this, LocationUpdateObserver(this))
        }
    }


    /**
     * Suspends until PermissionResultCallback resumes the continuation with the Boolean result for
     * the fine and coarse location permissions.
     */
    suspend fun requestLocationPermission(
        context: Context,
        fragmentManager: FragmentManager
    ): Boolean = suspendCoroutine { continuation ->
        // 定义权限列表
        val permissions = arrayOf(
            android.Manifest.permission.ACCESS_FINE_LOCATION,
            android.Manifest.permission.ACCESS_COARSE_LOCATION
        )

        PermissionHelper.requestPermissionsIfNeeded(
            context,
            fragmentManager,
            permissions = permissions,
            permissionResult = PermissionResultCallback(continuation)
        )
    }

    companion object
}
