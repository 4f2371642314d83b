/*
 * Shows the chat button when the animation it listens to ends, and the other callbacks do nothing.
 * Android also calls onAnimationEnd after a cancel, so a cancelled run shows the button too.
 */
package app.hashtag.chat

import android.animation.Animator
import com.zensarel.hlg.ui.components.hashtag.HashTagChatButton

class EndHideListener(
    private val button: HashTagChatButton
) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {

    }

    override fun onAnimationEnd(animation: Animator) {
        button.show()
    }

    override fun onAnimationCancel(animation: Animator) {

    }

    override fun onAnimationRepeat(animation: Animator) {

    }
}
