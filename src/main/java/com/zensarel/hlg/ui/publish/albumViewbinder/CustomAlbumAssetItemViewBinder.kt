/*
 * Supplies the view for one media item in the album grid. It inflates the item layout and fills
 * the base-class fields for preview, masks, duration and pick number, plus its own preview
 * container. It adds no event handling of its own.
 */
package com.zensarel.hlg.ui.publish.albumViewbinder

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.velbeno.gifshow.album.imageloader.CompatImageView
import com.velbeno.gifshow.album.viewbinder.AbsAlbumAssetItemViewBinder
import com.velbeno.gifshow.album.vm.AlbumAssetViewModel
import com.velbeno.gifshow.album.widget.SizeAdjustableTextView
import com.velbeno.music.core.R

class CustomAlbumAssetItemViewBinder(fragment: Fragment, albumId: Int) :
    AbsAlbumAssetItemViewBinder(fragment, albumId) {
    /**
     * This stays null until bindView runs, and also stays null when the layout has no
     * preview_container.
     */
    var previewContainer: View? = null
    override fun bindView(rootView: View) {
        mMaskView = rootView.findViewById<View>(R.id.unable_select_mask)
        mPreview = rootView.findViewById<CompatImageView>(R.id.media_preview)
        mSelectedMaskView = rootView.findViewById<View>(R.id.selected_mask)
        mDuration = rootView.findViewById<TextView>(R.id.media_duration)
        mPickNum = rootView.findViewById<SizeAdjustableTextView>(R.id.media_pick_num)
        mPickNumArea = rootView.findViewById<View>(R.id.media_pick_num_area)
        previewContainer = rootView.findViewById(R.id.preview_container) 

    }

    override fun getBindView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The layout is given as a literal resource id instead of an R constant. With attachToRoot
        // false, the view is returned without being added to the container.
        return inflater.inflate(2131493431, container, false)
    }

    override fun onInterceptUserEventAlbum(model: AlbumAssetViewModel?): Boolean {
        // Returning false means this binder attaches no click listeners, unlike the take-photo and
        // preview binders.
        return false
    }

    override fun onDestroy() {
    }
}
