/*
 * Handles a permission request result. It runs the granted action with the backFromSetting flag
 * when every permission was granted, and otherwise shows a short toast asking for the permission.
 */
package app.guide

import android.content.Context
import android.content.pm.PackageManager
import android.widget.Toast
import com.zensarel.hlg.R
import com.zensarel.hlg.ui.guide.NewUserGuideActivity

class PermissionResultHandler(
    private val activity: NewUserGuideActivity,
    private val onGranted: (Boolean) -> Unit,
    private val context: Context
) : (Array<String>, IntArray, Boolean, ArrayList<Boolean>) -> Unit {
    override fun invoke(
        permissions: Array<String>,
        grantResults: IntArray,
        backFromSetting: Boolean,
        isShowDialog: ArrayList<Boolean>
    ) {
        // An empty result means the request was dismissed, so it counts as denied.
        if (grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }) {
            // Passes backFromSetting through unchanged; when AlbumOpener is the onGranted action,
            // this call opens the album.
            onGranted(backFromSetting)
        } else {
            Toast.makeText(activity, context.getString(R.string.need_permission), Toast.LENGTH_SHORT).show()
        }
    }
}
