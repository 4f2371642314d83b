/*
 * Records the content container's width into the shared IntRef when the animation starts, as
 * StartWidthListener does, so a width updater sharing that IntRef animates from or to it. Repeat,
 * end and cancel do nothing.
 */
package app.hashtag.chat

import android.animation.Animator
import android.widget.LinearLayout
import app.resources.ids.ViewIds
import com.zensarel.hlg.ui.components.hashtag.HashTagChatButton
import kotlin.jvm.internal.Ref

class StartWidthListenerCopy(
    private val widthRef: Ref.IntRef,
    private val button: HashTagChatButton
) : Animator.AnimatorListener {
    override fun onAnimationRepeat(animation: Animator) {

    }

    override fun onAnimationEnd(animation: Animator) {

    }

    override fun onAnimationCancel(animation: Animator) {

    }

    override fun onAnimationStart(animation: Animator) {
        widthRef.element = (button.findCachedViewById(ViewIds.contentContainer) as LinearLayout).width
    }
}
