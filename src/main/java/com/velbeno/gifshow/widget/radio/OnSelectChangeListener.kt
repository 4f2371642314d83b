package com.velbeno.gifshow.widget.radio

/**
 * 单选回调
 *
 */
interface OnSelectChangeListener<T> {
  /**
   * 某 Item 被选中回调
   * @param item 选中 Item
   * @param position 选中 Item 的位置
   */
  fun onItemSelect(item: T, position: Int)
}
