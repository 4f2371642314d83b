/*
 * Shows the recommended-location list for adding a place to a post, gated on the fine-location
 * permission and on a device fix. Once the view exists it wires the history search bar, the Epoxy
 * list and the LiveData observers, then asks for permission. While permission is held, each resume
 * starts location updates behind a loading dialog, and a fix loads page 0 of recommendations
 * through the shared view model. The view model's waitingForLocation flag and the controller's tip
 * row carry the missing-permission or failed-fix state, and tapping the tip retries location.
 */
package com.zensarel.hlg.ui.publish.poi.recommend

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.airbnb.epoxy.EpoxyRecyclerView
import com.zensarel.hlg.R
import app.common.LocationHistoryManager
import app.location.LocationHelper
import app.permission.PermissionHelper
import com.zensarel.hlg.ui.components.dialog.HlgLoadingDialog
import app.publish.poi.location.LocationAddViewModel
import app.location.model.HasMoreObserver
import app.location.model.HistoryClearClickListener
import app.location.model.LocationHistoryObserver
import app.location.model.LocationRecommendScrollListener
import app.location.model.PermissionResultCallback
import app.location.model.PermissionStateObserver
import app.location.model.PermissionVisibilityObserver
import app.location.model.RecommendLocationsObserver
import app.tagsearch.location.PermissionStateHolder
import kotlin.coroutines.suspendCoroutine

/**
 * @see LocationAddViewModel
 */
class LocationAddRecommendFragment : Fragment() {
    /** The view with this id, as the synthetic view accessors of its helpers look it up. */
    fun `_$_findCachedViewById`(id: Int): View? = view?.findViewById(id)

    /**
     * Starts with showPermissionItem true, so the permission tip is the first row drawn.
     */
    val controller = LocationListController()
    /**
     * Scoped to the host activity, so waitingForLocation, locations and selectedLocation are
     * shared with anything else using that activity's LocationAddViewModel.
     */
    val viewModel: LocationAddViewModel by activityViewModels()
    /**
     * Lazy because it needs requireContext, which works only once the fragment is attached;
     * requestLocation first creates it.
     */
    private val loadingDialog: HlgLoadingDialog by lazy {
        HlgLoadingDialog(requireContext(), "定位中", false)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_location_recommend, container, false)
    }

    /**
     * Runs when a transaction shows or hides the fragment. On showing, it re-derives the waiting
     * flag, and if permission is held but no fix is cached, it turns the tip into a retry button.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            val location = LocationHelper.getLocationLiveData().value
            val hasPermission = hasLocationPermission()
            // True if the cached fix has either coordinate; a null fix gives false, since both
            // safe calls yield null.
            val hasLocation = location?.latitude != null || location?.longitude != null
            viewModel.waitingForLocation.value = !hasPermission
            if (hasPermission && !hasLocation) {
                controller.showPermissionItem = true
                controller.tipTitle = getString(R.string.allow_location)
                controller.clickPermissionItem = {
                    requestLocation()
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // 页面可见的时候请求定位数据
        val hasPermission = hasLocationPermission()
        // Without permission the view model is told to wait; with it, a fresh fix is requested on
        // every resume, so the loading dialog shows each time the fragment returns.
        viewModel.waitingForLocation.value = !hasPermission
        if (hasPermission) {
            requestLocation()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // These steps look views up with requireView, so they only work once the view exists.
        bindSearchBar()
        setupRecyclerView()
        observeState()
        requestLocationPermission()
    }

    /**
     * Asks only for fine location, and only when it is not already granted. When every result is
     * granted, it clears the waiting flag and calls requestData with 0 directly, without a new
     * fix.
     */
    private fun requestLocationPermission() {
        if (!hasLocationPermission()) {
            PermissionHelper.requestPermissionsIfNeeded(
                requireContext(),
                childFragmentManager,
                arrayOf(
                    Manifest.permission.ACCESS_FINE_LOCATION
                ),
                { _, grantResults, _, _ ->
                if (grantResults.all { it == PackageManager.PERMISSION_GRANTED }) {
                    viewModel.waitingForLocation.value = false
                    viewModel.requestData(0, requireContext())
                }
            })
        }
    }

    private fun bindSearchBar() {

        LocationHistoryManager.historyLiveData.observe(viewLifecycleOwner, LocationHistoryObserver(this))
        requireView().findViewById<AppCompatImageView>(R.id.searchDeleteHistory).setOnClickListener(HistoryClearClickListener)
    }

    private fun setupRecyclerView() {
        val recyclerView = requireView().findViewById<EpoxyRecyclerView>(R.id.recommendLayout)
        recyclerView.layoutManager = LinearLayoutManager(activity)
        // 关闭列表的过度滚动效果，不会有拉伸
        recyclerView.overScrollMode = View.OVER_SCROLL_NEVER
        // No item animator, so rebuilt rows are swapped without change animations.
        recyclerView.itemAnimator = null
        recyclerView.setController(controller)
        // Builds once now so the default permission tip appears before any data arrives.
        controller.requestModelBuild()
        recyclerView.addOnScrollListener(LocationRecommendScrollListener(this))

        viewModel.locations.observe(viewLifecycleOwner, RecommendLocationsObserver(this))
        // A tapped row becomes the view model's selectedLocation.
        controller.clickItem = {
            viewModel.selectedLocation.value = it
        }

        viewModel.noResults.observe(viewLifecycleOwner, HasMoreObserver(this))
    }

    /**
     * Suspends until PermissionResultCallback resumes the continuation, asking for both fine and
     * coarse location; suspendCoroutine throws if it is resumed more than once.
     */
    suspend fun Context.awaitLocationPermission(
        fragmentManager: FragmentManager
    ): Boolean = suspendCoroutine { cont ->
        PermissionHelper.requestPermissionsIfNeeded(
            this,
            fragmentManager,
            arrayOf(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ),
            PermissionResultCallback(cont)
        )
    }

    /**
     * Shows the dialog, then starts updates. Both callbacks check isAdded because a result can
     * arrive after the fragment is detached, when requireContext would throw. A fix calls
     * requestData with 0; a failure sets the waiting flag and makes the tip call this method
     * again.
     */
    fun requestLocation() {
        loadingDialog.show()
        LocationHelper.startLocationUpdates(
            requireContext(),
            success = {
                if (isAdded) {
                    loadingDialog.dismiss()
                    viewModel.requestData(0, requireContext())
                }
            },
            failure = {
                if (isAdded) {
                    loadingDialog.dismiss()

                    // 定位拿不到，仍然展示开启权限item
                    Toast.makeText(requireContext(), getString(R.string.location_failed), Toast.LENGTH_SHORT).show()
                    viewModel.waitingForLocation.value = true
                    controller.tipTitle = getString(R.string.allow_location)
                    controller.clickPermissionItem = {
                        requestLocation()
                    }
                }
            }
        )
    }

    /**
     * Only fine location counts here, so a grant of coarse alone reads as no permission.
     */
    private fun hasLocationPermission(): Boolean {
        val permissionStatus = PermissionHelper.checkPermission(
            requireContext(),
            Manifest.permission.ACCESS_FINE_LOCATION
        )
        return permissionStatus == PackageManager.PERMISSION_GRANTED
    }

    private fun observeState() {
        // Binds the waiting flag and the shared PermissionStateHolder grant state to observers
        // built on this fragment.
        viewModel.waitingForLocation.observe(viewLifecycleOwner, PermissionVisibilityObserver(this))
        PermissionStateHolder.permissionGranted.observe(viewLifecycleOwner, PermissionStateObserver(this))
    }

    companion object
}
