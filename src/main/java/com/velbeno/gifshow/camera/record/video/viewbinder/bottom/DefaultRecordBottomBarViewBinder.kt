/*
 * Default bottom action bar: getBindView inflates the full-screen action bar layout unattached,
 * and bindView stores its widgets in the base class fields. rootViewIdAsSubViewBinder reports
 * action_bar_layout, and the two accessors reach views behind stubs on demand, casting the result.
 * AbsCameraFragmentViewBinder leaves binders of this type out of its root re-targeting in
 * updateSubViewBinderInfo.
 */
package com.velbeno.gifshow.camera.record.video.viewbinder.bottom

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import com.velbeno.gifshow.image.KwaiImageView
import com.velbeno.gifshow.record.R
import com.velbeno.utility.ViewBindUtils

import common.support.viewhost.ViewStubs
import app.common.intercept.ViewInterceptor as ViewBinderParams

open class DefaultRecordBottomBarViewBinder(viewBinderParams: ViewBinderParams)
  : AbsRecordBottomBarViewBinder(viewBinderParams) {
  override fun getBindView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    // Unlike the camera page binder, this inflation uses the plain LayoutInflater rather than
    // KwaiLayoutInflater.
    return inflater.inflate(R.layout.camera_actionbar_fullscreen_v3, container, false)
  }

  override fun bindView(rootView: View) {
    // Stubs are stored as stubs here; the views inside them are fetched later by the two
    // accessors.
    super.bindView(rootView)
    this.actionBarLayout = ViewBindUtils.bindWidget(rootView, R.id.action_bar_layout)
    this.magicEmojiLayout = ViewBindUtils.bindWidget(rootView, R.id.camera_magic_emoji)
    this.magicEmojiImg = ViewBindUtils.bindWidget(rootView, R.id.camera_magic_emoji_btn)
    this.magicCoverLayout = ViewBindUtils.bindWidget(rootView, R.id.camera_magic_cover_layout)
    this.magicCover = ViewBindUtils.bindWidget(rootView, R.id.camera_magic_banner_icon_btn)
    this.musicLayout = ViewBindUtils.bindWidget(rootView, R.id.button_switch_music_layout)
    this.musicSwitchBtn = ViewBindUtils.bindWidget(rootView, R.id.button_switch_music)
    this.selectedMusicCoverStub = ViewBindUtils.bindWidget(rootView, R.id.button_switch_music_cover_stub)
    this.selectedMusicTv = ViewBindUtils.bindWidget(rootView, R.id.music_name_tv)
    this.prettySwitchBtn = ViewBindUtils.bindWidget(rootView, R.id.button_switch_prettify)
    this.selectMusicFrameStub = ViewBindUtils.bindWidget(rootView, R.id.button_music_frame_stub)
    this.recordButtonGuideLine = ViewBindUtils.bindWidget(rootView, R.id.record_btn_guideline)
    this.musicButtonGuideLine = ViewBindUtils.bindWidget(rootView, R.id.music_btn_guideline)
    this.magicEmojiTv = ViewBindUtils.bindWidget(rootView, R.id.camera_magic_emoji_tv)
  }

  /**
   * Same id that bindView looks up for actionBarLayout.
   */
  override fun rootViewIdAsSubViewBinder(): Int {
    return R.id.action_bar_layout
  }

  override fun selectedMusicCover(): KwaiImageView {
    // findInStub is given the stub id and the id of the view inside it; the cast throws if it
    // yields null or a view of another type.
    return ViewStubs.findInStub(rootView, R.id.button_switch_music_cover_stub, R.id.button_switch_music_cover)
        as KwaiImageView
  }

  override fun selectedMusicFrame(): ImageView {
    return ViewStubs.findInStub(rootView, R.id.button_music_frame_stub, R.id.button_music_frame)
        as ImageView
  }
}
