/*
 * Lets the user pick one cover image. Creating the view starts a storage-permission check, and
 * once the grant succeeds the picture selector opens for this fragment. The selector's result
 * comes back through onActivityResult, which passes the cut path of the first picked item to the
 * listener set with setOnCoverSelectedListener. PermissionCallback turns the raw grant results
 * into either the granted action or a short toast.
 */
package com.zensarel.hlg.ui.discovery

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.permission.PermissionHelper
import app.media.picker.PictureSelectorHelper
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import com.zensarel.hlg.R

class CoverChooseFragment : Fragment() {

    /**
     * Set by setOnCoverSelectedListener; while it is null, a picked image is dropped without
     * notice.
     */
    private var onCoverSelected: ((String) -> Unit)? = null

    /**
     * Requests read and write external storage through PermissionHelper. Grant results go to a new
     * PermissionCallback, so action runs only when every entry in grantResults is granted.
     * failAction is handed to the helper unchanged.
     */
    fun checkStoragePermission(
        fm: FragmentManager,
        ctx: Context,
        action: (invokeAfterRequestGranted: Boolean) -> Unit,
        failAction: () -> Unit
    ) {
        PermissionHelper.requestPermissionsIfNeeded(
            ctx,
            fm,
            arrayOf(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
            ),
            { permissions, grantResults, invokeAfterRequestGranted, _ ->
                PermissionCallback(action, ctx).onRequestPermissionsResult(permissions, grantResults, invokeAfterRequestGranted)
            },
            failAction
        )
    }

    /**
     * Uses the activity's fragment manager and application context, so the fragment must be
     * attached. The failure action here is empty, so a refusal only produces the callback's toast.
     */
    fun openCoverPicker() {
        checkStoragePermission(
            requireActivity().supportFragmentManager,
            requireActivity().applicationContext,
            {
                PictureSelectorHelper.openPickerForFragment(this)
            },
            {},
        )
    }



    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only results with request code 188 are read. A null or empty result list reaches no
        // listener; otherwise only the first item's cutPath is forwarded.
        if (requestCode == 188) {
            PictureSelector.obtainMultipleResult(data)?.takeIf { it.isNotEmpty() }?.let {
                if (it.size > 0) {
                    val media: LocalMedia = it[0]
                    onCoverSelected?.invoke(media.cutPath)
                }
            }
        }
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The picker opens as soon as the view is created, so the listener should be set before
        // the fragment is added.
        openCoverPicker()
        return super.onCreateView(inflater, container, savedInstanceState)
    }
    fun setOnCoverSelectedListener(listener: (String) -> Unit) {
        onCoverSelected = listener
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}

private class PermissionCallback constructor(
    private val onGranted: (invokeAfterRequestGranted: Boolean) -> Unit,
    private val context: Context
) {
    fun onRequestPermissionsResult(
        permissions: Array<out String>,
        grantResults: IntArray,
        invokeAfterRequestGranted: Boolean
    ) {
        // all() on an empty array is true, so an empty grantResults counts as granted.
        val ret = grantResults.all { it == PackageManager.PERMISSION_GRANTED }
        if (ret) {
            onGranted(invokeAfterRequestGranted)
        } else {
            // A refusal only shows a toast; onGranted is not called.
            Toast.makeText(context, context.getString(R.string.need_Permission), Toast.LENGTH_SHORT)
                .apply {
                    show()
                }
        }
    }
}
