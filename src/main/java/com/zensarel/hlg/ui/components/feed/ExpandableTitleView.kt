/*
 * Shows a title either cut to a line limit with an ellipsis and a bold suffix, or in full, and
 * animates the view's height between the two. setOriginalText optionally adds a badge prefix,
 * stores the full text, then runs a main-thread coroutine that measures it with StaticLayout and
 * builds truncatedText. expand, collapse and toggle share the collapsed, animating and truncated
 * flags; expand measures both heights on first use and animates from collapsedHeight to
 * expandedHeight, and collapse animates back. buildLayout takes its width from contentWidth, so
 * setContentWidth must be called before text is set.
 */
package com.zensarel.hlg.ui.components.feed

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.os.Build
import android.text.Layout
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.StaticLayout
import android.text.method.LinkMovementMethod
import android.text.style.StyleSpan
import android.text.style.TextAppearanceSpan
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import app.feed.listeners.CenteredImageSpan
import app.feed.listeners.CollapseUpdateListener
import app.feed.listeners.ExpandUpdateListener
import app.feed.listeners.TitleCollapsedTextListener
import app.feed.listeners.TitleExpandAnimatorListener
import app.feed.listeners.TitleExpandClickListener2
import app.feed.listeners.TitleScrollAnimatorListener
import app.feed.listeners.TitleTextAnimatorListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ExpandableTitleView : AppCompatTextView {

    /**
     * Called by expand and collapse after the flags are flipped and before the animation starts.
     */
    interface ExpandCollapseListener {
        fun onCollapse()
        fun onExpand()
    }

    companion object {
        private const val ELLIPSIS = "…"
    }

    private val openSuffix = " 展开"
    /**
     * Bolds the whole suffix; it is appended after the ellipsis in every truncated candidate and
     * in the final truncatedText.
     */
    private val mOpenSuffixSpan by lazy {
        SpannableString(openSuffix).apply {
            setSpan(StyleSpan(Typeface.BOLD), 0, openSuffix.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }


    /**
     * collapsed and truncated are both set from the line count in applyLineLimit; animating makes
     * expand and collapse return early while it is true.
     */
    var collapsed = false
    var expandable = false
    var truncated = false
    var animating = false
    private var expandListener: ExpandCollapseListener? = null

    /**
     * Line limit passed to applyLineLimit, where -1 turns truncation off.
     */
    private var maxLines = 3
    /**
     * Full view width including padding; buildLayout subtracts left and right padding.
     */
    private var contentWidth = 0
    lateinit var fullText: SpannableStringBuilder
    lateinit var truncatedText: SpannableStringBuilder

    var elite = false

    private var linkColor = 0
    /**
     * Animation endpoints in pixels; zero means unmeasured, which is why setOriginalText resets
     * both so measureHeights recomputes them for new text.
     */
    private var expandedHeight = 0
    private var collapsedHeight = 0
    /**
     * Cancelled on each new setOriginalText so an older layout pass cannot set text after a newer
     * one.
     */
    private var layoutJob: Job? = null

    constructor(context: Context) : super(context) {
        initialize()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initialize()
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        initialize()
    }

    /**
     * While expanded and expandable, the parent is kept from intercepting the gesture from down to
     * up, so touches stay with this view and its link movement method.
     */
    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> if (!collapsed && expandable) {
                parent.requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_UP -> if (!collapsed && expandable) {
                parent.requestDisallowInterceptTouchEvent(false)
            }
        }
        return super.dispatchTouchEvent(event)
    }

    /**
     * Returning false lets alpha changes draw without an offscreen buffer.
     */
    override fun hasOverlappingRendering(): Boolean = false


    /**
     * Runs a 200 ms int animation between the two measured heights; each frame value goes to the
     * update listener.
     */
    fun animateExpand() {
        val animator = ValueAnimator.ofInt(collapsedHeight, expandedHeight)
        animator.duration = 200L
        animator.interpolator = AccelerateDecelerateInterpolator()
        animator.addUpdateListener(ExpandUpdateListener(this))
        animator.addListener(TitleCollapsedTextListener(this))
        animator.addListener(TitleExpandAnimatorListener(this))
        animator.start()
    }

    /**
     * Builds the full text's layout for its height plus vertical padding and uses the view's
     * current height as collapsedHeight. The correction adds (height - truncatedHeight) per
     * maxLines lines: full layout 300 px over 6 lines, truncated layout 150 px, view height 180
     * px, maxLines 3 gives 300 + 30 * 6 / 3 = 360. Results above maxHeight are clamped and mark
     * the view expandable.
     */
    fun measureHeights() {
        if (expandedHeight != 0 && collapsedHeight != 0) {
            return
        }
        val fullLayout = buildLayout(fullText)

        val expandedHeight = fullLayout.height + paddingTop + paddingBottom
        val truncatedLineCount = fullLayout.lineCount

        val truncatedLayout = buildLayout(truncatedText)
        val truncatedHeight = truncatedLayout.height + paddingTop + paddingBottom

        collapsedHeight = height
        this.expandedHeight =
            expandedHeight + (height - truncatedHeight) * truncatedLineCount / maxLines
        if (this.expandedHeight > maxHeight) {
            this.expandedHeight = maxHeight
            expandable = true
        }
    }

    /**
     * Flags are set before measuring and notifying, so a second tap during the animation returns
     * at the guards above.
     */
    fun expand() {
        if (animating) {
            return
        }

        if (!collapsed) {
            return
        }

        animating = true
        collapsed = false

        measureHeights()

        expandListener?.onExpand()

        animateExpand()
    }

    /**
     * Does nothing for text that fit within the line limit.
     */
    fun toggle() {
        if (truncated) {
            if (collapsed) {
                expand()
            } else {
                collapse()
            }
        }
    }

    /**
     * LinkMovementMethod makes clickable spans respond; includeFontPadding is also read by
     * buildLayout, so measured heights match what the view draws.
     */
    fun initialize() {
        linkColor = ContextCompat.getColor(context, 2131102124)
        movementMethod = LinkMovementMethod.getInstance()
        includeFontPadding = false
        highlightColor = Color.TRANSPARENT
        setOnClickListener(TitleExpandClickListener2(this))
    }

    fun setExpandCollapseListener(listener: ExpandCollapseListener) {
        expandListener = listener
    }

    /**
     * @see StaticLayout.Builder
     */
    fun buildLayout(text: SpannableStringBuilder): Layout {
        // Available text width; a contentWidth of zero or less than the padding gives a zero or
        // negative width.
        val width = contentWidth - paddingLeft - paddingRight
        // Both branches build the same layout: normal alignment with the view's paint, spacing and
        // font padding.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val builder = StaticLayout.Builder.obtain(text, 0, text.length, paint, width)
                .setAlignment(Layout.Alignment.ALIGN_NORMAL)
                .setIncludePad(includeFontPadding)
                .setLineSpacing(lineSpacingExtra, lineSpacingMultiplier)
            builder.build()
        } else {
            StaticLayout(
                text, paint, width, Layout.Alignment.ALIGN_NORMAL,
                lineSpacingMultiplier, lineSpacingExtra, includeFontPadding
            )
        }
    }

    fun toSpannable(text: CharSequence): SpannableStringBuilder {
        return SpannableStringBuilder(text)
    }

    /**
     * Both copies come from the badged text, so fullText and the truncation source have identical
     * length and spans.
     */
    fun setOriginalText(charSequence: CharSequence) {
        val originalText = withEliteBadge(charSequence)
        val maxL = maxLines
        val tempText = toSpannable(originalText)
        this.fullText = toSpannable(originalText)
        expandedHeight = 0
        collapsedHeight = 0
        // Layout measuring is posted to the main thread. maxLines is captured first, and fullText is
        // assigned before launch so the Main block can read it.
        layoutJob?.cancel()
        layoutJob = CoroutineScope(Dispatchers.Main).launch {
            applyLineLimit(maxL, tempText, originalText)
            withContext(Dispatchers.Main) {
                // collapsed has just been set by applyLineLimit unless the limit is -1, in which
                // case its earlier value decides.
                setText(if (collapsed) truncatedText else this@ExpandableTitleView.fullText)
            }
        }
    }


    /**
     * @see applyLineLimit
     */
    fun setContentWidth(w: Int) {
        contentWidth = w
    }

    /**
     * With elite set, the resource string is prefixed, its first character is drawn as the
     * centered drawable, and the whole prefix gets the text appearance; otherwise the source is
     * wrapped unchanged.
     */
    private fun withEliteBadge(source: CharSequence): SpannableString {
        return if (elite) {
            val drawable =
                ContextCompat.getDrawable(context, 2131231983)
            drawable?.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
            // R.string.feed_elite
            val prefix = context.getString(2131822359)
            SpannableString("$prefix$source").apply {
                setSpan(CenteredImageSpan(drawable!!), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                setSpan(
                    TextAppearanceSpan(context, 2131887111),
                    0,
                    prefix.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        } else {
            SpannableString(source)
        }
    }

    fun collapse() {
        if (animating) {
            return
        }

        if (collapsed) {
            return
        }

        // The view is disabled before the collapse animation begins.
        isEnabled = false

        animating = true
        collapsed = true

        expandListener?.onCollapse()

        animateCollapse()
    }

    fun animateCollapse() {
        // Mirror of animateExpand: same duration and interpolator, from expandedHeight down to
        // collapsedHeight.
        val animator = ValueAnimator.ofInt(expandedHeight, collapsedHeight)
        animator.duration = 200L
        animator.interpolator = AccelerateDecelerateInterpolator()
        animator.addUpdateListener(CollapseUpdateListener(this))
        animator.addListener(TitleScrollAnimatorListener(this))
        animator.addListener(TitleTextAnimatorListener(this))
        animator.start()
    }

    /**
     * Note: shrink text by iterative
     *
     * @param lines line limit
     * @param text full text
     * @param fullText full text
     */
    private fun applyLineLimit(
        lines: Int,
        text: SpannableStringBuilder,
        fullText: SpannableString
    ) {
        if (lines != -1) {
            var layout = buildLayout(text)
            truncated = layout.lineCount > lines
            collapsed = layout.lineCount > lines
            if (collapsed) {
                val lineEndIndex = layout.getLineEnd(lines - 1)
                truncatedText =
                    if (fullText.length <= lineEndIndex) toSpannable(fullText) else toSpannable(
                        fullText.subSequence(0, lineEndIndex)
                    )
                val availableText = toSpannable(truncatedText).append(ELLIPSIS)
                if (mOpenSuffixSpan != null) {
                    availableText.append(mOpenSuffixSpan)
                }

                layout = buildLayout(availableText)
                while (layout.lineCount > lines) {
                    val truncateAt = truncatedText.length - 1
                    if (truncateAt == -1) {
                        break
                    }
                    truncatedText =
                        if (fullText.length <= truncateAt) toSpannable(fullText) else toSpannable(
                            fullText.subSequence(0, truncateAt)
                        )
                    val tempText = toSpannable(truncatedText).append(ELLIPSIS)
                    if (mOpenSuffixSpan != null) {
                        tempText.append(mOpenSuffixSpan)
                    }
                    layout = buildLayout(tempText)
                }
                // truncatedText still holds the bare prefix of the last fitting candidate, so the
                // same ellipsis and suffix are added to make it match what was measured.
                truncatedText.append(ELLIPSIS)
                if (mOpenSuffixSpan != null) {
                    truncatedText.append(mOpenSuffixSpan)
                }
            }
        }
    }
}
