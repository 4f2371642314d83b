/*
 * Moves the pager's fake drag each frame so a full run covers one pager height. offsetRef holds
 * the offset reached so far and must start at 0.
 */
package app.hashtag.chat

import com.zensarel.hlg.ui.components.hashtag.HashTagChatButton
import android.animation.ValueAnimator
import app.resources.ids.ViewIds
import androidx.viewpager2.widget.ViewPager2
import kotlin.jvm.internal.Ref

class ScrollUpdateListener(
    private val offsetRef: Ref.FloatRef,
    private val owner: HashTagChatButton
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val h = (owner.findCachedViewById(ViewIds.userContent) as ViewPager2).height.toFloat()
        val fraction = animation.animatedFraction
        val newOffset = h * fraction
        // Move the pager only by the distance since the previous frame
        val delta = offsetRef.element - newOffset
        (owner.findCachedViewById(ViewIds.userContent) as ViewPager2).fakeDragBy(delta)
        offsetRef.element = newOffset
    }
}
