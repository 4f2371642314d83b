/*
 * Backs a list of single-choice rows, each a RadioButton inflated from the subclass's layout.
 * Clicking a row other than the selected one makes it selected, rebinds the list and tells the
 * listener.
 */
package com.velbeno.gifshow.widget.radio

import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import androidx.recyclerview.widget.RecyclerView
import com.velbeno.gifshow.locate.KwaiLayoutInflater

/**
 * 单选 Adapter
 *
 * @param mItems 展示的单选 item
 * @param mSelectedItem 当前选中的 item 位置
 */
abstract class RadioAdapter<T>(val mItems: List<T>, var mSelectedItem: Int = -1): RecyclerView.Adapter<RadioAdapter<T>.ViewHolder>() {

  private var mOnSelectChangeListener: OnSelectChangeListener<T>? = null

  override fun getItemCount(): Int {
    return mItems.size
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
    val view = KwaiLayoutInflater.inflate(parent.context, getResLayout(), parent, false);
    // The layout root must be a RadioButton, or this cast throws.
    val radioButton = view as RadioButton
    return ViewHolder(radioButton)
  }

  abstract fun getResLayout(): Int

  inner class ViewHolder(item: View): RecyclerView.ViewHolder(item) {
    init {
      item.setOnClickListener(object : View.OnClickListener {
        override fun onClick(v: View?) {
          val adapterPosition = adapterPosition
          // Clicking the already selected row does nothing, and NO_POSITION skips a row that has
          // no adapter position.
          if (adapterPosition != mSelectedItem && adapterPosition != RecyclerView.NO_POSITION) {
            onSelectChanged(adapterPosition)
          }
        }
      })
    }
  }

  /**
   * 选中状态变更，并回调监听者
   * @param position  新选中的 item 位置
   */
  open fun onSelectChanged(position: Int) {
    this.mSelectedItem = position
    // Rebinds every row, the old selection included.
    notifyDataSetChanged()
    mOnSelectChangeListener?.onItemSelect(mItems[position], position)
  }

  fun setOnSelectChangeListener(listener: OnSelectChangeListener<T>) {
    this.mOnSelectChangeListener = listener
  }
}
