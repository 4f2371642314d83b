/*
 * View helpers that cascade the enabled state through a view tree, walk up the parents to the
 * enclosing ViewPager2, and change one view's top margin inside a ConstraintLayout.
 */
package app.util

import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import androidx.constraintlayout.widget.ConstraintLayout
import com.zensarel.hlg.viewpager2.widget.ViewPager2
import org.jetbrains.anko.dip
import androidx.constraintlayout.widget.ConstraintSet

object ViewUtils2 {

    fun setEnabledRecursive(view: View, enabled: Boolean) {
        view.isEnabled = enabled
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                setEnabledRecursive(view.getChildAt(i), enabled)
            }
        }
    }

    fun findViewPager(view: ViewParent): ViewParent {
        // The search starts at the given view's parent, so that view itself is never returned;
        // without a ViewPager2 ancestor, the walk runs past the root and throws.
        var parent = view.parent
        while (parent !is ViewPager2) {
            parent = parent.parent
        }
        return parent
    }
    fun setTopMargin(constraintLayout: ConstraintLayout, viewId: Int, topMarginValue: Float) {
        val constraintSet = ConstraintSet()
        // Cloning copies the layout's current constraints so only this margin changes; dip
        // converts the value from dp to pixels.
        constraintSet.clone(constraintLayout)
        // side 3 is the top side
        constraintSet.setMargin(viewId, 3, constraintLayout.context.dip(topMarginValue))
        constraintSet.applyTo(constraintLayout)
    }
}
