package app.hashtag.chat

import android.animation.Animator
import androidx.viewpager2.widget.ViewPager2
import app.resources.ids.ViewIds

class ScrollEndListener(
    private val owner: AnimScroll
) : Animator.AnimatorListener {
    override fun onAnimationRepeat(animation: Animator) {

    }

    override fun onAnimationEnd(animation: Animator) {
        (owner.button.findCachedViewById(ViewIds.userContent) as ViewPager2).b()
        // Cleared only after the pager call, so refreshing covers the whole scroll.
        owner.button.refreshing.set(false)
    }

    override fun onAnimationCancel(animation: Animator) {

    }

    override fun onAnimationStart(animation: Animator) {

    }
}
