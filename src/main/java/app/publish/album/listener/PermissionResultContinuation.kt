/*
 * Adapts a permission-result callback to a coroutine: when invoked, it resumes the suspended
 * caller with true if every grant result is PERMISSION_GRANTED and with false otherwise.
 */
package app.publish.album.listener

import android.content.pm.PackageManager
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class PermissionResultContinuation(
    private val continuation: Continuation<Boolean>
) : (Array<out String>, IntArray, Boolean, ArrayList<Boolean>) -> Unit {
    fun onPermissionResult(
        permissions: Array<out String>,
        grantResults: IntArray,
        flag: Boolean,
        isShowDialog: ArrayList<Boolean>
    ) {
        // Every requested permission must be granted
        var isGranted = true
        // An empty grantResults array leaves isGranted true; the permissions, flag and
        // isShowDialog arguments do not affect the result.
        for (len in grantResults) {
            if (len != PackageManager.PERMISSION_GRANTED) {
                isGranted = false
                break
            }
        }

        if (isGranted) {
            continuation.resume(true);
        } else {
            continuation.resume(false);
        }
    }

    override fun invoke(
        permissions: Array<out String>,
        grantResults: IntArray,
        flag: Boolean,
        isShowDialog: ArrayList<Boolean>
    ) {
        onPermissionResult(permissions, grantResults, flag, isShowDialog)
    }
}
