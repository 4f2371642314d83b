/*
 * Supplies the camera tile of the album grid. It inflates the camera item layout, binds its mask
 * and take-photo views into base-class fields, and attaches a TakePhotoClickListener to the
 * take-photo area when the base asks for user-event handling. It also offers a suspending helper
 * that requests storage and camera permissions and yields the result as a Boolean.
 */
package com.zensarel.hlg.ui.publish.albumViewbinder

import android.Manifest
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.permission.PermissionHelper
import app.publish.album.listener.PermissionResultContinuation
import app.publish.album.listener.TakePhotoClickListener
import com.velbeno.gifshow.album.viewbinder.AbsAlbumTakePhotoItemViewBinder
import com.velbeno.gifshow.album.vm.AlbumAssetViewModel
import com.velbeno.music.core.R
import androidx.fragment.app.FragmentManager
import kotlin.coroutines.suspendCoroutine

class CustomAbsAlbumTakePhotoItemViewBinde(fragment: Fragment, albumId: Int) :
    AbsAlbumTakePhotoItemViewBinder(fragment, albumId) {

    /**
     * The coroutine stays suspended until PermissionResultContinuation resumes the continuation.
     * If it resumes more than once, suspendCoroutine throws IllegalStateException. The
     * FragmentManager parameter vm is handed straight to PermissionHelper.
     */
    suspend fun Context.requestMediaPermissions(vm: FragmentManager): Boolean =
        suspendCoroutine { continuation ->
            PermissionHelper.requestPermissionsIfNeeded(
                this, vm,
                arrayOf(
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.CAMERA
                ),
                PermissionResultContinuation(continuation)
            )
        }

    override fun bindView(rootView: View) {
        // findViewById returns null for an id that is absent from the inflated layout, so both
        // fields can be null.
        mMaskView = rootView.findViewById<View>(R.id.unable_select_mask)
        mTakePictureLayout = rootView.findViewById<View>(R.id.ksa_take_photo_layout)
    }

    override fun getBindView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.ksa_list_item_album_camera, container, false)
    }

    override fun onInterceptUserEventAlbum(model: AlbumAssetViewModel?): Boolean {
        // Each call replaces any earlier listener with a new one that holds this binder. If the
        // layout is null, the safe call skips it.
        mTakePictureLayout?.setOnClickListener(TakePhotoClickListener(this))
        return true
    }

    override fun onDestroy() {
    }
}
