/*
 * Chooses what the controller's permission action does and which tip title it shows, based on the
 * emitted flag. When the flag is true, the action opens this app's system settings page. When it
 * is false, the action launches a coroutine that requests location permission, starts location
 * updates and then updates shared state from the result. The coroutine runs in the fragment's
 * lifecycleScope, so its work stops when that scope is cancelled.
 */
package app.tagsearch.location

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.core.app.ActivityCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import app.location.LocationHelper
import com.zensarel.hlg.ui.tagsearch.location.TagSearchResultLocationFragment
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

// 权限提示观察者
class PermissionTipObserver(private val fragment: TagSearchResultLocationFragment) : Observer<Boolean> {
    override fun onChanged(showPermissionTip: Boolean) {
        if (showPermissionTip) {
            fragment.controller.requestPermission = {
                val intent = Intent().apply {
                    // FLAG_ACTIVITY_NEW_TASK is added, and the data URI uses the package scheme
                    // with this app's package name, which the application details settings screen
                    // needs in order to open this app's page.
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                    data = Uri.fromParts("package", fragment.requireContext().packageName, null)
                }
                fragment.startActivity(intent)
            }
            // location_permission_to_setting
            fragment.controller.tipTitle = fragment.getString(2131825883)
        } else {
            fragment.controller.requestPermission = {
                // 使用协程进行权限请求
                fragment.lifecycleScope.launch {
                    val isGranted = fragment.requestLocationPermission(
                        fragment.requireActivity().applicationContext,
                        fragment.requireActivity().supportFragmentManager
                    )
                    // The request does not cancel, so a result that arrives after the fragment
                    // is destroyed is dropped here.
                    if (!isActive) return@launch
                    // Location updates start whatever the permission result was.
                    LocationHelper.startLocationUpdates(fragment.requireContext(), false)
                    if (fragment.viewModel.isLocationMode() && isGranted == true) {
                        fragment.commonViewModel.locationEnabled.value = true
                    }

                    val showFineRationale = ActivityCompat.shouldShowRequestPermissionRationale(fragment.requireActivity(), Manifest.permission.ACCESS_FINE_LOCATION)
                    val showCoarseRationale = ActivityCompat.shouldShowRequestPermissionRationale(fragment.requireActivity(), Manifest.permission.ACCESS_COARSE_LOCATION)

                    // A null result changes no shared state. A denial where neither permission
                    // would show a rationale sets the holder flag true, and a grant sets loading
                    // true. A denial that would still show a rationale changes nothing.
                    if (isGranted != null) {
                        if (!showFineRationale && !showCoarseRationale && !isGranted) {
                            // 权限被永久拒绝，触发状态变化以更新UI
                            PermissionStateHolder.permissionGranted.value = true
                        } else if (isGranted) {
                            // 已授予权限，触发重新加载数据
                            fragment.viewModel.loading.value = true
                        }
                    }
                }
            }
            // location_permission_title
            fragment.controller.tipTitle = fragment.getString(2131825882)
        }
    }
}
