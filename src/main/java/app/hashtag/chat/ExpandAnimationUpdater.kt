/*
 * Sets one frame of a float animation on the chat button. The avatar, pager and close icon fade in
 * with progress and the comment icon fades out. The content container widens from 48dp to the
 * width held in the shared IntRef. That IntRef must be filled before the first frame, as
 * StartWidthListener does at animation start. A captured width under 48dp makes the container
 * shrink instead.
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

class ExpandAnimationUpdater(
    private val widthRef: Ref.IntRef,
    private val button: HashTagChatButton
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        val progress = animation.animatedValue as Float
        (button.findCachedViewById(ViewIds.hashTagAvatar) as AppCompatImageView).alpha = progress
        (button.findCachedViewById(ViewIds.commentIcon) as AppCompatImageView).alpha = 1 - progress
        (button.findCachedViewById(ViewIds.userContent) as ViewPager2).alpha = progress
        (button.findCachedViewById(ViewIds.userCommentClose) as AppCompatImageView).alpha = progress

        val contentContainer = button.findCachedViewById(ViewIds.contentContainer) as LinearLayout
        val params = contentContainer.layoutParams as FrameLayout.LayoutParams
        // Width goes from 48dp to the width taken at animation start
        val startWidth = button.context.dip(48)
        val endWidth = widthRef.element
        // Example at density 2 with 434px captured: progress 0.25 gives 96 + 0.25 × (434 − 96) =
        // 180.5, truncated to 180px.
        params.width = (startWidth + (progress * (endWidth - button.context.dip(48)))).toInt()
        contentContainer.layoutParams = params
    }
}
