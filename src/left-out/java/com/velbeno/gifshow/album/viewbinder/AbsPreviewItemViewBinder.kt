/*
 * Base class for one preview-page item. It keeps the owning fragment, the view type, the bound
 * holder and three nullable image views that subclasses fill in. setViewHolder records the holder,
 * and onDestroy frees the subsampling view's image.
 */
package com.velbeno.gifshow.album.viewbinder

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView
import com.velbeno.gifshow.album.imageloader.CompatImageView
import com.velbeno.gifshow.album.imageloader.CompatZoomImageView
import com.velbeno.gifshow.base.fragment.IPreviewViewBinder

abstract class AbsPreviewItemViewBinder(
  val fragment: Fragment,
  val viewType: Int
) : IPreviewViewBinder {

  var mViewHolder: RecyclerView.ViewHolder? = null
  var mCoverImageView: CompatImageView? = null
  var mZoomImageView: CompatZoomImageView? = null
  var mSubSampleImageView: SubsamplingScaleImageView? = null


  override fun onDestroy() {
    // recycle() releases the bitmaps held by SubsamplingScaleImageView; the safe call skips this
    // when no subsampling view was ever assigned.
    mSubSampleImageView?.recycle()
  }

  override fun setViewHolder(viewHolder: RecyclerView.ViewHolder) {
    this.mViewHolder = viewHolder
  }
}
