package app.tagsearch.location

import android.content.pm.PackageManager
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class PermissionResultCallback(
    private val continuation: Continuation<Boolean>
) : Function4<Array<String>, IntArray, Boolean, ArrayList<Boolean>, Unit> {
    override fun invoke(
        permissions: Array<String>,
        grantResults: IntArray,
        shouldShowRequestPermissionRationale: Boolean,
        isShowDialog: ArrayList<Boolean>
    ) {
        // Every entry must be granted. An empty result (an interrupted request) counts as not
        // granted.
        val allGranted = grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }
        continuation.resume(allGranted)
    }
}
