/*
 * Forwards a click to the item's current clickCallback and does nothing when none is set.
 */
package app.filter.view

import android.view.View

/**
 * 滤镜条目点击回调
 *
 */
class FilterClickListener(private val item: FilterItemModel) : View.OnClickListener {
    override fun onClick(v: View?) {
        item.clickCallback?.invoke()
    }
}
