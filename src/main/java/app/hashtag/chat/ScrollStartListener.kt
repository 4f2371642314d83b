/*
 * At scroll animation start, marks the button as refreshing and applies any pending comment data
 * to the pager adapter. It then begins a fake drag that ScrollUpdateListener moves and
 * ScrollEndListener ends.
 */
package app.hashtag.chat

import com.zensarel.hlg.ui.components.hashtag.HashTagChatButton
import android.animation.Animator
import androidx.viewpager2.widget.ViewPager2
import app.resources.ids.ViewIds

class ScrollStartListener(
    private val owner: HashTagChatButton
) : Animator.AnimatorListener {
    override fun onAnimationRepeat(animation: Animator) {
    }

    override fun onAnimationEnd(animation: Animator) {
    }

    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationStart(animation: Animator) {
        owner.refreshing.set(true)
        // Hand pending comment data to the adapter before the pager moves
        if (owner.dataLiveData.value != null) {
            owner.pagerAdapter?.updateComments(
                owner.dataLiveData.value!!.commentList,
                (owner.findCachedViewById(ViewIds.userContent) as ViewPager2).currentItem,
                owner.dataLiveData.value!!.commentCount
            )
            // Cleared so the same data is applied only once; it is cleared even when pagerAdapter
            // is null and the update is skipped.
            owner.dataLiveData.value = null
        }
        (owner.findCachedViewById(ViewIds.userContent) as ViewPager2).beginFakeDrag()
    }
}
