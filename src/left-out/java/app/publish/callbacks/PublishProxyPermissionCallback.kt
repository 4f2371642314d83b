/*
 * Handles a permission result for PermissionRequestClickListener's activity. Permission views are
 * refreshed on every result, and craft processing starts only when every result is granted. invoke
 * lets the instance be passed as a four-argument function.
 */
package app.publish.callbacks

import android.content.pm.PackageManager
import java.util.ArrayList

class PublishProxyPermissionCallback(
    private val parent: PermissionRequestClickListener
) : Function4<Array<out String>, IntArray, Boolean, ArrayList<Boolean>, Unit> {
    fun onRequestPermissionsResult(
        permissions: Array<out String>,
        grantResults: IntArray,
        requestStorage: Boolean,
        isShowDialog: ArrayList<Boolean>
    ) {
        parent.activity.runUpdatePermissionViews()
        // all() is true on an empty array, so an empty grantResults counts as fully granted.
        val isAllGranted = grantResults.all { it == PackageManager.PERMISSION_GRANTED }
        if (isAllGranted) {
            parent.activity.runProcessCraft()
        }
    }

    override fun invoke(
        permissions: Array<out String>,
        grantResults: IntArray,
        requestStorage: Boolean,
        isShowDialog: ArrayList<Boolean>
    ) = onRequestPermissionsResult(permissions, grantResults, requestStorage, isShowDialog)
}
