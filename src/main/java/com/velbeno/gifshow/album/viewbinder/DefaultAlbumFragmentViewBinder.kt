/*
 * Default binder for the main picker page. bindView lets the parent bind first, then finds the
 * back button, pager, album list container, title bar, divider, bottom container, tab strip and
 * preview cover. onDestroy also runs the parent first, then clears the back button, pager,
 * divider, title bar, list container and preview cover.
 */
package com.velbeno.gifshow.album.viewbinder

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.velbeno.gifshow.album.R
import com.velbeno.gifshow.album.vm.AlbumAssetViewModel

class DefaultAlbumFragmentViewBinder(fragment: Fragment) :
  AbsAlbumFragmentViewBinder(fragment) {

  override fun getBindView(inflater: LayoutInflater, group: ViewGroup?, bundle: Bundle?): View {
    // Inflated unattached; the same root view must then be handed to bindView.
    return inflater.inflate(R.layout.ksa_photo_picker_v4, group, false)
  }

  override fun bindView(rootView: View) {
    // Runs the parent's lookups before this class assigns its own fields from the same root.
    super.bindView(rootView)
    mLeftBtn = rootView.findViewById(R.id.left_btn)
    myViewPager = rootView.findViewById(R.id.view_pager)
    mAlbumListFragmentContainer = rootView.findViewById(R.id.album_list_container)
    mPhotoPickerTitleBar = rootView.findViewById(R.id.photo_picker_title_bar)
    mAlbumDivider = rootView.findViewById(R.id.album_list_divider)
    bottomContainer = rootView.findViewById(R.id.bottom_container)
    tabStrip = rootView.findViewById(R.id.tabs)
    previewCover = rootView.findViewById(R.id.preview_frame_cover)
  }

  override fun onDestroy() {
    // Parent cleanup runs before the fields below are nulled.
    super.onDestroy()
    mLeftBtn = null
    myViewPager = null

    mAlbumDivider = null
    mPhotoPickerTitleBar = null
    mAlbumListFragmentContainer = null
    previewCover = null
  }

  /**
   * Always returns false, whatever the model.
   */
  override fun onInterceptUserEventAlbum(model: AlbumAssetViewModel?): Boolean = false
}
