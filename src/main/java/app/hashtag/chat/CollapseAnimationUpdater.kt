/*
 * Sets one frame of a float animation on the chat button. The avatar, pager and close icon fade in
 * with progress while the comment icon fades out. The content container widens from its width
 * captured at start to 217dp. The start width comes from the shared IntRef, which
 * StartWidthListener fills when the animation starts, so that listener must share the same IntRef.
 */
package app.hashtag.chat

import android.animation.ValueAnimator
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import app.resources.ids.ViewIds
import com.zensarel.hlg.ui.components.hashtag.HashTagChatButton
import androidx.viewpager2.widget.ViewPager2
import kotlin.jvm.internal.Ref
import org.jetbrains.anko.dip

class CollapseAnimationUpdater(
    val widthRef: Ref.IntRef,
    val button: HashTagChatButton
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val progress = animation.animatedValue as Float
        (button.findCachedViewById(ViewIds.hashTagAvatar) as AppCompatImageView).alpha = progress
        (button.findCachedViewById(ViewIds.commentIcon) as AppCompatImageView).alpha = 1 - progress
        (button.findCachedViewById(ViewIds.userContent) as ViewPager2).alpha = progress
        (button.findCachedViewById(ViewIds.userCommentClose) as AppCompatImageView).alpha = progress

        val contentContainer = button.findCachedViewById(ViewIds.contentContainer) as LinearLayout
        val params = contentContainer.layoutParams as FrameLayout.LayoutParams
        // Width goes from the width taken at animation start to 217dp
        val startWidth = widthRef.element.toFloat()
        val endWidth = button.context.dip(217)
        // Example at density 2 with 100px captured: progress 0.5 gives 100 + 0.5 × (434 − 100) =
        // 267px.
        params.width = (startWidth + (progress * (endWidth - widthRef.element))).toInt()
        contentContainer.layoutParams = params
    }
}
