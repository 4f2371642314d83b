/*
 * Span that turns a text range into a tap target for the view's headClick callback.
 */
package app.feed.listeners

import android.text.SpannableString
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.zensarel.hlg.ui.components.feed.EllipsizeTextView

/**
 * 头部点击：点击时触发 headClick 回调，且不显示下划线。
 */
class HeadClickSpan(
    private val textView: EllipsizeTextView,
    private val text: SpannableString
) : ClickableSpan() {
    override fun onClick(widget: View) {
        textView.headClick.invoke()
    }

    override fun updateDrawState(ds: TextPaint) {
        // Because super is not called, ClickableSpan's link color is also skipped, so the text
        // keeps its normal paint color.
        ds.isUnderlineText = false
    }
}
