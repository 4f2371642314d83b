/*
 * At animation start, stores the content container's current width in the shared IntRef.
 * CollapseAnimationUpdater reads it as its start width and ExpandAnimationUpdater as its end
 * width. The width is that of the last layout, or 0 before any layout.
 */
package app.hashtag.chat

import android.animation.Animator
import android.widget.LinearLayout
import app.resources.ids.ViewIds
import com.zensarel.hlg.ui.components.hashtag.HashTagChatButton
import kotlin.jvm.internal.Ref

class StartWidthListener(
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
