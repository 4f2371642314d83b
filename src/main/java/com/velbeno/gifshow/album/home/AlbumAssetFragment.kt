package com.velbeno.gifshow.album.home

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import com.velbeno.gifshow.album.impl.AlbumSdkInner
import com.velbeno.gifshow.album.util.CameraType
import com.velbeno.gifshow.album.vm.AlbumAssetViewModel
import com.velbeno.gifshow.album.vm.AlbumViewModelFactory
import com.velbeno.gifshow.album.vm.viewdata.AlbumOptionHolder
import com.velbeno.utility.Log

private const val TAG = "AlbumAssetFragment"
private const val REQUEST_TAKE_PHOTO = 0x1A1
private const val KEY_PENDING_PHOTO_PATH = "album_pending_photo_path"

/**
 * One tab of the album's media grid, with the options of its arguments. Its camera cell takes a
 * photo: the camera writes to the path the camera intent names, and the new photo is then toggled
 * into the selection of the album's view model (shared with the parent fragment).
 */
class AlbumAssetFragment : Fragment() {

    private var pendingPhotoPath: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        pendingPhotoPath = savedInstanceState?.getString(KEY_PENDING_PHOTO_PATH)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(KEY_PENDING_PHOTO_PATH, pendingPhotoPath)
    }

    private val albumOptionHolder: AlbumOptionHolder by lazy { AlbumOptionHolder.fromBundle(arguments) }

    val viewModel: AlbumAssetViewModel by lazy {
        ViewModelProvider(parentFragment ?: requireActivity(), AlbumViewModelFactory(albumOptionHolder))
            .get(AlbumAssetViewModel::class.java)
    }

    /**
     * Opens the camera for a photo; nothing happens when the camera config has no camera now.
     */
    fun onMediaItemTakePhoto() {
        val activity = activity ?: return
        val intent = AlbumSdkInner.getExternalCameraIntent(activity, CameraType.SHOOT_IMAGE, null)
        if (intent == null) {
            Log.i(TAG, "onMediaItemTakePhoto: no camera available")
            return
        }
        pendingPhotoPath = intent.getStringExtra("camera_photo_path")
        startActivityForResult(intent, REQUEST_TAKE_PHOTO)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode != REQUEST_TAKE_PHOTO) {
            return
        }
        if (resultCode == Activity.RESULT_OK) {
            viewModel.addPhotoToListIfNeed(pendingPhotoPath)
        }
        pendingPhotoPath = null
    }
}
