/*
 * Gives MultiFeedBinder's hooks concrete values: heights in dp become pixels on RelativeLayout
 * params, and wide covers are hidden.
 */
package app.feed.menu

import android.content.Context
import android.view.View
import android.widget.RelativeLayout
import androidx.core.view.isGone
import androidx.core.view.updateLayoutParams
import app.utils.DensityUtils
import com.zensarel.hlg.R

abstract class BaseHeightStyle : MultiFeedBinder() {
    override fun setViewHeight(view: View, height: Int, context: Context) {
        view.updateLayoutParams<RelativeLayout.LayoutParams> {
            this.height = DensityUtils.dp2px(context, height)
        }
    }

    override fun onCoverSizeChanged(view: View, width: Int, height: Int) {
        // Only strictly wider sizes hide the view, e.g. 300x200; a square 200x200 leaves it as it
        // is.
        if (height < width) {
            view.isGone = true
        }
    }

    override fun getCornerRadiusRes(): Int = R.dimen.dimen2
}
