/*
 * Implements the callback as a function type so it can be passed wherever a permission result
 * handler of this shape is expected; invoke only forwards to onPermissionsResult. Only
 * grantResults is inspected, and the permission names, rationale flag and dialog list are ignored.
 */
package app.web.hybrid

import android.content.Intent
import android.content.pm.PackageManager
import android.widget.Toast
import com.zensarel.hlg.ui.scheme.H5Activity
import com.velbeno.music.core.R

/**
 * Handles a permission result in the h5 container.
 * When every permission is granted, the activity result is forwarded to the web view controller;
 * otherwise a hint is shown.
 */
class PermissionResultHandler(
    private val activity: H5Activity,
    private val requestCode: Int,
    private val resultCode: Int,
    private val data: Intent?
) : (Array<String>, IntArray, Boolean, ArrayList<Boolean>) -> Unit {
    fun onPermissionsResult(
        permissions: Array<String>,
        grantResults: IntArray,
        shouldShowRationale: Boolean,
        isShowDialog: ArrayList<Boolean>
    ) {
        // Starts true, so an empty grantResults array counts as all granted and forwards the
        // result. Any entry that is not granted sets it to false.
        var isAllowed = true
        grantResults.forEach {
            if (it != PackageManager.PERMISSION_GRANTED) {
                isAllowed = false
               return@forEach
            }
        }
        if (isAllowed) {
            // If the view model holds no controller yet, the result is dropped without any hint.
            val controller = activity.viewModel.controller
            controller?.handleFileChooserResult(requestCode, resultCode, data)
        } else {
            showPermissionHint()
        }
    }

    override fun invoke(
        permissions: Array<String>,
        grantResults: IntArray,
        shouldShowRationale: Boolean,
        isShowDialog: ArrayList<Boolean>
    ) {
        onPermissionsResult(permissions, grantResults, shouldShowRationale, isShowDialog)
    }

    private fun showPermissionHint() {
        val toast =
            Toast.makeText(activity, activity.getString(R.string.need_Permission), Toast.LENGTH_SHORT)
        toast.show()
    }
}
