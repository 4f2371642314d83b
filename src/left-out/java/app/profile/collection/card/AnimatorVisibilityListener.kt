/*
 * Makes the collection's number row and video holder visible as soon as an animation starts, so
 * both are already shown while the update listeners resize them; the cancel, end and repeat
 * callbacks leave visibility as it is.
 */
package app.profile.collection.card

import android.animation.Animator
import android.content.Context
import android.view.View
import android.widget.LinearLayout
import com.zensarel.hlg.ui.main.content.profile.aicollection.ProfileCollectionView

class AnimatorVisibilityListener(
    private val collectionView: ProfileCollectionView,
    private val layoutParams: LinearLayout.LayoutParams,
    private val context: Context
) :
    Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {
        collectionView.collectionNums.visibility = View.VISIBLE
        collectionView.collectionVideoHolder.visibility = View.VISIBLE
    }

    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationEnd(animation: Animator) {
    }

    override fun onAnimationRepeat(animation: Animator) {
    }
}
