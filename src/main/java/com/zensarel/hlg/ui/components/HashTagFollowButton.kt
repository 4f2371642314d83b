/*
 * Renders a rounded follow/followed pill for one hashtag id from the hash-tag follow slice of the
 * app's redux store. The view subscribes while attached to a window and unsubscribes on detach.
 * bind supplies the id, renders the current state at once and installs the click listener. Later
 * store changes arrive through newState, which uses the same updateStatus rendering path.
 */
package com.zensarel.hlg.ui.components

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.zensarel.hlg.R.styleable as Styleable
import app.redux.AppStoreHolder
import app.publish.state.AppState
import app.publish.state.HashTagFollowState
import app.ui.grid.HashTagFollowClickListener
import com.zensarel.hlg.R
import org.jetbrains.anko.dip
import org.rekotlin.StoreSubscriber

class HashTagFollowButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) ,
    StoreSubscriber<HashTagFollowState> {

    private var notFollowedTextColor: Int
    private var followedTextColor: Int
    private var followedBgColor: Int
    var notFollowedBgColor: Int
    var hideWhenFollowed: Boolean
    /**
     * Key looked up in followHash. It stays null until bind sets it, and nothing else changes it.
     */
    var gid: String? = null
        private set

    //是否使用短文本
    private var useShortText = true
    var followCallback: ((Boolean) -> Unit)? = null

    /**
     * Setting true hides the view at once. Setting false does not show it again; that waits for
     * the next updateStatus, which re-applies this flag last.
     */
    var forceInvisible = false
        set(value) {
            field = value
            if (field) {
                visibility = INVISIBLE
            }
        }

    init {
        visibility = GONE
        val typedArray =
            context.obtainStyledAttributes(attrs, Styleable.FollowButton)
        hideWhenFollowed =
            typedArray.getBoolean(2, false)
        // 从 XML 中读取样式属性
        notFollowedTextColor = typedArray.getColor(
            1,
            ContextCompat.getColor(context, R.color.bg_card)
        )
        followedTextColor = typedArray.getColor(
            4,
            ContextCompat.getColor(context, R.color.primary_green)
        )
        followedBgColor = typedArray.getColor(
            0,
            ContextCompat.getColor(context, R.color.icon_color)
        )
        notFollowedBgColor = typedArray.getColor(
            3,
            ContextCompat.getColor(context, R.color.white)
        )

        // The TypedArray must be released after reading and is not touched afterwards.
        typedArray.recycle()

        gravity = Gravity.CENTER

    }


    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // skipRepeats compares only this view's entry, so changes to other hashtags never reach
        // newState.
        AppStoreHolder.store.subscribe(this) { states ->
            states.select { it.hashTagFollowState }.skipRepeats { old, new ->
                old?.followHash?.get(gid) == new?.followHash?.get(gid)
            }
        }

    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        AppStoreHolder.store.unsubscribe(this)
    }

    fun bind(gid: String, groupName: String, useShortText: Boolean = true) {
        this.gid = gid
        this.useShortText = useShortText
        val followStatus =
            AppStoreHolder.store.state.hashTagFollowState
        // Renders synchronously so a rebound view shows the new gid's state without waiting for a
        // store change.
        updateStatus(followStatus)
        setOnClickListener(HashTagFollowClickListener(this,groupName))
    }

    override fun newState(state: HashTagFollowState?) {
        if (state == null) return
        updateStatus(state)
    }

    private fun updateStatus(followStatus: HashTagFollowState?) {
        // 0 为已关注，缺省按 1 处理
        if (hideWhenFollowed) {
            // For example, no entry for gid yields 1, so the view stays visible. An entry with
            // followStatus 0 hides it and skips all styling.
            val status = followStatus?.followHash?.get(gid)?.followStatus ?: 1
            if(status == 0) {
                visibility = GONE
                return
            }
        }

        visibility = VISIBLE
        if (followStatus != null) {
            // Values other than 0 or 1 match no branch, so the view becomes visible but keeps its
            // previous background and text.
            when (followStatus.followHash?.get(gid)?.followStatus ?: 1) {
                1 -> {

                    val backgroundDrawable = GradientDrawable()
                    backgroundDrawable.setColor(notFollowedBgColor)
                    backgroundDrawable.shape = GradientDrawable.RECTANGLE
                    backgroundDrawable.cornerRadius = context.dip(20).toFloat()
                    background = backgroundDrawable
                    text = context.getString(R.string.follow)
                    setTextColor(followedTextColor)
                }

                0 -> {
                    val backgroundDrawable = GradientDrawable()
                    backgroundDrawable.setColor(followedBgColor)
                    backgroundDrawable.shape = GradientDrawable.RECTANGLE
                    backgroundDrawable.cornerRadius = context.dip(20).toFloat()
                    background = backgroundDrawable
                    // useShortText only picks between the two followed labels. The unfollowed
                    // label is the same either way.
                    text = context.getString(if (useShortText)R.string.followed else R.string.follow_hash_tag)
                    setTextColor(notFollowedTextColor)
                }
            }
        } else {
            // With no follow state at all, the unfollowed look is used.
            val backgroundDrawable = GradientDrawable()
            backgroundDrawable.setColor(notFollowedBgColor)
            backgroundDrawable.shape = GradientDrawable.RECTANGLE
            backgroundDrawable.cornerRadius = context.dip(20).toFloat()
            background = backgroundDrawable
            text = context.getString(R.string.follow)
            setTextColor(followedTextColor)
        }


        // Checked after everything else so it overrides the VISIBLE set above.
        if (forceInvisible) {
            visibility = INVISIBLE
        }
    }

}
