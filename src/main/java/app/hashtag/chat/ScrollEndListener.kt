/*
 * When the scroll animation ends, finishes the pager's fake drag and clears the button's
 * refreshing flag, closing what ScrollStartListener opened. Android also calls onAnimationEnd
 * after a cancel, so both happen then too.
 */
package app.hashtag.chat

import com.zensarel.hlg.ui.components.hashtag.HashTagChatButton
import android.animation.Animator
import androidx.viewpager2.widget.ViewPager2
import app.resources.ids.ViewIds

class ScrollEndListener(
    private val owner: HashTagChatButton
) : Animator.AnimatorListener {
    override fun onAnimationRepeat(animation: Animator) {

    }

    override fun onAnimationEnd(animation: Animator) {
        (owner.findCachedViewById(ViewIds.userContent) as ViewPager2).endFakeDrag()
        owner.refreshing.set(false)
    }

    override fun onAnimationCancel(animation: Animator) {

    }

    override fun onAnimationStart(animation: Animator) {

    }
}
