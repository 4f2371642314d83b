/*
 * Shows a one-time bubble tip that points at the clip editor item in the editor toolbar. The
 * binder adds a listener to the editor item registry when it is built. In the full-screen layout
 * the bottom toolbar callback acts, and in other layouts the top-right callback acts. Either one
 * finds the clip item's index, waits SHOW_TIP_DELAY, stores the anchor view in mAnchorView and
 * then calls showTips. showTips picks the tip text and its preference flag from the
 * speed/frame-adjust experiment, and sets that flag once the bubble shows so later calls return
 * early.
 */
package com.velbeno.gifshow.v3.editor.clip_v2.tips

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.ui.base.RootViewHolder
import app.res.util.listener.ListenerRegistry
import app.preferences.AppPreferences
import app.popup.view.Bubble
import app.popup.util.Popup2 as Popup
import com.kwai.library.widget.popup.bubble.BubbleInterface
import com.kwai.library.widget.popup.common.PopupInterface
import com.velbeno.gifshow.edit.R
import com.velbeno.gifshow.locate.KwaiLayoutInflater
import com.velbeno.gifshow.util.CommonUtil
import com.velbeno.gifshow.util.PostExperimentUtils
import com.velbeno.gifshow.v3.EditorManager.EditorItemModel
import com.velbeno.gifshow.v3.editor.EditorItemListener

// How long the bubble stays visible, in milliseconds
const val BUBBLE_SHOW_DURATION = 3000L

// Delay before the tip is anchored and shown, in milliseconds
const val SHOW_TIP_DELAY = 200L

/**
 * 单面板中新单元的 Tips 提示
 *
 * 非全屏的左右分区的新图标提示
 * 全屏的分区分段的新图标 ListTop 布局下的提示
 */
class ClipIconTipsViewBinder(val fragment: Fragment, rootView: View, mEditorItemListeners: ListenerRegistry<EditorItemListener>) : RootViewHolder(rootView) {

  /**
   * Written by the delayed callbacks right before they call showTips. It stays null when the item
   * is not laid out, and then showTips shows nothing.
   */
  private var mAnchorView: View? = null

  private val mEditorItemListener = object : EditorItemListener {


    override fun onBottomEditorLayoutPrepared(
      toolbarParamsOut: RelativeLayout.LayoutParams?,
      itemModelList: List<EditorItemModel>
    ) {
      // Only one of the two callbacks acts for a given layout mode, so the tip is tried once for
      // each layout preparation.
      if (PostExperimentUtils.isFullScreenEditLayout()) {
        val index = itemModelList.indexOf(EditorItemModel.MODEL_CLIP_V2)

        // 找不到的情况，不显示 Tips
        if(index < 0) {
          return
        }
        // 全屏下直接显示
        rootView.findViewById<RecyclerView>(R.id.action_recycler_view)?.apply {
          // Scrolls the clip item into view first, because findViewByPosition returns null for
          // positions that are not currently laid out. The delay gives the scroll time to settle.
          smoothScrollToPosition(index)
          postDelayed(
            {
              // In this layout the whole item view is the anchor, while the top-right layout
              // anchors to the item's icon child.
              mAnchorView = layoutManager?.findViewByPosition(index)
              // false places the bubble above the anchor (TOP) and uses the top-pointing layout.
              showTips(false)
            }, SHOW_TIP_DELAY)
        }
      }
    }

    override fun onTopRightEditorLayoutPrepared(
      layoutParams: RelativeLayout.LayoutParams,
      itemModelList: List<EditorItemModel>
    ) {
      if (!PostExperimentUtils.isFullScreenEditLayout()) {
        val index = itemModelList.indexOf(EditorItemModel.MODEL_CLIP_V2)

        // 找不到的情况，不显示 Tips
        if(index < 0) {
          return
        }

        rootView.findViewById<RecyclerView>(R.id.topright_action_recycler_view)?.apply {
          // This list is not scrolled, so the item must already be visible for the anchor to
          // resolve.
          postDelayed(
            {
              val itemView = layoutManager?.findViewByPosition(index)
              // If either the item or its icon is missing, the anchor becomes null and the tip is
              // skipped.
              val iconImageView = itemView?.findViewById<View>(R.id.icon)
              mAnchorView = iconImageView
              showTips(true)
            }, SHOW_TIP_DELAY)
        }
      }
    }
  }

  init {
    mEditorItemListeners.addListener(mEditorItemListener)
  }

  /**
   * showLeft picks both the bubble position (LEFT or TOP) and the matching bubble layout. The
   * method returns without showing when the activity or anchor is missing, or when the chosen tip
   * was already shown.
   */
  fun showTips(showLeft:Boolean) {
    // A fragment that is detached has no activity, so no bubble is built.
    var activity = fragment.activity?:return
    mAnchorView?:return
    // Each experiment branch has its own text and its own flag. A user who already saw the divide
    // tip can still see the speed/rotate tip once when the experiment is on.
    if(PostExperimentUtils.enableEditAddSpeedAndFrameAdjust()){
      if(AppPreferences.isEditClipSupportSpeedRotateClicked()){
        return
      }else{
        Bubble.BubbleBuilder(activity).setAutoDismiss(true)
          .setText((CommonUtil.string(R.string.edit_speed_rotate_divide_tips)))
          .setAnchorView(mAnchorView!!)
          .setPenetrateOutsideTouchEvent(true)
          .setShowDuration(BUBBLE_SHOW_DURATION)
          .setPosition(if (showLeft) BubbleInterface.Position.LEFT else BubbleInterface.Position.TOP)
          .setOnViewStateCallback(object : PopupInterface.d_2 {
            override fun onCreateView(
              popup: Popup,
              inflater: LayoutInflater,
              container: ViewGroup,
              bundle: Bundle?
            ): View {
              return KwaiLayoutInflater.inflate(inflater,
                if (showLeft) R.layout.bubble_layout_white_left else R.layout.bubble_layout_white_top, container, false)
            }
          })
          .show(object : PopupInterface.f_2 {
            override fun onShow(popup: Popup) {
              // The flag is set when the bubble shows, not when it is tapped, so each tip appears
              // at most once even if the user ignores it.
              AppPreferences.setEditClipSupportSpeedRotateClicked(true)
            }
          })
      }
    }else{
      // Same one-time check as the experiment branch, but it uses the panel-icon flag.
      if(AppPreferences.isEditClipPanelV2IconClicked()){
        return
      }else{
        Bubble.BubbleBuilder(activity).setAutoDismiss(true)
          .setText((CommonUtil.string(R.string.edit_support_divide_video)))
          .setAnchorView(mAnchorView!!)
          .setPenetrateOutsideTouchEvent(true)
          .setShowDuration(BUBBLE_SHOW_DURATION)
          .setPosition(if (showLeft) BubbleInterface.Position.LEFT else BubbleInterface.Position.TOP)
          .setOnViewStateCallback(object : PopupInterface.d_2 {
            override fun onCreateView(
              popup: Popup,
              inflater: LayoutInflater,
              container: ViewGroup,
              bundle: Bundle?
            ): View {
              return KwaiLayoutInflater.inflate(inflater,
                if (showLeft) R.layout.bubble_layout_white_left else R.layout.bubble_layout_white_top, container, false)
            }
          })
          .show(object : PopupInterface.f_2 {
            override fun onShow(popup: Popup) {
              AppPreferences.setEditClipPanelV2IconClicked(true)
            }
          })
      }
    }
  }
}
