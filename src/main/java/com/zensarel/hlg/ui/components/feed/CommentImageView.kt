/*
 * Shows the comment count for one key from the app store's comment-count state. The layout
 * view_comment is inflated into this view. The view subscribes to the store only while it is
 * attached to a window and unsubscribes on detach. bindComment sets the key and shows the current
 * count at once, and newState then keeps the count current as the selected state changes. Both go
 * through setCommentCount, which changes the text view only when the value differs.
 */
package com.zensarel.hlg.ui.components.feed

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.IdRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import app.publish.state.AppState
import app.publish.state.CommentCountState as CommentState
import app.redux.AppStoreHolder as AppStore
import com.zensarel.hlg.R
import org.rekotlin.StoreSubscriber
import org.rekotlin.Subscription

 class CommentImageView: LinearLayoutCompat,StoreSubscriber<CommentState?>{
    var commentKey: String? = null
    /**
     * Last count written to the text view; it starts null, so binding a key with no entry leaves
     * the text untouched.
     */
    private var commentCount: String? = null
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        val inflater = LayoutInflater.from(context)
        inflater.inflate(R.layout.view_comment,this,true)
    }
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        AppStore.store.subscribe(this, CommentStateSelector.SELECTOR)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        AppStore.store.unsubscribe(this)
    }
    fun setClick(commentClick: () -> Unit) {
        setOnClickListener {
            commentClick()
        }
    }

    /**
     * The count is read from the current commentState straight away, so the text is right as soon
     * as the view is bound, before newState() is next called.
     */
    fun bindComment(key:String?,click:(() -> Unit)? = null) {
        commentKey = key
        // With no click given, the earlier listener, such as one from setClick, stays in place.
        click?.let { onClick ->
            setOnClickListener {
                onClick.invoke()
            }
        }
        val state = AppStore.store.state.commentCountState
        val count = state?.commentCountHash?.get(key)
        setCommentCount(count)
    }
    override fun newState(state: CommentState?) {
        val key = commentKey
        if (key != null) {
            val count = state?.commentCountHash?.get(key)
            setCommentCount(count)
        }
    }
    /**
     * Maps ids to found views; getOrPut calls findViewById again for an id whose stored value is
     * null.
     */
    var viewCache = hashMapOf<Int, View?>()
    fun setCommentCount(count: String?) {
        if (commentCount != count) {
            commentCount = count
            (findCachedView(R.id.detailCommentCount) as AppCompatTextView).text = commentCount
        }
    }
    fun findCachedView(@IdRes id: Int): View? {
        return viewCache.getOrPut(id) { findViewById(id) }
    }
     object AppCommentSelector : (AppState) -> CommentState? {
         override fun invoke(appState: AppState): CommentState? {
             return appState.commentCountState
         }
     }

     class CommentStateSelector : (Subscription<AppState>) -> Subscription<CommentState?> {
         override fun invoke(subscription: Subscription<AppState>): Subscription<CommentState?> {
             // skipRepeats drops a selected state equal to the one before, so store changes
             // elsewhere do not reach newState.
             return subscription.select(AppCommentSelector).skipRepeats()
         }
         companion object{
             val SELECTOR = CommentStateSelector()
         }
     }
}
