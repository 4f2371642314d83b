/*
 * Drives the cover-ratio panel and makes the editor's decoration container follow the chosen crop.
 * onAttach snapshots the container's size, top margin and translationY, and fills a horizontal
 * ratio list from the view model. It then observes the current crop data. A concrete ratio resizes
 * and shifts the container to the computed crop area, while the origin ratio restores the
 * snapshot. A listener registered in the shared editor listener set shows a first-time hint bubble
 * once the enter animation ends. onDetach restores the container's size and translationY and drops
 * the listener and every observer, so attach and detach must come in pairs.
 */
package com.velbeno.gifshow.v3.editor.cover.proportion

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.kuaishou.kotlin.livedata.ListHolder
import com.kwai.library.widget.popup.bubble.BubbleInterface
import com.kwai.library.widget.popup.common.PopupInterface
import com.velbeno.gifshow.melrivan.model.Size
import com.velbeno.gifshow.edit.R
import com.velbeno.gifshow.edit.previewer.utils.StickerTextCommonData
import com.velbeno.gifshow.edit.previewer.utils.StickerTextValueType
import com.velbeno.gifshow.util.CommonUtil
import com.velbeno.gifshow.v3.EditUtils
import com.velbeno.gifshow.v3.editor.EditorDelegate
import com.velbeno.gifshow.v3.editor.EditorViewListener
import com.velbeno.gifshow.v3.editor.decoration.model.EditBaseDrawerData
import com.velbeno.gifshow.v3.editor.text.element.EditTextBaseElement
import com.velbeno.gifshow.widget.popup.KwaiBubbleBuilder
import com.velbeno.gifshow.widget.popup.KwaiBubbleOption
import com.velbeno.utility.TextUtils
import shared.platform.widget.recycler.layout.decoration.SpaceItemDecoration2 as LinearMarginItemDecoration
import app.popup.view.Bubble
import app.popup.util.Popup2
import app.ui.base.RootViewHolder

/**
 * 封面比例选择面板ViewBinder
 *
 */
class VideoCoverProportionViewBinder(
  val mFragment: Fragment,
  mRootView: View,
  val mEditorDelegate: EditorDelegate,
  val mEditorViewListeners: MutableSet<EditorViewListener>
) :
  RootViewHolder(mRootView) {
  private val mRatioContainer: View = mRootView.findViewById(R.id.cover_ratio_container)
  private val mRatioRecyclerView: RecyclerView = mRootView.findViewById(R.id.cover_ratio_recycler_view)
  private val mCoverPanelRootView: LinearLayout = mRootView.findViewById(R.id.fragment_root)
  /**
   * The decoration container's layout params are cast to RelativeLayout.LayoutParams in onAttach
   * and updateDecorationView, so it must sit in a RelativeLayout.
   */
  private val mDecorationContainerView = mEditorDelegate.getDecorationContainerView(true)
  // 比例选择面板数据处理
  private val mProportionViewModel =
    ViewModelProviders.of(mFragment)[VideoCoverProportionViewModel::class.java]
  /**
   * Used by adjustTextBubbleScale to push a new scale to text elements when the crop width
   * shrinks.
   */
  private val mTextElementViewModel = EditUtils.getTextElementViewModel(mEditorDelegate, true)
  /**
   * Added in onAttach only while the RecyclerView has no decorations, so reattaching does not
   * stack the spacing.
   */
  private val mLinearMarginItemDecoration = LinearMarginItemDecoration(
    0, 0, ITEM_LAST_SPACE, ITEM_BETWEEN_SPACE
  )

  /**
   * Non-null only between showRatioBubble and hideBubble.
   */
  private var mBubble: Bubble? = null
  private val mRatioAdapter: VideoCoverRatioAdapter =
    VideoCoverRatioAdapter(
      object : VideoCoverRatioAdapter.OnClickRationItemListener {
        // Selecting a ratio in the view model is what triggers the crop observer; the hint bubble
        // is dismissed on any item click.
        override fun onClickItem(position: Int) {
          mProportionViewModel.selectRatio(position)
          hideBubble()
        }
      })
  /**
   * These three fields hold the snapshot taken in onAttach and stay zero until the first attach.
   */
  private var mOriginDecorationContainerViewSize: Size = Size(0, 0)
  private var mOriginDecorationContainerViewTopMargin: Int = 0
  private var mOriginDecorationContainerViewTranslationY: Float = 0f

  /**
   * Gates the mHideDecorationView observer; it is set here on enter-animation end and cleared in
   * onDetach.
   */
  private var mIsEnterAnimFinished: Boolean = false

  private val mEditorViewListener: EditorViewListener = object : EditorViewListener {
    override fun onEnterAnimationFinish() {
      super.onEnterAnimationFinish()
      mIsEnterAnimFinished = true
      // 封面第一次展示bubble提示
      if (mProportionViewModel.needShowProportionBubble()) {
        showRatioBubble()
      }
      // If the cover is already cropped when the panel appears, the decoration container starts
      // hidden.
      if (mProportionViewModel.enableAdjustCoverRatio() && mProportionViewModel.isCropped()) {
        mDecorationContainerView.visibility = View.GONE
      }
    }
  }

  override fun onAttach() {
    super.onAttach()
    if (!mEditorViewListeners.contains(mEditorViewListener)) {
      mEditorViewListeners.add(mEditorViewListener)
    }
    mProportionViewModel.onAttach()

    // Original geometry is captured on every attach. It is restored for the original ratio, and
    // its size and translationY are restored in onDetach.
    mOriginDecorationContainerViewSize = Size(
      mDecorationContainerView.layoutParams.width,
      mDecorationContainerView.layoutParams.height,
    )
    // The top margin is kept so that a crop area's absolute top can be turned into a translationY
    // in adjustDecorationContainerView.
    mOriginDecorationContainerViewTopMargin =
      (mDecorationContainerView.layoutParams as RelativeLayout.LayoutParams).topMargin
    mOriginDecorationContainerViewTranslationY = mDecorationContainerView.translationY

    // With ratio adjustment off, the panel is hidden and no observers are registered, so the
    // container geometry is never changed.
    if (!mProportionViewModel.enableAdjustCoverRatio()) {
      mRatioContainer.visibility = View.GONE
    } else {
      mRatioContainer.visibility = View.VISIBLE
      if (mRatioRecyclerView.itemDecorationCount == 0) {
        mRatioRecyclerView.addItemDecoration(mLinearMarginItemDecoration)
      }
      mRatioRecyclerView.layoutManager =
        LinearLayoutManager(mFragment.context, LinearLayoutManager.HORIZONTAL, false)
      mRatioRecyclerView.adapter = mRatioAdapter

      // A CHANGE update refreshes only the item at the holder's position; every other update type
      // replaces the whole adapter list.
      mProportionViewModel.mRatioInfoList.observe(mFragment) { ratioDataListHolder ->
        val position = ratioDataListHolder.position

        when (ratioDataListHolder.updateType) {
          ListHolder.UpdateType.CHANGE -> {
            mRatioAdapter.updateItem(position, ratioDataListHolder.list[position])
          }
          else -> {
            mRatioAdapter.updateList(ratioDataListHolder.list)
          }
        }
      }

      VideoCoverProportionLogger.logShowVideoCoverProportion()

      mProportionViewModel.mCurrentCropUIData.observe(mFragment) { uiData ->
        if (mFragment.activity == null) {
          return@observe
        }
        // Any non-empty ratio other than the origin label is split on ":", for example "3:4"
        // becomes ["3","4"]. Empty or origin falls to the restore branch.
        if (!TextUtils.isEmpty(uiData.ratioString) && uiData.ratioString != CommonUtil.string(R
            .string.select_ratio_origin)
        ) {
          val ratio = uiData.ratioString.split(":")
          // The crop area depends on the panel height, so an unmeasured panel defers the work to
          // its first layout pass. The listener removes itself so the adjustment runs once.
          if (mCoverPanelRootView.height == 0) {
            mCoverPanelRootView.viewTreeObserver.addOnGlobalLayoutListener(
              object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                  mCoverPanelRootView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                  adjustDecorationContainerView(ratio)
                }
              })
          } else {
            adjustDecorationContainerView(ratio)
          }
        } else {
          // The origin ratio restores the snapshot size and translation, and text is rescaled
          // against the original width.
          updateDecorationView(
            mOriginDecorationContainerViewSize.width,
            mOriginDecorationContainerViewSize.height,
            mOriginDecorationContainerViewTranslationY
          )
          adjustTextBubbleScale(mOriginDecorationContainerViewSize.width.toFloat())
        }
      }
      mProportionViewModel.mHideDecorationView.observe(mFragment) {
        // Requests made before the enter animation ends are dropped, not queued.
        if (!mIsEnterAnimFinished) {
          return@observe
        }
        mDecorationContainerView.visibility = if (it) View.GONE
        else View.VISIBLE
        // After the visibility change is laid out, the top element is refreshed once, if one
        // exists.
        mDecorationContainerView.viewTreeObserver.addOnGlobalLayoutListener(
          object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
              mDecorationContainerView.viewTreeObserver.removeOnGlobalLayoutListener(this)
              if (mDecorationContainerView.topElement != null) {
                mDecorationContainerView.update(mDecorationContainerView.topElement)
              }
            }
          })

      }
    }
  }

  /**
   * The aspect is ratio[0] / ratio[1], so "3:4" gives 0.75. translationY is the crop top minus the
   * original top margin, so a crop top of 300 with a margin of 100 moves the view by 200.
   */
  private fun adjustDecorationContainerView(ratio: List<String>) {
    val coverCropArea = VideoCoverProportionUtils
      .getCropArea(mFragment.activity as Activity,
        mCoverPanelRootView.height.toFloat(),
        ratio[0].toFloat() / ratio[1].toFloat()
      )
    updateDecorationView(
      coverCropArea.width().toInt(),
      coverCropArea.height().toInt(),
      coverCropArea.top - mOriginDecorationContainerViewTopMargin
    )
    // 根据裁剪以后预期的coverCropArea的width的变化修改Bubble的Scale大小
    adjustTextBubbleScale(coverCropArea.width())
  }

  /**
   * If the top element's content is no wider than cropWidth, nothing changes. Otherwise the scale
   * is cropWidth divided by the content width; for example, 800 wide content against a 600 crop
   * gives 0.75. That factor multiplies the element's current scale.
   */
  private fun adjustTextBubbleScale(cropWidth: Float) {
    val topElement = mDecorationContainerView.topElement
    if (topElement != null) {
      if (topElement.contentRect.width() < cropWidth) {
        return
      }
      val scale = cropWidth / topElement.contentRect.width()
      // The cast requires the top element to be an EditTextBaseElement.
      val elementData =
        (mDecorationContainerView.topElement as EditTextBaseElement<*>).editTextBaseElementData

      // The update goes to every text element whose fromWhere has bit 0 set. It passes 0.5f and
      // keeps the top element's moveY, rotate and editorScale.
      mTextElementViewModel.updateAllTextElementCommonData(
        {
          it.fromWhere and 1 == 1
        },
        StickerTextCommonData(
          0.5f,
          elementData.moveY,
          elementData.scale * scale,
          elementData.rotate,
          StickerTextValueType.EditElement,
          elementData.editorScale
        )
      )
    }
  }

  override fun onDetach() {
    super.onDetach()
    hideBubble()
    mIsEnterAnimFinished = false
    mEditorViewListeners.remove(mEditorViewListener)
    // Only size and translationY are restored here, because the top margin is never modified by
    // this binder.
    mDecorationContainerView.layoutParams.width = mOriginDecorationContainerViewSize.width
    mDecorationContainerView.layoutParams.height = mOriginDecorationContainerViewSize.height
    // Reassigning the mutated layout params makes the view pick up the new size.
    mDecorationContainerView.layoutParams = mDecorationContainerView.layoutParams
    mDecorationContainerView.translationY = mOriginDecorationContainerViewTranslationY
    // Removing the observers stops later view-model changes from resizing the container while the
    // panel is detached.
    mProportionViewModel.mCurrentCropUIData.removeObservers(mFragment)
    mProportionViewModel.mRatioInfoList.removeObservers(mFragment)
    mProportionViewModel.mHideDecorationView.removeObservers(mFragment)
  }

  private fun hideBubble() {
    mBubble?.dismiss()
    mBubble = null
  }

  private fun showRatioBubble() {
    // The bubble needs at least two laid-out items because it is anchored to the second child.
    if (mRatioRecyclerView.childCount >= 2) {
      // The bubble does not auto-dismiss or cancel on an outside touch. It does let outside
      // touches pass through, so it stays until an item click or detach.
      mBubble = KwaiBubbleBuilder(mFragment.activity as Activity)
        .setDefaultOption(KwaiBubbleOption.LV_1)
        .setAutoDismiss(false)
        .setCanceledOnTouchOutside(false)
        .setText(CommonUtil.string(R.string.cover_ratio_tip))
        .setPosition(BubbleInterface.Position.TOP)
        .setAnchorView(mRatioRecyclerView.getChildAt(1))
        .setPenetrateOutsideTouchEvent(true)
        .setOnViewStateCallback(object : PopupInterface.OnViewStateCallback {
          override fun onCreateView(
            popup: Popup2,
            inflater: LayoutInflater,
            root: ViewGroup,
            savedInstanceState: Bundle?
          ): View {
            return inflater.inflate(R.layout.bubble_layout_white_top, root, false)
          }
        })
        .show(object : PopupInterface.PopupStateListener {
          override fun onShow(popup: Popup2) {
            super.onShow(popup)
            // The view model is told the bubble actually appeared through onBubbleShow.
            mProportionViewModel.onBubbleShow()
          }
        }) as Bubble
    }
  }

  /**
   * This sets the new size, reapplies the params and sets translationY. After the next layout pass
   * it calls changeDrawersVisible once, then reports the new size to the view model.
   */
  private fun updateDecorationView(width: Int, height: Int, moveY: Float) {
    (mDecorationContainerView.layoutParams as RelativeLayout.LayoutParams).run {
      this.width = width
      this.height = height
    }
    mDecorationContainerView.layoutParams = mDecorationContainerView.layoutParams
    mDecorationContainerView.translationY = moveY
    mDecorationContainerView.viewTreeObserver.addOnGlobalLayoutListener(
      object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
          mDecorationContainerView.viewTreeObserver.removeOnGlobalLayoutListener(this)
          mDecorationContainerView.changeDrawersVisible()
        }
      })
    mProportionViewModel.updateCoverEditorSize(Size(width, height))
  }
}
