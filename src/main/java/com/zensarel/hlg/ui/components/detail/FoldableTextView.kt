package com.zensarel.hlg.ui.components.detail

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.Transformation
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import app.detail.gesture.FoldableTextAnimationListener
import app.detail.gesture.FoldableTextHeightRunnable
import com.zensarel.hlg.R

/**
 * A text that shows at most [foldedLines] lines while folded, with a toggle under it that unfolds
 * it to its full height (and folds it again) with a height animation. The text view and the toggle
 * are the children with ids foldable_text and foldable_collapse; missing ones are created.
 */
class FoldableTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle), View.OnClickListener {

    /** Told when an animation ends; the flag is true when the text is unfolded. */
    interface OnFoldListener {
        fun onFoldStateChanged(textView: TextView?, unfolded: Boolean)
    }

    @JvmField
    var mTv: TextView? = null
    private var toggle: TextView? = null

    var foldedLines = 3
    private var folded = true
    private var animating = false
    private var needsMeasure = true
    /** The view's height besides the text (the toggle and paddings), known after a folded layout. */
    private var foldHeight = 0
    private var foldedTextHeight = 0
    private var fullTextHeight = 0
    private var listener: OnFoldListener? = null

    var text: CharSequence?
        get() = mTv?.text
        set(value) {
            needsMeasure = true
            findViews()
            mTv?.text = value
            visibility = if (value.isNullOrEmpty()) GONE else VISIBLE
            requestLayout()
        }

    init {
        orientation = VERTICAL
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        findViews()
    }

    private fun findViews() {
        if (mTv != null) return
        mTv = findViewById(R.id.foldable_text) ?: AppCompatTextView(context).also {
            it.id = R.id.foldable_text
            addView(it, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        }
        toggle = findViewById(R.id.foldable_collapse) ?: AppCompatTextView(context).also {
            it.id = R.id.foldable_collapse
            addView(it, LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        }
        toggle?.setOnClickListener(this)
        toggle?.visibility = GONE
        updateToggleText()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        findViews()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        findViews()
        val tv = mTv
        if (!needsMeasure || visibility == GONE || tv == null) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            return
        }
        needsMeasure = false
        toggle?.visibility = GONE
        tv.maxLines = Int.MAX_VALUE
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Short texts need no toggle.
        if (tv.lineCount <= foldedLines) {
            return
        }
        fullTextHeight = tv.measuredHeight
        if (folded) {
            tv.maxLines = foldedLines
        }
        toggle?.visibility = VISIBLE
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        if (folded) {
            foldedTextHeight = tv.measuredHeight
            post(FoldableTextHeightRunnable(this))
        }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean = animating

    override fun onClick(v: View?) {
        if (toggle?.visibility != VISIBLE || animating) return
        folded = !folded
        updateToggleText()
        animating = true
        val start = height
        val end = foldHeight + animationTarget()
        val animation = HeightAnimation(start, end).apply {
            duration = 300
            setAnimationListener(FoldableTextAnimationListener(this@FoldableTextView))
        }
        clearAnimation()
        startAnimation(animation)
    }

    private fun updateToggleText() {
        toggle?.text = if (folded) "展开" else "收起"
    }

    /** The text's height when the running fold or unfold ends. */
    fun animationTarget(): Int = if (folded) foldedTextHeight else fullTextHeight

    fun isFolded(): Boolean = folded

    fun foldListener(): OnFoldListener? = listener

    fun setOnFoldListener(listener: OnFoldListener?) {
        this.listener = listener
    }

    fun setFoldHeight(foldHeight: Int) {
        this.foldHeight = foldHeight
    }

    /** Ending an animation gives the text back its folded or full lines and the view its own height. */
    fun setAnimating(animating: Boolean) {
        this.animating = animating
        if (!animating) {
            mTv?.maxHeight = Int.MAX_VALUE
            mTv?.maxLines = if (folded) foldedLines else Int.MAX_VALUE
            layoutParams = layoutParams?.apply { height = ViewGroup.LayoutParams.WRAP_CONTENT }
        }
    }

    /** Moves the view's height from [start] to [end]. */
    private inner class HeightAnimation(private val start: Int, private val end: Int) : Animation() {
        override fun applyTransformation(interpolatedTime: Float, t: Transformation?) {
            val newHeight = (start + (end - start) * interpolatedTime).toInt()
            mTv?.maxHeight = newHeight - foldHeight
            layoutParams = layoutParams?.apply { height = newHeight }
        }

        override fun willChangeBounds(): Boolean = true
    }

    companion object {
        /**
         * Lets [textView] show all its lines while its height is animated, up to [targetHeight] or
         * its present height, whichever is larger, so it starts from the height it has.
         */
        @JvmStatic
        fun prepareForAnimation(textView: TextView?, targetHeight: Int) {
            textView ?: return
            textView.maxLines = Int.MAX_VALUE
            textView.maxHeight = maxOf(textView.height, targetHeight)
        }
    }
}
