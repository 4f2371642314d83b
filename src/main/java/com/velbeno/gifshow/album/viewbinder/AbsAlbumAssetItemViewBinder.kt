/*
 * Extends the item binder with nullable slots for a duration label, pick number text and area,
 * selected mask and preview image; setViewHolder is inherited from the parent.
 */
package com.velbeno.gifshow.album.viewbinder

import android.view.View
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.velbeno.gifshow.album.imageloader.CompatImageView
import com.velbeno.gifshow.album.widget.SizeAdjustableTextView

abstract class AbsAlbumAssetItemViewBinder(fragment: Fragment, viewType: Int) : AbsAlbumItemViewBinder(fragment, viewType) {
    var mDuration: TextView? = null
    var mPickNum: SizeAdjustableTextView? = null
    var mPickNumArea: View? = null
    var mSelectedMaskView: View? = null
    var mPreview: CompatImageView? = null
}
