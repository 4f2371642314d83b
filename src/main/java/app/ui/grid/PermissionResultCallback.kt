/*
 * Turns a permission-request result into a coroutine answer. The caller suspends on the
 * continuation and gets true only when every requested permission was granted.
 */
package app.ui.grid

import android.content.pm.PackageManager
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/**
 *
 * 这是一个用于申请权限的回调
 *
 **/
class PermissionResultCallback(val continuation: Continuation<Boolean>) :
    (Array<out String>, IntArray, Boolean, ArrayList<Boolean>) -> Unit {

    override fun invoke(
        permissions: Array<out String>,
        grantResults: IntArray,
        isOneTime: Boolean,
        isShowDialog: ArrayList<Boolean>
    ) {
        // An empty grantResults (an interrupted request) resumes false.
        if (grantResults.isNotEmpty() && grantResults.all { r -> r == PackageManager.PERMISSION_GRANTED }) {
            // Each invocation resumes the continuation, so it must run at most once per request.
            // The one-time and dialog flags never affect the answer.
            continuation.resume(true)
        } else {
            continuation.resume(false)
        }
    }

}
