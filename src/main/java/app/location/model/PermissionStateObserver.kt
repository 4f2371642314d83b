/*
 * Reacts to the permission-ban flag by setting the fragment controller's permission row: its click
 * action and its tip title. When banned, a tap opens this app's system details settings. Otherwise
 * a tap launches a coroutine on MainScope that requests location permission and updates view-model
 * or PermissionStateHolder state from the outcome. The lambdas are only stored here and run later,
 * when the row is tapped.
 */
package app.location.model

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.core.app.ActivityCompat
import androidx.lifecycle.Observer
import app.tagsearch.location.PermissionStateHolder
import com.zensarel.hlg.ui.publish.poi.recommend.LocationAddRecommendFragment
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * 摘要:授权状态监听
 */
class PermissionStateObserver(private val fragment: LocationAddRecommendFragment) : Observer<Boolean> {
    override fun onChanged(permissionsBan: Boolean) {
        if (permissionsBan) {
            // permission can no longer be requested: open the app's system settings instead
            fragment.controller.clickPermissionItem = {
                val intent = Intent()
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                intent.data = Uri.fromParts("package", fragment.requireContext().packageName, null)
                fragment.startActivity(intent)
            }
            // Each branch pairs its click action with its own title resource, so the row text
            // changes together with what a tap does.
            fragment.controller.tipTitle = fragment.getString(2131825883)
        } else {
            fragment.controller.clickPermissionItem = {
                MainScope().launch {
                    // The activity and its supportFragmentManager are read when the tap happens,
                    // not when the observer fires.
                    val result = with(fragment) {
                        requireActivity().awaitLocationPermission(
                            requireActivity().supportFragmentManager
                        )
                    }
                    // The rationale flags are read after the request returns, so they reflect the
                    // user's latest answer.
                    val showRequestFine =
                        ActivityCompat.shouldShowRequestPermissionRationale(fragment.requireActivity(), Manifest.permission.ACCESS_FINE_LOCATION)
                    val showRequestCoarse =
                        ActivityCompat.shouldShowRequestPermissionRationale(fragment.requireActivity(), Manifest.permission.ACCESS_COARSE_LOCATION)
                    // A null result leaves all state untouched.
                    if (result != null) {
                        // With result true, the first branch always runs. With result false and
                        // both rationale flags false, control reaches the else branch and sets
                        // permissionGranted to true.
                        if (showRequestFine || showRequestCoarse || result) {
                            if (result) {
                                // A grant marks the view model as locating and sets
                                // waitingForLocation to false.
                                fragment.viewModel.locating = true
                                fragment.viewModel.waitingForLocation.value = false
                            } else if (PermissionStateHolder.permissionGranted.value == true && result) {
                                fragment.requestLocation()
                            }
                        } else {
                            PermissionStateHolder.permissionGranted.value = true
                        }
                    }
                }
            }
            fragment.controller.tipTitle = fragment.getString(2131825882)
        }
    }

}
