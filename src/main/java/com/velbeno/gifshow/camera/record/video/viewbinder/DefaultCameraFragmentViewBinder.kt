/*
 * Default camera page binder: layoutId picks the full-screen layout, and bindView stores the
 * record button, progress text, action bar and three view stubs in the fields the base class
 * exposes.
 */
package com.velbeno.gifshow.camera.record.video.viewbinder

import android.view.View

import com.velbeno.gifshow.record.R
import com.velbeno.utility.ViewBindUtils

import app.common.intercept.ViewInterceptor as ViewBinderParams

open class DefaultCameraFragmentViewBinder(viewBinderParams: ViewBinderParams)
  : AbsCameraFragmentViewBinder(viewBinderParams) {

  override fun layoutId(): Int {
    return R.layout.camera_fullscreen_v3
  }

  override fun bindView(view: View) {
    // The base binding runs before the lookups below.
    super.bindView(view)
    this.recordButton = ViewBindUtils.bindWidget(view, R.id.record_btn_layout)
    this.recordProgressTv = ViewBindUtils.bindWidget(view, R.id.record_progress_txt)
    this.actionBarLayout = ViewBindUtils.bindWidget(view, R.id.action_bar_layout)
    this.breakPointStub = ViewBindUtils.bindWidget(view, R.id.breakpoint_panel_stub)
    this.timeModeStub = ViewBindUtils.bindWidget(view, R.id.time_mode_stub)
    this.speedPanelStub = ViewBindUtils.bindWidget(view, R.id.control_speed_stub)
  }
}
