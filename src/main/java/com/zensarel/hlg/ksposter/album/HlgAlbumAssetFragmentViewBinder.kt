/*
 * Supplies the album asset screen's layout and wires its views into the base binder: getBindView
 * inflates the layout, bindView copies list, empty-state and loading views into inherited fields
 * by id, and onDestroy nulls them.
 */
package com.zensarel.hlg.ksposter.album

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.velbeno.gifshow.album.viewbinder.AbsAlbumAssetFragmentViewBinder
import com.velbeno.gifshow.album.vm.AlbumAssetViewModel
import com.velbeno.music.core.R

class HlgAlbumAssetFragmentViewBinder(fragment: Fragment) :
    AbsAlbumAssetFragmentViewBinder(fragment) {
    override fun getBindView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Passing false for attachToRoot returns the inflated root without adding it to container.
        return inflater.inflate(R.layout.hlg_album_asset_fragment, container, false)
    }

    override fun bindView(rootView: View) {
        mQMediaRecycler = rootView.findViewById(R.id.album_view_list)
        mNoFileTv = rootView.findViewById(R.id.no_file_tv)
        mNoFileIcon = rootView.findViewById(R.id.no_file_icon)
        mNoFileLayout = rootView.findViewById(R.id.no_file_layout)
        mLoadingView = rootView.findViewById(R.id.loading_view)
    }

    override fun onDestroy() {
        mQMediaRecycler = null
        mNoFileTv = null
        mNoFileIcon = null
        mNoFileLayout = null
        mLoadingView = null
    }

    /**
     * Returns false for every model, including null.
     */
    override fun onInterceptUserEventAlbum(model: AlbumAssetViewModel?): Boolean {
        return false
    }

}
