/*
 * A comment-count button bound to one item and refreshed from a shared store. At construction a
 * styleable attribute picks one of two layouts, and only the first gets a minimum size and a
 * background. While attached, the view subscribes to the store's comment-count state, filtered to
 * changes in this item's count. Both bindItem and newState pass the count to updateCount, which
 * caches the text and writes the label only when the text changes.
 */
package com.zensarel.hlg.ui.components.feed

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatTextView
import app.resources.ids.Styleable
import app.resources.ids.ViewIds
import app.redux.AppStoreHolder
import app.publish.state.CommentCountState
import app.feed.listeners.CallbackClickListener
import app.feed.listeners.CommentClickListener
import app.util.NumberStringUtils
import com.velbeno.utility.ViewUtil.dip2px
import org.rekotlin.StoreSubscriber

class CommentImageButton @JvmOverloads constructor(context: Context, attr: AttributeSet? = null,
    defStyleAttr: Int = 0) : RelativeLayout(context, attr, defStyleAttr),
    StoreSubscriber<CommentCountState?> {
    /**
     * Key into commentCountHash; while it is null, newState ignores every state.
     */
    private var itemId: String? = null

    private var countText: String? = null

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        AppStoreHolder.store.subscribe(this) { subscription ->
            // only pass on states where this item's comment count changed
            subscription.select { appState -> appState.commentCountState }.skipRepeats { previous, current ->
                previous?.commentCountHash?.get(itemId) == current?.commentCountHash?.get(itemId)
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        AppStoreHolder.store.unsubscribe(this)
    }

    init {
        initAttributes(attr)
    }

    /**
     * setClick and bindItem both call setOnClickListener, so whichever runs last decides the click
     * action.
     */
    fun setClick(commentClick: () -> Unit) {
        setOnClickListener(CallbackClickListener(commentClick))
    }

    fun initAttributes(attrs: AttributeSet?) {
        val typedArray = context.obtainStyledAttributes(attrs, Styleable.CommentImageButton)

        // the first styleable attribute chooses between the two layouts
        val isCommentView = typedArray.getBoolean(0, true)
        // When the attribute is absent, the default of true selects the first layout.
        if (isCommentView) {
            LayoutInflater.from(context).inflate(2131493036, this)
            // 56 dp is converted to pixels for the current screen density before it is used as the
            // minimum size.
            minimumWidth = dip2px(context, 56f).toInt()
            minimumHeight = dip2px(context, 56f).toInt()
            setBackgroundResource(2131232914)
        } else {
            LayoutInflater.from(context).inflate(2131493037, this)
        }
        // Recycled only after the attribute has been read; the typed array must not be used after
        // this.
        typedArray.recycle()
    }

    fun bindItem(_itemId: String?, onClick: (() -> Unit)? = null) {
        itemId = _itemId
        // A null onClick keeps whatever click listener was already set.
        onClick?.let { setOnClickListener(CommentClickListener(this, it)) }
        updateCount(AppStoreHolder.store.state.commentCountState?.commentCountHash?.get(_itemId))
    }

    override fun newState(state: CommentCountState?) {
        // A null state passes null as the count, which counts as a change if a count was cached
        // before.
        itemId?.let { updateCount(state?.commentCountHash?.get(it)) }
    }

    fun updateCount(text: String?) {
        if (countText != text) {
            countText = text
            if (NumberStringUtils.emptyIfZero(countText).isEmpty()) {
                findViewById<AppCompatTextView>(ViewIds.detailCommentCount).text =
                    context.getString(2131822352)
            } else {
                findViewById<AppCompatTextView>(ViewIds.detailCommentCount).text = countText
            }
        }
    }
}
