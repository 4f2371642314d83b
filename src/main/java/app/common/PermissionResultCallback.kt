/*
 * Adapts a permission result to a boolean callback, called with isAllGranted only when every
 * grantResults entry is PERMISSION_GRANTED, which an empty array also passes.
 */
package app.common

import android.content.pm.PackageManager

class PermissionResultCallback(private val callback: (Boolean) -> Unit) : (Array<String>, IntArray, Boolean, ArrayList<Boolean>) -> Unit {
    override fun invoke(
        permissions: Array<String>,
        grantResults: IntArray,
        isAllGranted: Boolean,
        isShowDialog: ArrayList<Boolean>
    ) {
        if (grantResults.all { it == PackageManager.PERMISSION_GRANTED }) {
            callback(isAllGranted)
        }
    }

}
