/*
 * Resizes the number row with the animator: its height is the animated Float times 15 dp, and its
 * top margin is that value times 4 dp.
 */
package app.profile.collection.card

import android.animation.ValueAnimator
import android.content.Context
import android.widget.LinearLayout
import com.zensarel.hlg.ui.main.content.profile.aicollection.ProfileCollectionView
import org.jetbrains.anko.dip

class ExpandAnimatorListener(
    private val collectionView: ProfileCollectionView,
    private val layoutParams: LinearLayout.LayoutParams,
    private val context: Context
) :
    ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        // toInt() truncates, so a value of 1.0 lands exactly on 15 dp, while very small values
        // round down to 0.
        layoutParams.height = ((animation.animatedValue as Float) * context.dip(15)).toInt()
        layoutParams.topMargin =
            ((animation.animatedValue as Float) * context.dip(4)).toInt()
        collectionView.collectionNums.layoutParams = layoutParams
    }
}
