/*
 * Adapts a permission-request result callback into a coroutine resume. The suspended caller
 * receives true only when grantResults is non-empty and every entry is PERMISSION_GRANTED. The
 * rationale flag and dialog list arguments do not affect the answer.
 */
package app.location.model

import android.content.pm.PackageManager
import app.apm.util.ExceptionReporter
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class PermissionResultCallback(private val continuation: Continuation<Boolean>) :
    (Array<String>, IntArray, Boolean, ArrayList<Boolean>) -> Unit {

    override fun invoke(
        permissions: Array<String>,
        grantResults: IntArray,
        shouldShowRequestPermissionRationale: Boolean,
        isShowDialog: ArrayList<Boolean>
    ) {
        try {
            var allGranted = grantResults.isNotEmpty()

            // An empty grantResults array leaves allGranted false, so the caller resumes with false.
            for (element in grantResults) {
                // The first entry that is not granted settles the answer, so the loop stops there.
                if (element != PackageManager.PERMISSION_GRANTED) {
                    allGranted = false
                    break
                }
            }
            if (allGranted){
                continuation.resume(true)
            }else{
                continuation.resume(false)
            }
        } catch (e: Exception) {
            // Exceptions, for example from resuming a continuation that was already resumed, are
            // reported here rather than thrown back to the caller.
            ExceptionReporter.reportOrCache(e)
        }
    }
}
