/*
 * A RecyclerView adapter that shows ratio items from its own list. Each row is a
 * VideoCoverRatioViewHolder that reports clicks through the listener passed in. updateList
 * replaces every entry and redraws all rows, while updateItem swaps one entry and rebinds only
 * that position.
 */
package com.velbeno.gifshow.v3.editor.cover.proportion

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.google.common.collect.Lists
import com.velbeno.gifshow.edit.R
import com.velbeno.gifshow.v3.editor.cover.proportion.VideoCoverProportionRepo.ProportionInfoData

class VideoCoverRatioAdapter(
  private val onClickListener: OnClickRationItemListener
) :
    RecyclerView.Adapter<VideoCoverRatioViewHolder>() {

  /**
   * This list is separate from the caller's, so later changes to the caller's list only show after
   * another updateList.
   */
  private val mList = Lists.newArrayList<ProportionInfoData>()

  override fun getItemCount() = mList.size

  override fun onBindViewHolder(holder: VideoCoverRatioViewHolder, position: Int) {
    holder.bind(mList[position])
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VideoCoverRatioViewHolder {
    return VideoCoverRatioViewHolder(
        LayoutInflater.from(parent.context)
            .inflate(R.layout.video_cover_ratio_item, parent, false),
        onClickListener,
    )
  }

  fun updateList(list: List<ProportionInfoData>) {
    mList.clear()
    mList.addAll(list)
    notifyDataSetChanged()
  }

  fun updateItem(index: Int, proportionInfoData: ProportionInfoData) {
    // The index must lie within the current list; otherwise the set throws.
    mList[index] = proportionInfoData
    notifyItemChanged(index)
  }

  interface OnClickRationItemListener {
    fun onClickItem(index: Int)
  }
}
