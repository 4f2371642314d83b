/*
 * A collapsible banner with a close button and a title that widens to fit a publish description
 * and shrinks back on close. bindPublish sets and highlights the text, fixes the title to its
 * one-line width, then animates the view's layoutParams width to that width plus 80dp while fading
 * in. hide animates the width down to the minimum width, fades out, then sets GONE. Both methods
 * share the hide animator fields, so a new bind can stop a running hide before its end listener
 * hides the view. onMeasure and onLayout place two children side by side, vertically centred.
 */
package com.zensarel.hlg.ui.components.feed

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.text.Layout
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import app.client.shared.R
import com.zensarel.hlg.model.main.UgcPublish
import org.jetbrains.anko.dip

class UgcPublishGuideView@JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ViewGroup(context, attrs, defStyleAttr) {

    /**
     * Kept so bindPublish can cancel an unfinished hide.
     */
    private var hideWidthAnimator: ValueAnimator? = null
    private var hideAlphaAnimator: ValueAnimator? = null

    init {
        // 48dp floor in both directions; hide collapses the width to this value, not to zero.
        minimumHeight = context.dip(48)
        minimumWidth = context.dip(48)
        background = ContextCompat.getDrawable(context,R.drawable.ic_ugc_publish_guide_background)
        inflate(context,R.layout.view_ugc_publish_guide,this)
        // Starts transparent; only bindPublish fades it in.
        alpha = 0F
        findViewById<AppCompatImageView>(R.id.closeButton).setOnClickListener {
            hide()
        }
    }
    fun bindPublish(ugcPublish: UgcPublish) {
        // A blank description leaves the view exactly as it was, so a hidden banner stays hidden.
        if(ugcPublish.desc.isNullOrBlank()) return
        val spannableText = SpannableString(ugcPublish.desc)
        ugcPublish.searchIndexDto?.let {
            // Only a non-empty forward range is highlighted; both indices must lie within desc, or
            // setSpan throws.
            if(it.first<it.last){
                spannableText.setSpan(ForegroundColorSpan(ContextCompat.getColor(context,R.color.color_title)), it.first, it.last, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            }
        }
        findViewById<AppCompatTextView>(R.id.ugcTitle).text =spannableText
        // One-line text width; for example, text measuring 120px gives a title of 120px and a
        // banner target of 120px plus dip(80).
        val textWidth = Layout.getDesiredWidth(findViewById<AppCompatTextView>(R.id.ugcTitle).text,findViewById<AppCompatTextView>(R.id.ugcTitle).paint).toInt()
        findViewById<AppCompatTextView>(R.id.ugcTitle).width=textWidth
        hideWidthAnimator?.cancel()
        // Listeners are removed before cancel because cancelling also calls onAnimationEnd, which
        // would otherwise set the view GONE.
        hideAlphaAnimator?.removeAllListeners()
        hideAlphaAnimator?.cancel()
        // Animates from getWidth(), which is 0 before the first layout.
        val animator = ValueAnimator.ofInt(getWidth(), textWidth+context.dip(80))
        animator.duration = 400L
        animator.addUpdateListener(object :ValueAnimator.AnimatorUpdateListener{
            override fun onAnimationUpdate(animation: ValueAnimator) {
                // Reassigning layoutParams requests a new layout; mutating the width alone would
                // not.
                layoutParams=layoutParams.apply {
                    width = animation.animatedValue as Int
                }
            }
        })
        animator.addListener(object :Animator.AnimatorListener{
            override fun onAnimationStart(animation: Animator) {
             // Made visible on start so a banner left GONE by hide reappears.
             visibility=View.VISIBLE
            }

            override fun onAnimationEnd(animation: Animator) {

            }

            override fun onAnimationCancel(animation: Animator) {

            }

            override fun onAnimationRepeat(animation: Animator) {

            }
        })
        animator.start()
        // Starts from the current alpha, so an interrupted fade continues without a jump.
        val alphaAnimator = ValueAnimator.ofFloat(alpha,1F)
        alphaAnimator.duration = 400L
        alphaAnimator.addUpdateListener(object :ValueAnimator.AnimatorUpdateListener{
            override fun onAnimationUpdate(animation: ValueAnimator) {
               alpha = animation.animatedValue as Float
            }
        })
        alphaAnimator.start()
    }
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // Expects at least two children, with the close button first as inflated from the layout.
        val closeView = getChildAt(0)
        // Centred vertically; for example, measuredHeight 48 and a child 24 high give top 12 and
        // bottom 36.
        closeView.layout(0,measuredHeight/2-closeView.measuredHeight/2,closeView.measuredWidth,measuredHeight/2+closeView.measuredHeight/2)
        val view2 = getChildAt(1)
        view2.layout(closeView.right,measuredHeight/2-view2.measuredHeight/2,closeView.right+view2.measuredWidth,measuredHeight/2+view2.measuredHeight/2)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Children are measured first because the height below is taken from their measured
        // heights.
        measureChildren(widthMeasureSpec,heightMeasureSpec)
        if(findViewById<AppCompatTextView>(R.id.ugcTitle).text.isNullOrBlank()){
            setMeasuredDimension(getDefaultSize(suggestedMinimumWidth, widthMeasureSpec), getDefaultSize(suggestedMinimumHeight, heightMeasureSpec))
            measureChildren(widthMeasureSpec,heightMeasureSpec)
            return
        }
        val height:Int
        when(MeasureSpec.getMode(heightMeasureSpec)) {
            MeasureSpec.EXACTLY -> height = MeasureSpec.getSize(heightMeasureSpec)
            // Height is the tallest child but never below minimumHeight; for example, children of
            // 30 and 40 with a minimum of 48 give 48.
            MeasureSpec.AT_MOST,MeasureSpec.UNSPECIFIED -> {
                height = (0 until childCount).map {
                    getChildAt(it).measuredHeight
                }.maxOrNull().run {
                    Math.max(this?:0, minimumHeight)
                }

            }
            else -> height = 0
        }
        val width:Int
        when(MeasureSpec.getMode(widthMeasureSpec)) {
            MeasureSpec.EXACTLY -> width = MeasureSpec.getSize(widthMeasureSpec)
            MeasureSpec.AT_MOST,MeasureSpec.UNSPECIFIED -> {
                // getDefaultSize returns the spec size under AT_MOST and suggestedMinimumWidth
                // under UNSPECIFIED.
                width = getDefaultSize(suggestedMinimumWidth, widthMeasureSpec)
            }
            else -> width = 0
        }
        setMeasuredDimension(width,height)

    }
    fun hide(){
        // Collapses to the minimum width, leaving room for the close button.
        val animator = ValueAnimator.ofInt(getWidth(), getMinimumWidth())
        hideWidthAnimator = animator
        animator.duration = 400L
        animator.addUpdateListener(object : ValueAnimator.AnimatorUpdateListener{
            override fun onAnimationUpdate(animation: ValueAnimator) {
                layoutParams=layoutParams.apply {
                    width = animation.animatedValue as Int
                }
            }
        })
        animator.start()
        val alphaAnimator = ValueAnimator.ofFloat(alpha,0F)
        // Stored so bindPublish can detach its end listener before cancelling.
        hideAlphaAnimator = alphaAnimator
        alphaAnimator.duration = 400L
        alphaAnimator.addListener(object :Animator.AnimatorListener{
            override fun onAnimationStart(animation: Animator) {

            }

            override fun onAnimationEnd(animation: Animator) {
                // Also reached when the fade is cancelled, which is why bindPublish removes this
                // listener first.
                visibility=View.GONE
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }

        })
        alphaAnimator.addUpdateListener(object :ValueAnimator.AnimatorUpdateListener{
            override fun onAnimationUpdate(animation: ValueAnimator) {
                alpha = animation.animatedValue as Float
            }
        })
        alphaAnimator.start()
    }
 }
