/*
 * Fades the collapsed header in as the location app bar collapses, and shares the bar's state.
 * Each offset callback sets the shared flag to whether the bar is fully expanded and stores any
 * negative offset in the activity's view model. It then sets the alpha of the header background,
 * heat text and name together.
 */
package app.poi.feed

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.google.android.material.appbar.AppBarLayout
import com.zensarel.hlg.R
import com.zensarel.hlg.ui.poi.PoiActivity
import kotlin.jvm.internal.Ref
import kotlin.math.abs

class PoiAppBarOffsetListener(private val activity: PoiActivity, private val offsetFlag: Ref.BooleanRef): AppBarLayout.OnOffsetChangedListener{
    override fun onOffsetChanged(appbar: AppBarLayout, offset: Int) {
        offsetFlag.element = offset >= 0
        if(!offsetFlag.element)
        {
            activity.viewModel.appBarOffset.value = offset
        }
        // The offset runs from 0 (expanded) down to minus totalScrollRange, so -150 of a 300 range
        // gives alpha 0.5.
        val alphaValue =  abs(1f* offset)
        //动画
        val alpha = alphaValue / appbar.totalScrollRange
        //动态设置文字和背景的透明度
        listOf<View>(
            activity.findViewById(R.id.locationHeadBg),
            activity.findViewById<AppCompatTextView>(R.id.headlocationHot),
            activity.findViewById<AppCompatTextView>(R.id.headlocationName)
        ).forEach { view ->
            view.alpha = alpha
        }

    }
}
