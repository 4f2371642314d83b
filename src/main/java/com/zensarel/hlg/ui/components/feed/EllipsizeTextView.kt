/*
 * Rebuilds its text on each measure so that the content, a separator of two carriage returns and a
 * tail text fit the first lines, then styles each part. onMeasure first lays out the source text
 * and branches on its line count. For one line buildSingleLineText places the tail, for two lines
 * buildTwoLineText appends the tail or trims, and for more lines the content is cut at the end of
 * the second line and trimmed. countTrailingCharsToTrim decides how much to drop, and the span
 * helpers mark the elite prefix, head, tail and content ranges. The textUpdatesEnabled flag keeps
 * mOriginText on the source while the built text is set.
 */
package com.zensarel.hlg.ui.components.feed

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.text.Layout
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.TextUtils
import android.text.style.CharacterStyle
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.TextAppearanceSpan
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import app.feed.listeners.CenteredImageSpan

class EllipsizeTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatTextView(context, attrs) {
   /**
    * Source text that the trimmed text is rebuilt from on each measure; setText replaces it only
    * while textUpdatesEnabled is true.
    */
   private lateinit var mOriginText:CharSequence

    private var tailText:CharSequence? = null

    var textStyle:Int = 0
    private var headText: CharSequence? = null

    private var headColor: Int = 0

    lateinit var headClick: ( () -> Unit)
    /**
     * Content range to colour; end is inclusive, since setContentIndexSpan adds one to it.
     */
    class SpanBounds(var start: Int = -1, var end: Int = -1)
    private var measureExact = false
    private var maxLines = 0

    private var spanBounds:ArrayList<SpanBounds>? = null
    private var contentColor = 0
    private var eliteIcon: Drawable? = null

    private var eliteText = ""
    private var eliteTextStyle = 0
    /**
     * False while onMeasure sets its built text, so setText leaves mOriginText holding the source.
     */
    private var textUpdatesEnabled = true
    /**
     * Content part of the last built text, without separator, ellipsis or tail;
     * setContentIndexSpan clamps ranges to its length.
     */
    private var contentText = ""

    class Range<T : Comparable<T>>(val lower: T, val upper: T) {
        init {
            require(!(lower > upper)) { "lower must be less than or equal to upper" }
        }
        operator fun contains(value: T): Boolean {
            // Half-open: lower is inside and upper is not, so a range whose lower equals upper
            // holds nothing.
            return value >= lower && value < upper
        }
    }
    private var ellipsis: CharSequence = "..."
    private fun setContentIndexSpan(contentCopy: SpannableString) {
        spanBounds?.forEach { bounds ->
            val start: Int
            val end: Int
            // Example with contentText of length 10: bounds 2..4 colour 2 to 5, bounds 8..12 are
            // cut to 8 to 10, and bounds starting at 10 or later colour nothing, so the ellipsis
            // and tail stay uncoloured.
            if (bounds.end < contentText.length) {
                start = bounds.start
                end = bounds.end + 1
            } else if (bounds.start < contentText.length) {
                start = bounds.start
                end = contentText.length
            } else {
                start = 0
                end = 0
            }

            if (start < end) {
                contentCopy.setSpan(
                    ForegroundColorSpan(contentColor),
                    start,
                    end,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }
    }

    private fun setEliteTextSpan(contentCopy: SpannableString){
        if (eliteText.isNotEmpty()){
            contentCopy.setSpan(
                TextAppearanceSpan(context, eliteTextStyle),
                0,
                eliteText.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

    }
    private fun setHeadTextClickSpan(contentCopy: SpannableString) {
        val headScope = headText ?: return
        // The head is taken to follow the elite text. Its end is eliteText.length plus the head
        // length, pulled back by the tail length when it would reach into the tail, which always
        // ends the built text. For elite 1, head 5, text length 20 and tail 4 the span covers 1 to
        // 6.
        val start = if ((eliteText.length + headScope.length) > contentCopy.length - (tailText!!.length)) {
           (eliteText.length + headScope.length) - (tailText!!.length)
        } else {
            eliteText.length + headScope.length
        }

        if (eliteText.length < start) {
            contentCopy.setSpan(
                object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        headClick()
                    }
                    // Without a call to super the link colour is not applied; the head colour
                    // comes from the ForegroundColorSpan below.
                    override fun updateDrawState(ds: TextPaint) {
                        ds.isUnderlineText = false
                    }

                },
                eliteText.length,
                start,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        if (eliteText.length < start) {
            contentCopy.setSpan(
                ForegroundColorSpan(headColor),
                eliteText.length,
                start,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

    }

    private fun setTailTextSpan(contentCopy: SpannableString){
        if (tailText != null){
            // The tail is the last part of every built text, so its style covers the final
            // tailText.length characters.
            contentCopy.setSpan(
                TextAppearanceSpan(context, textStyle),
                contentCopy.length - tailText!!.length,
                contentCopy.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }
    /**
     * The tail goes on the first line after the separator when that line's free width holds both;
     * otherwise it starts a new line. With width 600, a first line of 400, a tail of 120 and a
     * separator of 10, 70 pixels remain, so the tail stays on the line.
     */
    fun buildSingleLineText(width: Int, tailLength: Int, originText: CharSequence?, tailText: CharSequence?): String {

        //计算第一行的宽度
        val lineOneDisplayWidth = layout.getLineWidth(0).toInt()
        //计算分隔符\r\r的宽度
        val ellipsisWidth = Layout.getDesiredWidth("\r\r", paint).toInt().toFloat()

        contentText = originText!!.toString().replace("\n", "")

        //剩余宽度足够时尾巴接在同一行，否则换行显示
        val haveText = "\r\r"
        val newlyJoinedEllipsis = when (width - lineOneDisplayWidth - tailLength - ellipsisWidth) {
            in 0f..Float.MAX_VALUE -> "$contentText${haveText}$tailText"

            else -> "$contentText\n${tailText}"
        }
        return newlyJoinedEllipsis
    }

    /**
     * 文本展开二行然后在处理文本
     */
    fun buildTwoLineText(width: Int, tailLength: Int, originText: CharSequence, tailText: CharSequence?): String {
        //尾巴文本的宽度
        val tailDisplayWidth = Layout.getDesiredWidth(tailText, paint).toInt()
        //省略号加尾巴文本的宽度，多加1
        val ellipsisWidthTotal = (Layout.getDesiredWidth(ellipsis, paint) + Layout.getDesiredWidth(tailText, paint)).toInt() + 1
        //\r\r的长度用于添加分隔符的
        val haveStatePadding = Layout.getDesiredWidth("\r\r", paint).toInt()

        return when (width - tailLength - tailDisplayWidth - haveStatePadding) {
            in 0..Int.MAX_VALUE -> {
                contentText = originText.toString().replace("\n", "")
                val haveText = "\r\r"
                "${originText.toString().replace("\n", "")}$haveText$tailText"
            }
            else -> {
                val lastIndex = layout.getLineEnd(1)  //第二行的结束位置
                //动态截取源文本在添加

                val start = countTrailingCharsToTrim(ellipsisWidthTotal + haveStatePadding + tailLength - width,originText.subSequence(0, lastIndex))
                contentText = originText.subSequence(0, lastIndex - start).toString()
                val simplifyIndexOne = contentText
                "$simplifyIndexOne${ellipsis}\r\r$tailText"
            }
        }
    }

    @SuppressLint("DrawAllocation")
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Falls back to the current text before mOriginText has ever been set.
        val cloneCopy = if (::mOriginText.isInitialized) mOriginText else text
        val spannable = SpannableString(cloneCopy)
        eliteIcon?.let {
            it.setBounds(0, 0, it.intrinsicWidth, it.intrinsicHeight)
            spannable.setSpan(CenteredImageSpan(it), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        text = spannable
        mOriginText = spannable
        // This first pass only produces a layout of the untrimmed text, whose line count picks the
        // case below.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        try {
            val measureWidth = MeasureSpec.getMode(widthMeasureSpec)
            measureExact = (measureWidth == MeasureSpec.EXACTLY)
            measureExact = true
            // layout is null before the text has been laid out, and then the text is left as set
            // above. If setTailText was never called, the tailText!! below throws; the catch
            // prints the exception and the untrimmed text stays.
            if (layout != null) {
                // 1. 总体可用宽度（layout 宽度已不含左右padding）
                val width = layout.width
                //尾巴文本的宽度
                val tailDisplayWidth = Layout.getDesiredWidth(tailText!!, paint).toInt()
                //省略号加尾巴文本的宽度，多加1
                val ellipsisWidthTotal = (Layout.getDesiredWidth(ellipsis, paint) + Layout.getDesiredWidth(
                    tailText, paint)).toInt() + 1

                val indexText = when (layout.lineCount) {
                    1 -> {
                        textUpdatesEnabled = false
                        buildSingleLineText(width, tailDisplayWidth, mOriginText, tailText)
                    }

                    2 -> {
                        textUpdatesEnabled = false
                        //第二行文本的宽度
                        val ellipsisWidth = layout.getLineWidth(1).toInt()
                        buildTwoLineText(width, ellipsisWidth, mOriginText, tailText)
                    }
                    else -> {
                        textUpdatesEnabled = false
                        //第二行的末尾
                        val lineOneEnd = layout.getLineEnd(1)
                        val lineElevenWith = ellipsisWidthTotal
                        //用于存放 \r\r 的宽度
                        val stateWidth = Layout.getDesiredWidth("\r\r", paint).toInt()
                        // Width to free is the second line's width plus the ellipsis, tail and
                        // separator, minus the full width, the same sum buildTwoLineText uses.
                        val startPosition = countTrailingCharsToTrim(layout.getLineWidth(1).toInt() + lineElevenWith + stateWidth - width,mOriginText.subSequence(0, lineOneEnd))
                        contentText = mOriginText.subSequence(0, lineOneEnd - startPosition).toString()
                        val simplifyIndex = contentText
                        buildString {
                            append(simplifyIndex)
                            append(ellipsis)
                            append("\r\r")
                            append(tailText)
                        }
                    }
                }
                val spannableCopy = SpannableString(indexText)
                for (characterStyle in spannableCopy.getSpans(0, spannableCopy.length, Any::class.java)) {
                    spannableCopy.removeSpan(characterStyle)
                }
                // The icon span and elite style are applied again because the built text is a new
                // plain string.
                eliteIcon?.let {
                    it.setBounds(0, 0, it.intrinsicWidth, it.intrinsicHeight)
                    spannableCopy.setSpan(CenteredImageSpan(it), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    setEliteTextSpan(spannableCopy)
                }
                setHeadTextClickSpan(spannableCopy)
                setTailTextSpan(spannableCopy)
                setContentIndexSpan(spannableCopy)

                // With textUpdatesEnabled false, mOriginText keeps the source, so the next measure
                // trims the full text and not the already trimmed one.
                setText(spannableCopy)
                textUpdatesEnabled = true
                // Measures again so the view's size follows the rebuilt text.
                super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            }
        } catch (e: Exception) {
            // Restored so that a later setText from outside still records the source text.
            textUpdatesEnabled = true
            e.printStackTrace()
        }
    }
    /**
     * Returns how many chars to cut from the end of text so that the cut part is at least
     * remainingWidth wide. It walks back one code point at a time, so surrogate pairs stay whole.
     * A char inside a CharacterStyle span moves the cut to the span's start, so spans are dropped
     * whole. A zero or negative width, or an empty text, gives 0. With chars 12 pixels wide and
     * remainingWidth 30, the cut grows to 12, 24 and then 36, and 3 is returned.
     */
    fun countTrailingCharsToTrim(remainingWidth: Int, text: CharSequence?): Int {
        if (TextUtils.isEmpty(text)) {
            return 0
        }
        var trimCount = 0
        val ranges: List<Range<Int>> = findSpanRanges(text!!)
        val str = text.toString()
        val length = text!!.length
        var startIndex: Int = str.codePointCount(0, length)

        while (startIndex > 0 && remainingWidth > trimCount) {
            val index = str.offsetByCodePoints(0, startIndex - 1)
            val range: Range<Int>? = findRangeContaining(ranges, index)
            val searchableStartIndex = range?.lower ?: (index)
            startIndex = str.codePointCount(0, searchableStartIndex)
            // The width of the whole cut part is measured on each step, not summed char by char.
            val trimmedText: CharSequence = text.subSequence(searchableStartIndex, text!!.length)
            trimCount = Layout.getDesiredWidth(trimmedText, paint).toInt()
        }
        // Converts the kept code point count back into a char offset.
        return text!!.length - str.offsetByCodePoints(0, startIndex)
    }

    /**
     * Returns the first range holding index, or null when the list is empty or no range matches.
     */
    fun findRangeContaining(
        ranges: List<Range<Int>>?,
        index: Int): Range<Int>? {
        if (ranges.isNullOrEmpty()) {
            return null
        } else {
            for (r: Range<Int> in ranges) {
                if (index in r) {
                    return r
                }
            }
            return null
        }
    }
    /**
     * Collects the start and end of every CharacterStyle span in text; a text without such spans
     * gives an empty list.
     */
    fun findSpanRanges(text: CharSequence): List<Range<Int>> {
        val ranges = ArrayList<Range<Int>>()
        val spannable = SpannableStringBuilder.valueOf(text)
        val spans = spannable.getSpans(
            0,
            spannable.length,
            CharacterStyle::class.java
        )
        if (spans.isNullOrEmpty()) {
            return ArrayList()
        } else {
            for (span in spans) {
                val start = spannable.getSpanStart(span)
                val end = spannable.getSpanEnd(span)
                ranges.add(Range(start, end))
            }
            return ranges
        }
    }

    override fun setMaxLines(maxLines: Int) {
        if (this.maxLines != maxLines) { // Make sure we don't double set stuff
            super.setMaxLines(maxLines)
            this.maxLines = maxLines
        }
    }
    fun setTailText(tailText: CharSequence) {
        this.tailText = tailText
    }
    override fun setText(text: CharSequence, type: TextView.BufferType) {
        if (textUpdatesEnabled) {
            mOriginText = text
        }
        super.setText(text, type)
        // When measureExact is set, each text change asks for a new layout, so onMeasure rebuilds
        // the trimmed text.
        if (measureExact) {
            requestLayout()
        }
    }
    fun setContentIndexes(indexes: ArrayList<SpanBounds>?,
                          contentSpanColor:Int){
        spanBounds = indexes
        contentColor = contentSpanColor
    }
    /**
     * headText and headClick are set together, and the head span is added only when headText is
     * set, so the span never calls an unset headClick.
     */
    fun setHeadText(head:CharSequence,headColor:Int,headClick: (() -> Unit)){
        headText = head
        this.headColor = headColor
        this.headClick = headClick

    }
    /**
     * The elite style covers the first text.length characters, which is also where
     * setHeadTextClickSpan starts the head; it is applied only when icon is not null.
     */
    fun setEliteText(icon:Drawable?,text:String,style:Int){
        eliteIcon = icon
        eliteText = text
        eliteTextStyle = style

    }
}
