/*
 * Handles a permission result. When every requested permission is granted, it passes isForResult
 * on to the callback; otherwise it shows a toast asking for storage permission.
 */
package app.feedback.ui

import android.content.Context
import android.content.pm.PackageManager
import app.util.ToastUtils
import com.zensarel.hlg.R
import java.util.ArrayList

class PermissionResultHandler(
    private val callback: (Boolean) -> Unit,
    private val context: Context
) : (Array<String>, IntArray, Boolean, ArrayList<Boolean>) -> Unit {

    override fun invoke(
        permissions: Array<String>,
        grantResults: IntArray,
        isForResult: Boolean,
        isShowDialog: ArrayList<Boolean>
    ) {
        // No results means the request was dismissed, so it counts as not granted.
        val allHasPermission = grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }
        // For example, results of GRANTED and DENIED fail this check, so only the toast is shown
        // and the callback is not invoked.
        if (allHasPermission) {
            callback(isForResult)
        } else {
            ToastUtils.show(context, context.getString(R.string.need_storage_permission_for_upload))
        }
    }
}
