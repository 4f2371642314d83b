/*
 * Base class for items in the selected-media strip. It holds the fragment and view type plus
 * nullable references to the holder, scale layout, preview image, delete control and duration
 * text, which subclasses assign when binding.
 */
package com.velbeno.gifshow.album.viewbinder

import android.view.View
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import com.kwai.moved.impls.widget.KsAlbumScaleLayout
import com.velbeno.gifshow.album.imageloader.CompatImageView
import com.velbeno.gifshow.base.fragment.IAlbumViewBinder

abstract class AbsSelectedItemViewBinder(val fragment: Fragment, val viewType: Int) :
  IAlbumViewBinder {

  var mViewHolder: RecyclerView.ViewHolder? = null
  var mImageLayout: KsAlbumScaleLayout? = null
  var mPreview: CompatImageView? = null
  var mDeleteImg: View? = null
  var mDuration: TextView? = null

  /**
   * Overwrites any earlier holder, so only the latest one is kept.
   */
  override fun setViewHolder(viewHolder: RecyclerView.ViewHolder) {
    this.mViewHolder = viewHolder
  }

 
}
