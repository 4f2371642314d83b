/*
 * On click, reports a back click through the content view's reporter, then invokes its
 * backToPortrait callback with 1.
 */
package app.detail.gesture

import android.view.View
import com.zensarel.hlg.ui.components.detail.HorizontalContentView

class BackToPortraitClickListener(private val contentView: HorizontalContentView) : View.OnClickListener {
    override fun onClick(view: View) {
        contentView.reporter?.reportBackClick()
        contentView.backToPortrait?.invoke(1)
    }
}
