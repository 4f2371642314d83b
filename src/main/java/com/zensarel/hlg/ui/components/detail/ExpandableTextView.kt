package com.zensarel.hlg.ui.components.detail

import android.content.Context
import android.graphics.Typeface
import android.os.Build
import android.text.Layout
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.StaticLayout
import android.text.TextPaint
import android.text.TextUtils
import android.text.style.ClickableSpan
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import app.detail.gesture.SafeLinkMovementMethod

/**
 * A TextView that shows at most [maxLines] lines, truncated with an ellipsis and an expand label.
 * The label can be tapped to reveal the full length text.
 * The view width used for measuring has to be set with [setViewWidth].
 */
class ExpandableTextView : AppCompatTextView {
    /**
     * Text which user actually wants to display.
     */
    var originalText: CharSequence? = null

    /**
     * Full text, shown when it is not overflowing or after the user expands it.
     */
    private var fullText: SpannableStringBuilder? = null

    /**
     * Text which we initially show (which may be trimmed).
     */
    private var collapsedText: SpannableStringBuilder? = null

    /**
     * `true` if text is longer than [.maxLines].
     */
    private var overflowing = false

    private var viewWidth = 0

    /**
     * String which is added at the end of [.collapsedText] if text is longer than [.maxLines].
     */
    private var suffixText: SpannableString? = null

    /**
     * Color of the expand label.
     */
    private var linkColor = 0
    private var maxLines = DEFAULT_MAX_LINES

    private var expandLabel = " 展开"

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        setup()
    }

    constructor(
            context: Context,
            attrs: AttributeSet,
    ) : super(context, attrs) {
        setup()
    }

    constructor(context: Context) : super(context) {
        setup()
    }

    fun setup() {
        linkColor = ContextCompat.getColor(context, 2131099997)
        // Taps reach the ClickableSpan only through this movement method.
        movementMethod = SafeLinkMovementMethod.movementMethod
        includeFontPadding = false
        buildSuffixSpan()
    }

    private fun showFullText() {
        // this super call is important because setMaxLines in this class has been overridden
        super.setMaxLines(Integer.MAX_VALUE)
        setText(fullText)
    }

    fun buildSuffixSpan() {
        // Without a label, only the ellipsis is appended and the text cannot be expanded by
        // tapping.
        if (TextUtils.isEmpty(expandLabel)) {
            suffixText = null
            return
        }
        suffixText = SpannableString(expandLabel)
        if (expandLabel!!.length > 0) {
            // set the expand label to bold
            suffixText!!.setSpan(StyleSpan(Typeface.BOLD), 0, expandLabel!!.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            suffixText!!.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    showFullText()
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.color = linkColor
                    ds.isUnderlineText = false
                }
            }, 0, expandLabel!!.length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
        }
    }

    fun setFullOriginalText(text: CharSequence) {
        originalText = text
        // Resets all state so a new text is never compared against the previous one.
        overflowing = false
        collapsedText = SpannableStringBuilder()
        val lineCount = maxLines
        val spannableOriginalText: SpannableStringBuilder = toSpannable(text)
        fullText = toSpannable(text)
        // A maxLines of -1 skips measuring entirely and always shows fullText.
        if (lineCount != -1) {
            val layout: Layout = buildLayout(spannableOriginalText)
            overflowing = layout.lineCount > lineCount
            if (overflowing) {
                // Character offset just past the last allowed line. For example, with maxLines 3
                // this is the end of line index 2, so the slice keeps exactly the first three
                // lines before the ellipsis and label are added.
                val end = layout.getLineEnd(lineCount - 1)
                collapsedText = if (text.length <= end) {
                    toSpannable(text)
                } else {
                    toSpannable(text.subSequence(0, end))
                }
                val candidate = toSpannable(collapsedText!!).append(ellipsis)
                if (suffixText != null) {
                    candidate.append(suffixText)
                }
                setText(candidate)
                var candidateLayout = buildLayout(candidate)
                // Each pass rebuilds a full layout for a one-character-shorter candidate, so a
                // long last line can cost one layout per removed character. The loop ends once the
                // ellipsis and label fit within maxLines.
                while (candidateLayout.lineCount > lineCount) {
                    // shorten the text by one character until it fits into lineCount lines
                    val chopCharIndex = collapsedText!!.length - 1
                    // An empty collapsedText leaves only the ellipsis and label, which may still
                    // overflow.
                    if (chopCharIndex == -1) {
                        // no more to chop so just exit
                        break
                    }
                    // we use the original full text to do the chopping, rather
                    // than the current collapsedText
                    collapsedText = if (text.length <= chopCharIndex) {
                        toSpannable(text)
                    } else {
                        toSpannable(text.subSequence(0, chopCharIndex))
                    }
                    val shorterCandidate = toSpannable(collapsedText!!).append(ellipsis)
                    if (suffixText != null) {
                        shorterCandidate.append(suffixText)
                    }
                    setText(shorterCandidate)
                    candidateLayout = buildLayout(shorterCandidate)
                }
                // The ellipsis and label are appended after the loop so collapsedText ends up
                // equal to the last candidate that was measured.
                collapsedText!!.append(ellipsis)
                if (suffixText != null) {
                    collapsedText!!.append(suffixText)
                }
            }
        }
        if (overflowing) {
            setText(collapsedText)
        } else {
            setText(fullText)
        }
    }

    /** @param maxLines set -1 if not need collapsed
     */
    override fun setMaxLines(maxLines: Int) {
        // setFullOriginalText reads this field, so call this first for a new limit to take effect.
        this.maxLines = maxLines
        super.setMaxLines(maxLines)
    }

    private fun buildLayout(text: SpannableStringBuilder?): Layout {
        val staticLayout: StaticLayout
        // The width comes from setViewWidth, not from the view's own measurement. It must be set
        // before setFullOriginalText, or it stays at 0 minus padding.
        val width = viewWidth - paddingLeft - paddingRight
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Both branches pass the view's paint, spacing and padding so the measured line breaks
            // match what is drawn.
            val builder = StaticLayout.Builder.obtain(text!!, 0, text.length, paint, width)
            builder.setAlignment(Layout.Alignment.ALIGN_NORMAL)
            builder.setIncludePad(includeFontPadding)
            builder.setLineSpacing(lineSpacingExtra, lineSpacingMultiplier)
            staticLayout = builder.build()
        } else {
            staticLayout = StaticLayout(
                    text, paint, width, Layout.Alignment.ALIGN_NORMAL,
                lineSpacingMultiplier, lineSpacingExtra, includeFontPadding
            )
        }
        return staticLayout
    }

    private fun toSpannable(charSequence: CharSequence): SpannableStringBuilder {
        return SpannableStringBuilder(charSequence)
    }

    fun setViewWidth(viewWidth: Int) {
        this.viewWidth = viewWidth
    }

    /**
     * Returning false lets alpha changes draw directly without an offscreen layer.
     */
    override fun hasOverlappingRendering(): Boolean {
        return false
    }

    companion object {
        private const val DEFAULT_MAX_LINES = 3
        private val ellipsis = Character.toString('\u2026')
    }
}
