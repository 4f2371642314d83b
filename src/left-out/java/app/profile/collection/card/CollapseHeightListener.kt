/*
 * Sets the video holder's height to the animator's current value times targetHeight on every
 * frame; for example, 0.25 with targetHeight 400 gives 100 px.
 */
package app.profile.collection.card

import android.animation.ValueAnimator
import android.widget.LinearLayout
import com.zensarel.hlg.ui.main.content.profile.aicollection.ProfileCollectionView

class CollapseHeightListener(
    private val collectionView: ProfileCollectionView,
    private val layoutParams: LinearLayout.LayoutParams,
    private val targetHeight: Int,
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        // The animator must produce Float values, or this cast throws ClassCastException.
        val animatedValue = animation.animatedValue as Float
        layoutParams.height = (animatedValue * targetHeight).toInt()
        collectionView.collectionVideoHolder.layoutParams = layoutParams
    }
}
