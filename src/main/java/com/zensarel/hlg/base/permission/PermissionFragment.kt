/*
 * Requests runtime permissions from inside a fragment and reports the outcome through a stored
 * callback. The caller sets permissions and permissionResult, and creating the view issues the
 * request. The result callback fires only for this class's request code.
 */
package com.zensarel.hlg.base.permission

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment

class PermissionFragment : Fragment() {

    /**
     * The arguments are the permissions, their grant results and a flag that is always true in
     * this class.
     */
    lateinit var permissionResult: (Array<out String>, IntArray?, Boolean) -> Unit

    lateinit var permissions: Array<String>

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Both lateinit fields must be set before the view is created, or reading them throws
        // UninitializedPropertyAccessException.
        askPermissions(permissions, permissionResult)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // Results for other request codes are ignored, so the callback is not invoked for them.
        if (REQUEST_CODE == requestCode) {
            permissionResult(permissions, grantResults, true)
        }
    }

    fun askPermissions(permissions: Array<String>, permissionResult: (Array<out String>, IntArray?, Boolean) -> Unit) {
        this.permissionResult = permissionResult
        this.permissions = permissions
        // The fragment must be attached; the answer comes back through onRequestPermissionsResult
        // with REQUEST_CODE.
        requestPermissions(permissions, REQUEST_CODE)
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        private const val REQUEST_CODE = 10086
    }
}
