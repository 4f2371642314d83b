/*
 * Default binder for the album list page. It inflates the list layout unattached, binds its single
 * recycler view into the inherited field, and clears that field on destroy. Its event hook always
 * returns false.
 */
package com.velbeno.gifshow.album.viewbinder

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.velbeno.gifshow.album.R
import com.velbeno.gifshow.album.vm.AlbumAssetViewModel

class DefaultAlbumListFragmentViewBinder(fragment: Fragment) :
  AbsAlbumListFragmentViewBinder(fragment) {

  override fun onInterceptUserEventAlbum(model: AlbumAssetViewModel?): Boolean = false

  override fun getBindView(inflater: LayoutInflater, group: ViewGroup?, bundle: Bundle?): View {
    return inflater.inflate(R.layout.ksa_fragment_album_list_layout, group, false)
  }

  override fun bindView(rootView: View) {
    // Null if the root lacks this id, for example when it is not the view returned by getBindView.
    mRecyclerView = rootView.findViewById(R.id.recycler_view)
  }

  override fun onDestroy() {
    // After this, the recycler reference is null until bindView runs again.
    mRecyclerView = null
  }

}
