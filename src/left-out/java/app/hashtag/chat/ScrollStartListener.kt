package app.hashtag.chat

import android.animation.Animator
import androidx.viewpager2.widget.ViewPager2
import app.resources.ids.ViewIds

class ScrollStartListener(
    private val owner: AnimScroll
) : Animator.AnimatorListener {
    override fun onAnimationRepeat(animation: Animator) {
    }

    override fun onAnimationEnd(animation: Animator) {
    }

    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationStart(animation: Animator) {
        // Stays true until ScrollEndListener clears it at animation end.
        owner.button.refreshing.set(true)
        // Hand pending comment data to the adapter before the pager moves
        if (owner.button.dataLiveData.value != null) {
            // The adapter keeps the comment at currentItem at index 0 when that index is inside
            // its current list.
            owner.button.pagerAdapter?.updateComments(
                owner.button.dataLiveData.value!!.commentList,
                (owner.button.findCachedViewById(ViewIds.userContent) as ViewPager2).currentItem,
                owner.button.dataLiveData.value!!.commentCount
            )
            // Cleared after use so the same comments are not merged again on the next scroll.
            owner.button.dataLiveData.value = null
        }
        (owner.button.findCachedViewById(ViewIds.userContent) as ViewPager2).a()
    }
}
