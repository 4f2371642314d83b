/*
 * Default binder for the camera tile in the media grid. It inflates the camera item layout, binds
 * the unable-select mask and the take-photo layout into inherited fields, and nulls both on
 * destroy.
 */
package com.velbeno.gifshow.album.viewbinder

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.velbeno.gifshow.album.R
import com.velbeno.gifshow.album.vm.AlbumAssetViewModel

class DefaultAlbumTakePhotoItemViewBinder(fragment: Fragment, viewType: Int) :
  AbsAlbumTakePhotoItemViewBinder(fragment, viewType) {

  override fun getBindView(inflater: LayoutInflater, group: ViewGroup?, bundle: Bundle?): View {
    return inflater.inflate(R.layout.ksa_list_item_album_camera, group, false)
  }

  override fun bindView(rootView: View) {
    // Each lookup yields null if the root was not inflated from the camera item layout.
    mMaskView = rootView.findViewById(R.id.unable_select_mask)
    mTakePictureLayout = rootView.findViewById(R.id.ksa_take_photo_layout)
  }

  override fun onDestroy() {
    mMaskView = null
    mTakePictureLayout = null
  }

  /**
   * Always returns false, for any model including null.
   */
  override fun onInterceptUserEventAlbum(model: AlbumAssetViewModel?): Boolean = false
}
