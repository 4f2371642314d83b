/*
 * Turns a permission-request result into either a call to callback or a short toast. The callback
 * runs only when every result is granted, and it receives the showRequestPermissionRationale flag
 * as its argument. On denial the callback is not called at all, and isShowDialog is never read.
 */
package app.discovery

import android.content.Context
import android.content.pm.PackageManager
import android.widget.Toast
import com.velbeno.music.core.R

class PermissionResultHandler(val callback: (Boolean) -> Unit, val context: Context) :
    (Array<String>, IntArray, Boolean, ArrayList<Boolean>) -> Unit {
    override fun invoke(
        permissions: Array<String>,
        grantResults: IntArray,
        showRequestPermissionRationale: Boolean,
        isShowDialog: ArrayList<Boolean>
    ) {
        // An empty grantResults array means the request was dismissed, so it counts as denied.
        if (grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }) {
            callback(showRequestPermissionRationale)
        } else {
            Toast.makeText(context, context.getString(R.string.need_Permission), Toast.LENGTH_SHORT).show()
        }
    }
}
