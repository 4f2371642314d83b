/*
 * Supplies the album fragment's layout and wires its views into the fields of
 * AbsAlbumFragmentViewBinder. getBindView inflates the root view, and bindView runs the base
 * binding and then looks up each view. onDestroy drops several of those references after the base
 * cleanup, so the binder stops pointing at the old view tree.
 */
package com.zensarel.hlg.ksposter.album

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.velbeno.gifshow.album.viewbinder.AbsAlbumFragmentViewBinder
import com.velbeno.gifshow.album.vm.AlbumAssetViewModel
import com.velbeno.utility.R

class HlgAlbumFragmentViewBinder(albumFragment: Fragment) : AbsAlbumFragmentViewBinder(albumFragment){

    /**
     * Always returns false, for any view model, null included.
     */
    override fun onInterceptUserEventAlbum(assetViewModel: AlbumAssetViewModel?): Boolean = false

    override fun bindView(rootView: View) {
        super.bindView(rootView)
        // left_btn comes from com.velbeno.utility.R. The other IDs come from
        // com.velbeno.music.core.R.
        mLeftBtn = rootView.findViewById(R.id.left_btn)
        myViewPager = rootView.findViewById<ViewPager>(com.velbeno.music.core.R.id.view_pager);
        mAlbumListFragmentContainer = rootView.findViewById(com.velbeno.music.core.R.id.album_list_container);
        mPhotoPickerTitleBar = rootView.findViewById(com.velbeno.music.core.R.id.photo_picker_title_bar);
        mAlbumDivider = rootView.findViewById(com.velbeno.music.core.R.id.album_list_divider);
        bottomContainer = rootView.findViewById(com.velbeno.music.core.R.id.bottom_container)
        tabStrip = rootView.findViewById(com.velbeno.music.core.R.id.tabs)
        previewCover = rootView.findViewById(com.velbeno.music.core.R.id.preview_frame_cover)
    }

    override fun getBindView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The layout is referenced by a raw resource id rather than an R constant, so it must
        // match the id generated in the build.
        val rootView: View = inflater.inflate(2131493290, container, false)
        return rootView
    }

    override fun onDestroy() {
        super.onDestroy()
        // The left button, pager, divider, title bar and list container are cleared only after
        // super.onDestroy has run.
        mLeftBtn = null
        myViewPager = null
        mAlbumDivider = null
        mPhotoPickerTitleBar = null
        mAlbumListFragmentContainer = null
    }
}
