/*
 * Default binder for the album home page. getBindView inflates the layout, bindView copies the
 * pager, scrollable layout and top area into base-class fields, and onDestroy sets them back to
 * null. bindView must receive the view returned by getBindView, because findViewById gives null
 * for ids that are not in that tree.
 */
package com.velbeno.gifshow.album.viewbinder

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.velbeno.gifshow.album.R
import com.velbeno.gifshow.album.vm.AlbumAssetViewModel

class DefaultAlbumHomeFragmentViewBinder(fragment: Fragment) :
  AbsAlbumHomeFragmentViewBinder(fragment) {

  override fun getBindView(inflater: LayoutInflater, group: ViewGroup?, bundle: Bundle?): View {
    // Passing false leaves attaching to the caller; group only supplies layout params, so a null
    // group is accepted.
    return inflater.inflate(R.layout.ksa_album_default_fragment, group, false)
  }

  override fun bindView(rootView: View) {
    myViewPager = rootView.findViewById(R.id.view_pager)
    mScrollableLayout = rootView.findViewById(R.id.scrollable_layout)
    topCustomArea = rootView.findViewById(R.id.top_custom_area)
  }

  override fun onDestroy() {
    myViewPager = null
    mScrollableLayout = null
    topCustomArea = null
  }

  /**
   * Always returns false, whatever the model, including null.
   */
  override fun onInterceptUserEventAlbum(model: AlbumAssetViewModel?): Boolean = false
}
