/*
 * Brackets a fold or unfold animation of a FoldableTextView. At the start it prepares the inner
 * text view for the animation target. At the end it clears the animation, drops the animating flag
 * and reports the new fold state to the fold listener.
 */
package app.detail.gesture

import com.zensarel.hlg.ui.components.detail.FoldableTextView

/**
 * 文本展开/收起动画监听器
 */
class FoldableTextAnimationListener(private val foldableTextView: FoldableTextView) : 
    android.view.animation.Animation.AnimationListener {

    override fun onAnimationStart(animation: android.view.animation.Animation) {
        FoldableTextView.prepareForAnimation(foldableTextView.mTv, foldableTextView.animationTarget())
    }

    override fun onAnimationEnd(animation: android.view.animation.Animation) {
        foldableTextView.clearAnimation()
        foldableTextView.setAnimating(false)
        foldableTextView.foldListener()?.onFoldStateChanged(foldableTextView.mTv, !foldableTextView.isFolded())
    }

    override fun onAnimationRepeat(animation: android.view.animation.Animation) {}
}
