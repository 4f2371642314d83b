/*
 * Default binder for one album row. The view type is passed straight to the base class. It
 * inflates the flat row layout, stores the label, photo count and icon views in inherited fields,
 * and clears all three on destroy.
 */
package com.velbeno.gifshow.album.viewbinder

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.velbeno.gifshow.album.R
import com.velbeno.gifshow.album.vm.AlbumAssetViewModel

class DefaultAlbumListItemViewBinder(fragment: Fragment, viewType: Int) : AbsAlbumListItemViewBinder(
  fragment, viewType
) {

  override fun onInterceptUserEventAlbum(model: AlbumAssetViewModel?): Boolean = false

  override fun getBindView(inflater: LayoutInflater, group: ViewGroup?, bundle: Bundle?): View {
    // Called once per row view; group supplies the list's layout params without attaching the row.
    return inflater.inflate(R.layout.ksa_list_item_album_flat, group, false)
  }

  override fun bindView(rootView: View) {
    // These three lookups must run on a row inflated by getBindView, or they yield null.
    lableText = rootView.findViewById(R.id.label)
    photoCount = rootView.findViewById(R.id.photo_count)
    imageView = rootView.findViewById(R.id.icon)
  }

  override fun onDestroy() {
    lableText = null
    photoCount = null
    imageView = null
  }
}
