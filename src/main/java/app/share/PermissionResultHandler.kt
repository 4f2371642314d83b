/*
 * Turns a permission request's result into a Boolean for a suspended coroutine. When every
 * requested permission is granted, it resumes the coroutine with true. Otherwise it shows a short
 * toast and resumes with false.
 */
package app.share

import android.content.Context
import android.content.pm.PackageManager
import android.widget.Toast
import com.velbeno.utility.R
import androidx.fragment.app.FragmentManager
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class PermissionResultHandler(private val continuation: Continuation<Boolean>,
                              private val context: Context,
                              private val fragment: FragmentManager): (Array<String>, IntArray, Boolean, ArrayList<Boolean>) -> Unit {
    override fun invoke(permissions: Array<String>, grantResults: IntArray, shouldShowRequestPermissionRationale: Boolean, isShowDialog: ArrayList<Boolean>) {
        // An empty result array means the request was dismissed, so it counts as not granted.
        val hasPermission = grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }
        // Each branch resumes the continuation exactly once, so the suspended caller always gets
        // an answer.
        if (!hasPermission) {
            val msg = context.getString(R.string.need_permission)
            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show()
            continuation.resume(false)
        } else {
            continuation.resume(true)
        }
    }
}
