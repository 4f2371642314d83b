/*
 * Builds the enter and exit animators that scale and move a content view between a thumbnail's
 * on-screen rectangle and a larger target area. getPreviewAnimator reads the thumbnail size and
 * position, the target size and an optional width-to-height ratio from a Bundle into fields. It
 * derives scale factors through configScaleAnimation and returns an AnimatorSet whose property
 * animators are created with a null target. The exit branch reuses those fields along with state
 * pushed in by updateContentInfo and updateTargetPos, so those calls matter when they happen
 * before the exit animator is built. getShareViewInfo measures a RecyclerView item to supply the
 * origin rectangle.
 */
package com.velbeno.gifshow.album.transition

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import com.velbeno.gifshow.album.selected.interact.ShareViewInfo
import com.velbeno.gifshow.album.util.CommonUtil
import com.velbeno.utility.ViewUtil

import app.animation.easing.EaseOutCubic

class TransitionHelper {

  companion object {
    const val REF_LIMIT_THRESHOLD = 0.7F

    const val KEY_ENTER_TARGET_WIDTH = "key_enter_target_width"
    const val KEY_ENTER_TARGET_HEIGHT = "key_enter_target_height"
    const val KEY_ENTER_WIDTH_HEIGHT_RATIO = "key_enter_ratio"
    const val KEY_ORGIN_WIDTH = "key_origin_width"
    const val KEY_ORGIN_HEIGHT = "key_origin_height"
    const val KEY_ORGIN_X = "key_origin_x"
    const val KEY_ORGIN_Y = "key_origin_y"
  }

  var originalWidth = 0
  var originalHeight = 0
  var originalX = 0
  var originalY = 0

  var backTargetPosX = 0
  var backTargetPosY = 0

  /**
   * These start at screen size and are overwritten on every getPreviewAnimator call that gets past
   * its null-bundle check.
   */
  var enterTargetWidth = CommonUtil.getScreenWidth()
  var enterTargetHeight = CommonUtil.getScreenHeight()
  var widthHeightRatio: Float? = null

  /**
   * This is set only through updateContentInfo, and the exit scale is divided by it.
   */
  var curContentScale = 1.0F
  var curContentTransitionX = 0F
  var curContentTransitionY = 0F

  var sx: Float = 1F
  var sy: Float = 1F

  var transitionListener: ITransitionListener? = null

  fun configScaleAnimation(
  ) {
    // The start scale is thumbnail width over target width, e.g. 270 / 1080 = 0.25.
    this.sx = originalWidth / (enterTargetWidth * 1F)
    // With no usable ratio, target height is used directly. Otherwise the height is derived from
    // width divided by ratio, e.g. 1080 / 0.75 = 1440, so a 360 px thumbnail gives sy = 0.25.
    this.sy = if (widthHeightRatio == null || widthHeightRatio == 0F) {
      originalHeight / (enterTargetHeight * 1F)
    } else {
      originalHeight / (enterTargetWidth / widthHeightRatio!!)
    }
  }

  @JvmOverloads
  fun getPreviewAnimator(
    argument: Bundle?,
    isEnter: Boolean,
    fragment: Fragment? = null
  ): Animator? {
    // A null bundle returns null and leaves every field unchanged.
    val bundle = argument ?: return null
    // Display size comes from the fragment's activity when there is one, and from CommonUtil
    // otherwise. It is only used as the default for missing target keys.
    val screenHeight =
      fragment?.let {
        it.activity?.let { activity ->
          ViewUtil.getDisplayHeight(
            activity
          )
        }
      } ?: CommonUtil.getScreenHeight()
    val screenWidth = fragment?.let {
      it.activity?.let { activity ->
        ViewUtil.getDisplayWidth(
          activity
        )
      }
    } ?: CommonUtil.getScreenWidth()
    originalWidth = bundle.getInt(KEY_ORGIN_WIDTH, 0)
    originalHeight = bundle.getInt(KEY_ORGIN_HEIGHT, 0)
    enterTargetHeight = bundle.getInt(KEY_ENTER_TARGET_HEIGHT, screenHeight)
    enterTargetWidth = bundle.getInt(KEY_ENTER_TARGET_WIDTH, screenWidth)
    // The ratio is replaced only when the key is present; otherwise the value from an earlier call
    // or from updateContentInfo stays.
    if (bundle.containsKey(KEY_ENTER_WIDTH_HEIGHT_RATIO)) {
      widthHeightRatio = bundle.getFloat(
        KEY_ENTER_WIDTH_HEIGHT_RATIO,
        if (enterTargetHeight != 0) (enterTargetWidth / enterTargetHeight).toFloat() else 0F
          .toFloat()
      )
    }
    originalX = bundle.getInt(KEY_ORGIN_X, 0)
    originalY = bundle.getInt(KEY_ORGIN_Y, 0)
    // If any dimension is zero, the method returns null, but by this point the fields have already
    // been overwritten.
    if (originalWidth != 0 && originalHeight != 0 && enterTargetWidth != 0 && enterTargetHeight != 0) {
      configScaleAnimation()

      if (isEnter) {
        // The origin becomes the default landing point for the exit animation until
        // updateTargetPos changes it.
        backTargetPosX = originalX
        backTargetPosY = originalY
        val objectAnimator1 = ObjectAnimator.ofFloat(null, "scaleX", sx, 1F)
        val objectAnimator2 = ObjectAnimator.ofFloat(null, "scaleY", sy, 1F)
        // This is the distance from the target centre to the thumbnail centre. With target width
        // 1080, x 100 and width 270: 540 - 100 - 135 = 305, so translation starts at -305, placing
        // the centre at 235 = 100 + 135.
        val transitionX =
          enterTargetWidth / 2f - originalX - originalWidth / 2f
        val objectAnimator3 = ObjectAnimator.ofFloat(
          null,
          "translationX",
          -1F * transitionX, 0F
        )
        val transitionY = enterTargetHeight / 2F - originalY - originalHeight / 2F
        val objectAnimator4 =
          ObjectAnimator.ofFloat(
            null,
            "translationY",
            -1F * transitionY, 0F
          )
        // This animator drives no property; it reports progress from 0 to 1 to the listener.
        val objectAnimator5 = ValueAnimator.ofFloat(0F, 1F)
        objectAnimator5?.addUpdateListener(object : ValueAnimator.AnimatorUpdateListener {
          override fun onAnimationUpdate(valueAnimator: ValueAnimator) {

            transitionListener?.onEnterAnimationUpdate(valueAnimator.animatedValue as Float)
          }
        })

        val animatorSet = AnimatorSet()
        animatorSet.playTogether(
          objectAnimator1, objectAnimator2, objectAnimator3,
          objectAnimator4, objectAnimator5
        )
        // Only the enter set gets an ease-out cubic interpolator; the exit set sets none.
        animatorSet.setInterpolator(EaseOutCubic())

        animatorSet.setDuration(300)
        return animatorSet
      } else {
        // Dividing by the current content scale shrinks a zoomed view further, e.g. sx 0.25 with
        // scale 2 gives 0.125.
        val objectAnimator1 = ObjectAnimator.ofFloat(null, "scaleX", 1F, sx / curContentScale)
        val objectAnimator2 = ObjectAnimator.ofFloat(null, "scaleY", 1F, sy / curContentScale)
        // Uses backTargetPos rather than originalX, so updateTargetPos can change where the exit
        // ends.
        val transitionX =
          enterTargetWidth / 2f - backTargetPosX - originalWidth / 2f
        val objectAnimator3 = ObjectAnimator.ofFloat(
          null,
          "translationX",
          0F, -1F * transitionX
        )

        val transitionY = enterTargetHeight / 2F - backTargetPosY - originalHeight / 2F
        val objectAnimator4 =
          ObjectAnimator.ofFloat(
            null, "translationY",
            0F, -1F * transitionY
          )

        val objectAnimator5 = ValueAnimator.ofFloat(0F, 1F)
        objectAnimator5?.addUpdateListener(object : ValueAnimator.AnimatorUpdateListener {
          override fun onAnimationUpdate(valueAnimator: ValueAnimator) {

            // Exit progress goes to onExistAnimationUpdate instead of the enter callback.
            transitionListener?.onExistAnimationUpdate(valueAnimator.animatedValue as Float)
          }
        })
        val animatorSet = AnimatorSet()
        animatorSet.playTogether(
          objectAnimator1, objectAnimator2, objectAnimator3,
          objectAnimator4, objectAnimator5
        )

        animatorSet.setDuration(300)
        return animatorSet
      }
    }
    return null
  }

  /**
   * Returns a default ShareViewInfo when the RecyclerView is null or has no view holder for that
   * adapter position.
   */
  fun getShareViewInfo(
    cachedRecyclerView: RecyclerView?, position: Int,
    widthHeightRatio: Float? = null
  ): ShareViewInfo {
    cachedRecyclerView?.let {
      it.findViewHolderForAdapterPosition(position)?.itemView?.let { itemView ->
        val location = IntArray(2)
        itemView.getLocationOnScreen(location)
        // The screen location is offset by the content margins that CommonUtil reports for the
        // item.
        val originX = location[0] - CommonUtil.getContentMarginLeft(itemView)
        val originY = location[1] - CommonUtil.getContentMarginTop(itemView)

        return ShareViewInfo(
          originX, originY,
          itemView.width, itemView.height, widthHeightRatio
        )
      }
    }

    return ShareViewInfo()
  }

  /**
   * Recomputes sx and sy at once, so the next exit animator uses the new ratio.
   */
  fun updateContentInfo(
    scale: Float, translationX: Float, translationY: Float,
    widthHeightRatio: Float
  ) {
    this.curContentScale = scale
    this.curContentTransitionX = translationX
    this.curContentTransitionY = translationY
    this.widthHeightRatio = widthHeightRatio
    configScaleAnimation()
  }

  fun updateTargetPos(posx: Int, posy: Int) {
    this.backTargetPosX = posx
    this.backTargetPosY = posy
  }

}
