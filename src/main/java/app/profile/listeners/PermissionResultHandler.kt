/*
 * Adapts a permission result into a callback. It calls the callback only when every requested
 * permission was granted, and shows a reminder toast otherwise.
 */
package app.profile.listeners

import android.content.Context
import android.content.pm.PackageManager
import android.widget.Toast
import com.zensarel.hlg.ui.profile.EditProfileActivity
import com.velbeno.utility.R
import java.util.ArrayList

/**
 * 权限结果处理器
 */
class PermissionResultHandler(
    private val activity: EditProfileActivity,
    private val resultCallback: (Boolean) -> Unit,
    private val context: Context
) : (Array<String>, IntArray, Boolean, ArrayList<Boolean>) -> Unit {

    /**
     * The permission names and the dialog list are not read here. needRotation is only passed
     * through.
     */
    override fun invoke(
        permissions: Array<String>,
        grantResults: IntArray,
        needRotation: Boolean,
        isShowDialog: ArrayList<Boolean>
    ) {
        // An empty grantResults means the request was dismissed, so it counts as denied.
        val isGranted = grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }
        // The callback gets needRotation. For example, two grants pass, while one grant and one
        // denial falls to the toast.
        if (isGranted) {
            resultCallback.invoke(needRotation)
        } else {
            // The message text comes from the context, while the toast is attached to the
            // activity.
            Toast.makeText(activity, context.getString(R.string.need_permission), Toast.LENGTH_SHORT).show()
        }
    }
}
