/*
 * Drives the video holder's height from the animator by setting it to the animated Float times
 * targetHeight on every frame.
 */
package app.profile.collection.card

import android.animation.ValueAnimator
import android.widget.LinearLayout
import com.zensarel.hlg.ui.main.content.profile.aicollection.ProfileCollectionView

class HeightAnimatorListener(
    private val collectionView: ProfileCollectionView,
    private val layoutParams: LinearLayout.LayoutParams,
    private val targetHeight: Int,
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        layoutParams.height = ((animation.animatedValue as Float) * targetHeight).toInt()
        // Assigning the params back makes the view apply the new height; editing the object alone
        // requests no new layout.
        collectionView.collectionVideoHolder.layoutParams = layoutParams
    }

}
