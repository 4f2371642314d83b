/*
 * Default binder for the media grid page. getBindView inflates the grid layout unattached to its
 * parent. bindView then finds the list, the empty-state text, icon and layout, and the loading
 * view, storing each in an inherited field. onDestroy nulls exactly those five fields, so they
 * must not be used after it runs.
 */
package com.velbeno.gifshow.album.viewbinder

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.velbeno.gifshow.album.R
import com.velbeno.gifshow.album.vm.AlbumAssetViewModel

class DefaultAlbumAssetFragmentViewBinder(fragment: Fragment) :
  AbsAlbumAssetFragmentViewBinder(fragment) {

  override fun bindView(rootView: View) {
    mQMediaRecycler = rootView.findViewById(R.id.album_view_list)
    mNoFileTv = rootView.findViewById(R.id.no_file_tv)
    mNoFileIcon = rootView.findViewById(R.id.no_file_icon)
    mNoFileLayout = rootView.findViewById(R.id.no_file_layout)
    mLoadingView = rootView.findViewById(R.id.loading_view)
  }

  /**
   * Always returns false for any model, including null.
   */
  override fun onInterceptUserEventAlbum(model: AlbumAssetViewModel?): Boolean = false

  override fun getBindView(inflater: LayoutInflater, group: ViewGroup?, bundle: Bundle?): View {
    // attachToRoot is false, so the caller decides when and where the returned view is added.
    return inflater.inflate(R.layout.ksa_photo_pick_img_fragment, group, false)
  }

  override fun onDestroy() {
    mQMediaRecycler = null
    mNoFileTv = null
    mNoFileIcon = null
    mNoFileLayout = null
    mLoadingView = null
  }
}
