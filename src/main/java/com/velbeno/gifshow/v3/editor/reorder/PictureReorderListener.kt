/*
 * Callback contract the picture reorder editor uses to report attach, save and discard, and
 * index-based moves, deletions and insertions of asset segments.
 */
package com.velbeno.gifshow.v3.editor.reorder

public interface PictureReorderListener {

  public fun onDiscard()

  public fun onSave()

  public fun onAttach()

  public fun onMoveAssetSegment(fromIndex: Int, toIndex: Int)

  public fun onDeleteAssetSegmentList(
    deleteIndex: Int,
    deleteCount: Int,
    segmentIdentifier: String,
  )

  public fun onAddAssetSegmentList(
    startIndex: Int,
    segmentCount: Int,
    mutableList: ArrayList<Int>,
  )
}
