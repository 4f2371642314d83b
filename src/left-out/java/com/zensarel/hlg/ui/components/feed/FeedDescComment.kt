/*
 * Shows the comment count for one feed item and keeps it in sync with the app store. setItem binds
 * the item's id and seeds the count from the current store state. While the view is attached to a
 * window, it subscribes to the store's comment count state, and newState passes this item's entry
 * to setCommentCount. setCommentCount hides the text views for "0" and otherwise shows them with
 * the count, skipping repeats of the same value.
 */
package com.zensarel.hlg.ui.components.feed

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.LinearLayoutCompat

import app.redux.AppStoreHolder
import app.publish.state.CommentCountState

import com.zensarel.hlg.R
import com.zensarel.hlg.model.main.feed.Feed

import org.rekotlin.StoreSubscriber

class FeedDescComment @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayoutCompat(context, attrs, defStyleAttr), StoreSubscriber<CommentCountState?> {

  /**
   * Bound item id, read by the skipRepeats comparator and by newState; while null, store updates
   * are ignored.
   */
  private var feedId: String? = null

  init {
    LayoutInflater.from(context).inflate(2131493071, this, true)
    findViewById<TextView>(R.id.title).run {
      text = context.getString(2131822352)
    }
  }

  override fun onAttachedToWindow() {
    super.onAttachedToWindow()
    // The subscription lasts only from attach to detach, and the comparator reads feedId each
    // time, so calling setItem changes which entry is compared without resubscribing.
    AppStoreHolder.store.subscribe(this) {
      // Only react when the count of this feed changes
      it
          .select { state -> state.commentCountState }
          .skipRepeats { t1, t2 ->
            t1?.commentCountHash?.get(feedId) == t2?.commentCountHash?.get(feedId) }
    }
  }

  override fun onDetachedFromWindow() {
    super.onDetachedFromWindow()
    AppStoreHolder.store.unsubscribe(this)
  }

  /**
   * Last value applied to the views; setItem does not reset it, so rebinding to an item with the
   * same count leaves the views as they are.
   */
  private var commentCount: String? = null

  fun setItem(item: Feed?) {
    feedId = item?.itemId
    // With no stored entry the count defaults to "0", which hides the views.
    setCommentCount(AppStoreHolder.store.state.commentCountState?.commentCountHash?.get(feedId) ?: "0")
  }

  fun setCommentCount(q: String?) {
    // A null count keeps the views in their current state instead of hiding them.
    if(q == null) return
    if(commentCount != q) {
      commentCount = q
      // Only the exact string "0" hides; any other value such as "12" shows all three views and
      // puts that text in the count view, while INVISIBLE keeps the row's layout space.
      when(commentCount) {
        "0" -> {
          findViewById<TextView>(R.id.descSpot).visibility = View.INVISIBLE
          findViewById<TextView>(R.id.count).visibility = View.INVISIBLE
          findViewById<TextView>(R.id.title).visibility = View.INVISIBLE
        }
        else -> {
          findViewById<TextView>(R.id.descSpot).visibility = View.VISIBLE
          findViewById<TextView>(R.id.count).visibility = View.VISIBLE
          findViewById<TextView>(R.id.title).visibility = View.VISIBLE
          findViewById<TextView>(R.id.count).text = commentCount
        }
      }
    }
  }

  override fun newState(state: CommentCountState?) {
    if (state == null) return
    feedId?.let {
      setCommentCount(state.commentCountHash?.get(it))
    }
  }
}
