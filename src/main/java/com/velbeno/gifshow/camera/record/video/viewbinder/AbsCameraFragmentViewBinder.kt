/*
 * Base binder for the camera recording page: a subclass names a layout in layoutId, which
 * getBindView inflates through KwaiLayoutInflater and preInflateLayoutId also returns. The
 * subclass's bindView fills the nullable view fields, and the record button setters act on
 * recordButton only once it is set, doing nothing while it is null. A bottom action bar binder is
 * registered as a child under a fixed key, and updateSubViewBinderInfo re-targets it at
 * actionBarLayout.
 */
package com.velbeno.gifshow.camera.record.video.viewbinder

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub

import androidx.annotation.LayoutRes
import androidx.constraintlayout.widget.ConstraintLayout

import com.kuaishou.viewbinder.BaseViewBinder
import com.velbeno.gifshow.camera.record.video.viewbinder.bottom.AbsRecordBottomBarViewBinder
import com.velbeno.gifshow.camera.record.video.viewbinder.bottom.DefaultRecordBottomBarViewBinder
import com.velbeno.gifshow.locate.KwaiLayoutInflater
import com.velbeno.gifshow.widget.record.BaseRecordButton

import app.common.intercept.ViewInterceptor as ViewBinderParams
import view.intercept.ViewItem

abstract class AbsCameraFragmentViewBinder(
    viewBinderParams: ViewBinderParams,
) : BaseViewBinder(viewBinderParams) {

  var recordButtonLayout: View? = null

  var breakPointStub: ViewStub? = null
  var timeModeStub: ViewStub? = null
  var speedPanelStub: ViewStub? = null
  var recordButton: BaseRecordButton? = null
  var recordProgressTv: View? = null
  var actionBarLayout: ConstraintLayout? = null

  /** The page's callback adapter (CameraFragmentCallback), kept with the binder. */
  var inflateListener: ViewItem? = null

  companion object {
    const val SUB_VIEWBINDER_BOTTOM_ACTIONBAR: String = "sub_vb_bottom_action_bar"
  }

  /**
   * Final, so subclasses change the inflated view only through layoutId; passing false leaves
   * attaching the view to the caller.
   */
  final override fun getBindView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    return KwaiLayoutInflater.inflate(
        inflater,
        layoutId(),
        container,
        false)
  }

  @LayoutRes
  abstract fun layoutId(): Int

  override fun preInflateLayoutId(): Int {
    return layoutId()
  }

  fun setActionBottomBarViewBinder(viewbinder: AbsRecordBottomBarViewBinder) {
    setChildViewBinder(SUB_VIEWBINDER_BOTTOM_ACTIONBAR, viewbinder)
  }

  override fun updateSubViewBinderInfo() {
    super.updateSubViewBinderInfo()
    // 非默认的 sub-viewbinder 需要指定重新获取 root view
    if (getChildViewBinder(SUB_VIEWBINDER_BOTTOM_ACTIONBAR) !is DefaultRecordBottomBarViewBinder) {
      // The check also skips subclasses of DefaultRecordBottomBarViewBinder, while a missing child
      // yields null, which passes the check and is still updated.
      updateSubViewBinderInfo(SUB_VIEWBINDER_BOTTOM_ACTIONBAR, actionBarLayout)
    }
  }

  fun setDeleteSegmentEnable(enable: Boolean) {
    recordButton?.isClickable = enable
  }

  fun setRecordButtonClickable(clickable: Boolean) {
    recordButton?.isClickable = clickable
  }

  /**
   * Unlike the two clickable setters, this toggles the enabled state.
   */
  fun setRecordButtonEnabled(enabled: Boolean) {
    recordButton?.isEnabled = enabled
  }
}
