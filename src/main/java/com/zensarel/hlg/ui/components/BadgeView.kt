/*
 * Shows a count as a small white-text pill that can be laid over another view, and hides itself
 * when the count reads "0". setTargetView either adds the badge to the target's FrameLayout parent
 * or swaps the target for a new FrameLayout that holds the target and the badge. Every text change
 * passes through the setText override, which sets visibility from hideOnNull before the text is
 * stored.
 */
package com.zensarel.hlg.ui.components

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.zensarel.hlg.R
import org.jetbrains.anko.dip
import timber.log.Timber

/**
 * @description: 类似微信聊天会话消息总数角标 <p>
 */
class BadgeView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = android.R.attr.textViewStyle) :
    AppCompatTextView(context, attrs, defStyleAttr) {
    /**
     * Read in setText while TextView's own constructor runs, before this initializer, so it is
     * false then; init sets it to true again through setHideOnNull.
     */
    private var hideOnNull = true

    init {
        // Gives the badge FrameLayout params at the top-start corner so the cast in setMargins
        // holds and the badge sits at the target's top-left once it is added to a FrameLayout.
        if (layoutParams !is FrameLayout.LayoutParams) {
            layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT,
                Gravity.TOP or Gravity.START
            )
        }
        setTextColor(Color.WHITE)
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 10f)
        setPadding(
            context.dip(6), context.dip(2),
            context.dip(6), context.dip(2))
        background = ContextCompat.getDrawable(context, R.drawable.bg_badge_view)
        gravity = Gravity.CENTER
        // Together with setBadgeCount(0) this leaves a new badge GONE until a non-zero count is
        // set.
        setHideOnNull(true)
        setBadgeCount(0)
    }



    /**
     * Takes dp values and converts them to pixels; it requires FrameLayout.LayoutParams, or the
     * cast throws. Reassigning layoutParams makes the new margins take effect.
     */
    fun setMargins(left: Float, top: Float, right: Float, bottom: Float) {
        val lp = layoutParams as FrameLayout.LayoutParams
        lp.leftMargin = context.dip(left)
        lp.topMargin = context.dip(top)
        lp.rightMargin = context.dip(right)
        lp.bottomMargin = context.dip(bottom)
        layoutParams = lp
    }

    /**
     * For example, 0 becomes "0" and hides the badge, while 12 becomes "12" and shows it.
     */
    fun setBadgeCount(count: Int) {
        text = count.toString()
    }

    /**
     * Sets any label, such as "99+"; the string "0" hides the badge in the same way as the Int
     * overload.
     */
    fun setBadgeCount(count: String) {
        text = count
    }

    /**
     * 传入需要显示角标的View，将角标叠加显示在它所在的FrameLayout中
     * @param view
     */
    fun setTargetView(view: View?) {
        // Detaches from any earlier target first, because ViewGroup.addView throws if the child
        // already has a parent; a null view just removes the badge.
        if (parent != null) {
            (parent as ViewGroup).removeView(this)
        }
        if (view == null) return
        when {
            // The badge is added last, so it is drawn above the target's siblings.
            view.parent is FrameLayout -> {
                (view.parent as FrameLayout).addView(this)
            }
            view.parent is ViewGroup -> {
                val parentView = view.parent as ViewGroup
                // The wrapper goes back in at the target's index with the target's old params, so
                // the layout around it does not change.
                val viewIndex = parentView.indexOfChild(view)
                parentView.removeView(view)
                val warp = FrameLayout(context)
                val params = view.layoutParams
                warp.layoutParams = params
                // The target now fills the wrapper, and the badge is placed inside that same area.
                view.layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                parentView.addView(warp, viewIndex, params)
                warp.addView(view)
                // Added after the target so the badge is drawn on top of it.
                warp.addView(this)
            }
            // A target without a parent gets only a log entry and no badge; a parent that is not a
            // ViewGroup matches no branch.
            view.parent == null -> {
                Timber.tag(BadgeView::class.java.simpleName).e("ParentView is needed")
            }
        }
    }

    override fun setText(sequence: CharSequence?, type: BufferType) {
        // Only a null sequence or exactly "0" hides the badge, and only while hideOnNull is set;
        // any other text, "00" for example, makes it VISIBLE.
        visibility = if (hideOnNull && (sequence == null || sequence.toString()
                .equals("0", ignoreCase = true))
        ) {
                GONE
            } else {
                VISIBLE
            }
        super.setText(sequence, type)
    }

    //是否在数字为0的时候隐藏角标
    private fun setHideOnNull(hideOnNull: Boolean) {
        this.hideOnNull = hideOnNull
        // Writing the current text back runs setText again, so visibility follows the new flag.
        text = text
    }

}
