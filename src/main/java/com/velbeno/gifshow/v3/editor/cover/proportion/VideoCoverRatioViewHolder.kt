/*
 * Binds one ratio item to its row. The text shows the ratio string, and both the row and the text
 * take the item's selected state. A click reports the holder's adapter position only when the item
 * is not already selected.
 */
package com.velbeno.gifshow.v3.editor.cover.proportion

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.velbeno.gifshow.edit.R

class VideoCoverRatioViewHolder(
  itemView: View,
  private val mListener: VideoCoverRatioAdapter.OnClickRationItemListener,
) : RecyclerView.ViewHolder(itemView) {

  private val mTextView: TextView by lazy { itemView.findViewById(R.id.video_cover_ratio_tv) }

  private var mInfo: VideoCoverProportionRepo.ProportionInfoData? = null

  fun bind(proportionInfoData: VideoCoverProportionRepo.ProportionInfoData) {
    mInfo = proportionInfoData
    itemView.setOnClickListener {
      // If no item is bound or the item is already selected, the click is ignored.
      if (mInfo?.isSelected == false) mListener.onClickItem(adapterPosition)
    }
    itemView.isSelected = mInfo?.isSelected == true
    mTextView.apply {
      isSelected = mInfo?.isSelected == true
      text = mInfo?.ratioString ?: ""
    }
  }
}
