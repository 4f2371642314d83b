/*
 * Binds theme items to horizontal list cells for KsThemeViewModel. A full bind sets the thumbnail,
 * the name styling, the selection, the click and touch handlers, the empty-theme layout and the
 * progress. A bind with payload true refreshes only the selection and progress. Clicks pass the
 * position to the view model's changeKsTheme, and all cells share one ItemSelectAnimationHelper
 * for selection animations.
 */
package com.velbeno.gifshow.editor.theme.kuaishan

import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.velbeno.gifshow.edit.R
import com.velbeno.gifshow.locate.KwaiLayoutInflater
import com.velbeno.gifshow.util.CommonUtil
import com.velbeno.gifshow.v3.editor.ItemSelectAnimationHelper
import com.velbeno.gifshow.widget.DuplicatedClickFilter
import com.velbeno.utility.CollectionUtils
import com.velbeno.utility.Log
import com.velbeno.widget.selector.drawable.RoundRadiusStyles as KwaiRadiusStyles
import com.velbeno.widget.selector.drawable.DrawableCreator

class KsThemeRecyclerAdapter(
  private val mViewModel: KsThemeViewModel,
) : RecyclerView.Adapter<KsThemeViewHolder>() {

  private var mAnimationHelper: ItemSelectAnimationHelper = ItemSelectAnimationHelper()
  /**
   * Replaced as a whole by the fragment, which then calls notifyDataSetChanged.
   */
  var mDataList: List<KsThemeItem> = ArrayList()

  override fun getItemCount(): Int = mDataList.size

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): KsThemeViewHolder {
    val root = KwaiLayoutInflater.inflate(
      parent.context,
      R.layout.ks_theme_list_item, parent, false
    )
    return KsThemeViewHolder(root)
  }

  // update payloads 和非 payloads 处理函数在部分场景下不同，需要注意
  override fun onBindViewHolder(holder: KsThemeViewHolder, position: Int) {
    // Positions outside the current list are logged instead of bound.
    if (position in 0 until (itemCount)) {
      updateItem(holder, position)
    } else {
      Log.e(TAG, "onBindViewHolder index out of range")
    }
  }

  /**
   * Only a first payload equal to true takes the partial path. False, another type or an empty
   * payload list falls through to super, which calls the full bind above.
   */
  override fun onBindViewHolder(holder: KsThemeViewHolder, position: Int, payloads: List<Any>) {
    if (position in 0 until (itemCount)) {
      if (!CollectionUtils.isEmpty(payloads) && payloads[0] is Boolean) {
        if (payloads[0] as Boolean) {
          updateSelected(mDataList[position], holder)
          updateDownloadProgress(mDataList[position], holder)
          return
        }
      }
      super.onBindViewHolder(holder, position, payloads)
    } else {
      Log.e(TAG, "onBindViewHolder index out of range")
    }
  }

  private fun updateItem(holder: KsThemeViewHolder, position: Int) {
    Log.i(TAG, "updateItem position: $position")
    val item = mDataList[position]

    val thumbWidth = CommonUtil.dimen(R.dimen.dimen_60dp)
    val thumbHeight = CommonUtil.dimen(R.dimen.dimen_80dp)
    // The item color fills the thumbnail until the image loads.
    holder.mImageBg.hierarchy.setPlaceholderImage(ColorDrawable(item.mColor))
    holder.mTextBg.hierarchy.setPlaceholderImage(CommonUtil.drawable(R.drawable.ks_theme_item_text_bg))
    if (item.mImagePath != null) {
      holder.mImageBg.bindUrls(item.mImagePath.toTypedArray(), thumbWidth, thumbHeight)
    } else {
      holder.mImageBg.setActualImageResource(0)
    }
    holder.mFadingEdgeContainer.background = DrawableCreator.Builder()
      .setSolidColor(KsThemeConstant.NAME_BACKGROUND_COLOR)
      .setCornersStyle(KwaiRadiusStyles.R8)
      .build()
    holder.mNameText.gravity = Gravity.CENTER_HORIZONTAL
    holder.mNameText.text = item.mName

    updateSelected(item, holder)

    // The listener captures the position at bind time, and that position is what the view model
    // receives on click.
    holder.itemView.setOnClickListener(object : DuplicatedClickFilter() {
      override fun doClick(v: View) {
        mViewModel.changeKsTheme(position)
      }
    })

    updateOriginStyleLayout(item, holder)

    // Scales the cell down on press and back up on release or cancel; returning false lets the
    // click listener still fire.
    holder.itemView.setOnTouchListener { v, event ->
      when (event.action) {
        MotionEvent.ACTION_DOWN -> {
          mAnimationHelper.scaleDownView(holder.itemView)
        }
        MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
          mAnimationHelper.scaleUpView(v)
        }
      }
      false
    }

    // On a full bind, position 0 never shows the progress bar.
    if (item.isProgressVisible() && position != 0) {
      holder.mProgressBar.visibility = View.VISIBLE
      updateDownloadProgress(item, holder)
    } else {
      holder.mProgressBar.visibility = View.INVISIBLE
    }
  }

  /**
   * A selected cell fades its highlight in from alpha 0 and starts the name marquee. Fading-edge
   * mode 3 is used when selected and 2 otherwise, but only if marquee is enabled; otherwise the
   * edges are cleared.
   */
  private fun updateSelected(item: KsThemeItem, holder: KsThemeViewHolder) {
    if (item.mIsSelected) {
      holder.mSelectedView.alpha = 0f
      mAnimationHelper.alphaShowView(holder.mSelectedView)

      holder.mNameText.startMarquee()
      holder.mNameText.isSelected = true
      if (holder.mNameText.isEnableMarquee) {
        holder.mFadingEdgeContainer.setFadingEdgeParams(3, KsThemeConstant.NAME_FADING_EDGE_LENGTH)
      } else {
        holder.mFadingEdgeContainer.setFadingEdgeParams(0, 0)
      }

    } else {
      mAnimationHelper.alphaHideView(holder.mSelectedView)

      holder.mNameText.isSelected = false
      holder.mNameText.stopMarquee()
      if (holder.mNameText.isEnableMarquee) {
        holder.mFadingEdgeContainer.setFadingEdgeParams(2, KsThemeConstant.NAME_FADING_EDGE_LENGTH)
      } else {
        holder.mFadingEdgeContainer.setFadingEdgeParams(0, 0)
      }
    }
  }

  /**
   * The empty-theme item (id EMPTY_KS_THEME_ID) hides the normal name and its text background and
   * shows the separate origin name; other items do the reverse.
   */
  private fun updateOriginStyleLayout(item: KsThemeItem, holder: KsThemeViewHolder) {
    if (item.mId == KsThemeConstant.EMPTY_KS_THEME_ID) {
      holder.mNameText.visibility = View.GONE
      holder.mOriginNameText.visibility = View.VISIBLE
      holder.mOriginNameText.text = item.mName
      holder.mTextBg.visibility = View.GONE

      Log.i(TAG, "updateItem is origin")
    } else {
      holder.mNameText.visibility = View.VISIBLE
      holder.mOriginNameText.visibility = View.GONE
      holder.mTextBg.visibility = View.VISIBLE
    }
  }

  /**
   * While progress is hidden (-1, 100, or within 250 ms of reaching 0), the bar is made invisible,
   * and at 0 a delayed reveal is scheduled. Otherwise the bar is shown with the current value, so
   * 42 sets 42.
   */
  private fun updateDownloadProgress(item: KsThemeItem, holder: KsThemeViewHolder) {
    val progressBar = holder.mProgressBar
    if (!item.isProgressVisible()) {
      Log.d(TAG, "updateDownloadProgress: ${item.mDownProgress}")
      progressBar.visibility = View.INVISIBLE
      item.showProgressBarLaterIfNeed(progressBar)
    } else {
      if (progressBar.visibility != View.VISIBLE) {
        progressBar.visibility = View.VISIBLE
      }
      progressBar.setProgress(item.mDownProgress)
    }
  }
}

private const val TAG = "KsThemeRecyclerAdapter"
