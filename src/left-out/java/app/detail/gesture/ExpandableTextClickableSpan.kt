/*
 * A clickable span whose tap asks the owning ExpandableTextView to show its full text, and which
 * draws in that view's expand color with no underline.
 */
package app.detail.gesture

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.zensarel.hlg.ui.components.detail.ExpandableTextView

/**
 * 用于点击展开文本的Span
 */
class ExpandableTextClickableSpan(private val expandableTextView: ExpandableTextView) : ClickableSpan() {
    override fun onClick(widget: View) {
        expandableTextView.showFull()
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)

        ds.color = expandableTextView.expandTextColor
        ds.isUnderlineText = false
    }
}
