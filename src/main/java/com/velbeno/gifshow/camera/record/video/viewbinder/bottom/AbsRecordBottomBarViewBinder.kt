/*
 * Base for the bottom action bar binder, holding nullable references to its music, pretty switch,
 * magic emoji, album and guideline views for a subclass's bindView to fill, plus two accessors for
 * the selected music views.
 */
package com.velbeno.gifshow.camera.record.video.viewbinder.bottom

import android.view.View
import android.view.ViewStub
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.kuaishou.viewbinder.BaseViewBinder
import com.velbeno.gifshow.camera.record.widget.TextImageView
import com.velbeno.gifshow.image.KwaiImageView
import com.velbeno.gifshow.widget.PressedImageView

import app.common.intercept.ViewInterceptor as ViewBinderParams

abstract class AbsRecordBottomBarViewBinder(
    viewBinderParams: ViewBinderParams,
) : BaseViewBinder(viewBinderParams) {

  /**
   * The default subclass binds this from action_bar_layout, the same id the camera page binder
   * looks up for its own actionBarLayout.
   */
  var actionBarLayout: ConstraintLayout? = null
  var musicLayout: View? = null
  var musicSwitchBtn: KwaiImageView? = null
  /**
   * Holds the stub itself; the cover view behind it is reached through selectedMusicCover, which
   * returns a non-null view.
   */
  var selectedMusicCoverStub: ViewStub? = null
  var selectedMusicTv: TextView? = null
  /**
   * Stub for the frame view that selectedMusicFrame returns.
   */
  var selectMusicFrameStub: ViewStub? = null
  var prettySwitchBtn: TextImageView? = null
  var magicEmojiLayout: View? = null
  var magicEmojiTv: TextView? = null
  var magicEmojiImg: KwaiImageView? = null
  var magicCoverLayout: View? = null
  var magicCover: KwaiImageView? = null

  var albumLayout: View? = null
  var albumTopLayout: View? = null
  var albumCover: PressedImageView? = null
  var albumBackground: View? = null
  var recordButtonGuideLine: View? = null
  var musicButtonGuideLine: View? = null

  /**
   * 已选音乐的封面
   */
  abstract fun selectedMusicCover(): KwaiImageView

  /**
   * 已选音乐的边框
   */
  abstract fun selectedMusicFrame(): ImageView

}
