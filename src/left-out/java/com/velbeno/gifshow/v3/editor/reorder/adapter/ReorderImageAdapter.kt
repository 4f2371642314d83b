/*
 * Shows picture thumbnails in a list for reordering and tracks the one selected item by its
 * identifier string, not by its position. setSelect finds the old selection, changes
 * mSelectedIdentifier and notifies both positions with a true payload. That payload makes the
 * payload-aware onBindViewHolder only toggle the selection indicator, so the thumbnail is not
 * reloaded. A full bind stores the item in the holder, loads a Fresco thumbnail and sets up the
 * press-scale animation; the thumbnail request runs the item's filter and adjustments through a
 * postprocessor. A tap on an unselected item goes to mOnItemClickListener, and the adapter does
 * not change the selection itself.
 */
package com.velbeno.gifshow.v3.editor.reorder.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.imagepipeline.common.ResizeOptions
import com.facebook.imagepipeline.request.ImageRequestBuilder
import com.velbeno.gifshow.adapter.BitmapFilterRendererManager
import com.velbeno.gifshow.edit.R
import com.velbeno.gifshow.edit.previewer.models.PrettifyInfo
import com.velbeno.gifshow.image.KwaiImageView
import com.velbeno.gifshow.player.photos.NewFilterProcessor
import com.velbeno.gifshow.recycler.widget.BaseRecyclerAdapter
import com.velbeno.gifshow.util.CommonUtil
import com.velbeno.gifshow.v3.editor.ItemSelectAnimationHelper
import com.velbeno.gifshow.v3.editor.reorder.data.ReorderUIData
import com.velbeno.gifshow.widget.DuplicatedClickFilter
import com.velbeno.utility.Log
import com.velbeno.utility.SafetyUriCalls
import java.io.File

public class ReorderImageAdapter(
  private var filterRenderManager: BitmapFilterRendererManager,
) : BaseRecyclerAdapter<ReorderUIData, ReorderImageAdapter.ReorderImageViewHolder>() {
  public var mOnItemClickListener: OnItemSelectListener? = null

  /**
   * isSelected and getSelectIndex compare this against each item's identifier; setSelect stores it
   * through toString().
   */
  public var mSelectedIdentifier: String = ""

  public var mItemAnimationHelper: ItemSelectAnimationHelper = ItemSelectAnimationHelper()

  private fun isSelected(`data`: ReorderUIData): Boolean = data.identifier == mSelectedIdentifier

  /**
   * Scans the whole list and keeps the last match, so if identifiers repeat the later position
   * wins; returns -1 when nothing matches.
   */
  public fun getSelectIndex(): Int {
    var index: Int = -1
    mList.forEachIndexed { i, item ->
      if (item.identifier == mSelectedIdentifier) {
        index = i
      }
    }
    return index
  }

  /**
   * Positions out of range are logged and ignored. The previous index must be found before
   * mSelectedIdentifier changes, or the lookup would find the new item. Example: with the
   * selection at 2, setSelect(5) notifies 2 and then 5, both with payload true.
   */
  public fun setSelect(pos: Int) {
    if (pos < 0 || pos >= mList.size) {
      Log.i(TAG, "pos: $pos is illegal!")
      return
    }
    val prevSelectPos = getSelectIndex()
    if (prevSelectPos > -1) {
      // The true payload makes this rebind partial, so only the indicator of the old item is
      // refreshed.
      notifyItemChanged(prevSelectPos, true)
    }
    mSelectedIdentifier = mList[pos].identifier.toString()

    notifyItemChanged(pos, true)
  }

  public override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReorderImageViewHolder {
    val root =
        LayoutInflater.from(CommonUtil.context()).inflate(
      R.layout.reorder_image_list_item,
      parent, false
    )
    return ReorderImageViewHolder(root)
  }

  public override fun onBindViewHolder(holder: ReorderImageViewHolder, position: Int) {
    Log.i(TAG, "onBindViewHolder: ")
    holder.onBind(mList[position],false)
  }

  public override fun onBindViewHolder(
    holder: ReorderImageViewHolder,
    position: Int,
    payloads: List<Any>,
  ) {
    Log.i(TAG, "onBindViewHolder: payloads ${payloads.size} pos: $position")
    // Only a first payload equal to true counts as partial; an empty payload list, as from a plain
    // notifyItemChanged, gives a full bind.
    holder.onBind(mList[position], payloads.isNotEmpty() && payloads[0] == true)
    val item = mList[position]
    // This is set again on every bind, partial ones included, so it always holds the item now at
    // this position.
    holder.itemView.setOnClickListener(object : DuplicatedClickFilter() {
      public override fun doClick(v: View) {
                if (isSelected(item)) {
                    Log.i(TAG, "current item is selected, skip")
                } else {
          mOnItemClickListener?.onSelected(item)
        }
      }
    })
  }

  public fun updateSelect(`data`: ReorderUIData, mIndicator: FrameLayout) {
    if (isSelected(data)) {
      mIndicator.visibility = View.VISIBLE
      mItemAnimationHelper.alphaShowView(mIndicator)
    } else {
      mIndicator.visibility = View.GONE
      mItemAnimationHelper.alphaHideView(mIndicator)
    }
  }

  public inner class ReorderImageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    /**
     * This is set only on a full bind; calling loadThumbnail before one throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mReorderUIData: ReorderUIData

    private val mThumbnail: KwaiImageView = itemView.findViewById(R.id.iv_thumbnail)

    private val mIndicator: FrameLayout = itemView.findViewById(R.id.iv_selection)

    private val mFlItemContainer: FrameLayout = itemView.findViewById(R.id.fl_item_container)

    /**
     * One builder yields two requests, both resized to THUMBNAIL_WIDTH square (150x150). The first
     * is built before the postprocessor is added and serves as the low-res request. The second
     * runs the filter processor and is the main image.
     */
    public fun loadThumbnail() {
      val filePath = mReorderUIData.picturePath
      val imageRequestBuilder = ImageRequestBuilder.newBuilderWithSourceUri(
        SafetyUriCalls.getUriFromFile(File(filePath))
      ).also {
        it.setResizeOptions(ResizeOptions(THUMBNAIL_WIDTH, THUMBNAIL_WIDTH))}

      val request = imageRequestBuilder.build()
      // A null prettifyInfo falls back to a default PrettifyInfo, so the processor always receives
      // one.
      val prettifyInfo = mReorderUIData.prettifyInfo ?: PrettifyInfo()

      NewFilterProcessor.createWithFilterAndFineTuning(
        prettifyInfo, mReorderUIData.basicAdjustParam, filterRenderManager
      ).also {
        imageRequestBuilder.setPostprocessor(it)
      }
      val processedRequest = imageRequestBuilder.build()
      val controller = Fresco.newDraweeControllerBuilder()
      controller.setImageRequest(processedRequest)
          .setOldController(mThumbnail.getController())
          .setLowResImageRequest(request)
      mThumbnail.controller = controller.build()
    }

    @SuppressLint("ClickableViewAccessibility")
    public fun onBind(`data`: ReorderUIData, isPartialUpdate: Boolean) {
      // A partial bind keeps mReorderUIData, the thumbnail and the touch listener from the last
      // full bind.
      if (isPartialUpdate) {
        updateSelect(data, mIndicator)
        Log.i(TAG, "item part update")
        return
      }
      Log.i(TAG, "onBind data.identifier = ${data.identifier}")
      mReorderUIData = data
      loadThumbnail()
      updateSelect(data, mIndicator)

      mFlItemContainer.setOnTouchListener(
          object : View.OnTouchListener {
        // CANCEL and UP both scale the container back up, so a press cut short by scrolling also
        // restores it. Returning false leaves the event unconsumed here.
        override fun onTouch(v: View?, event: MotionEvent) : Boolean {
          if (event.action == MotionEvent.ACTION_DOWN) {
            mItemAnimationHelper.scaleDownView(mFlItemContainer)
          } else if (event.action == MotionEvent.ACTION_CANCEL) {
            Log.i(TAG, "fl item container touch listener action cancel")
            mItemAnimationHelper.scaleUpView(mFlItemContainer)
          } else if (event.action == MotionEvent.ACTION_UP) {
            Log.i(TAG, "fl item container touch listener action up")
            mItemAnimationHelper.scaleUpView(mFlItemContainer)
          }
          return false
        }
      })
    }
  }

  /**
   * The owner implements this to react when an unselected item is tapped; the owner must call
   * setSelect to move the highlight.
   */
  public interface OnItemSelectListener {

    public fun onSelected(reorderUIData: ReorderUIData)

  }
}
