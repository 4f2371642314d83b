/*
 * Shows the like text for one feed item from the app store's like state. setItem binds the item's
 * id, clears the previous text, then seeds it from the current like text map. While attached, the
 * view subscribes to the like state, and newState forwards this item's text to setLikeCount, which
 * skips unchanged values.
 */
package com.zensarel.hlg.ui.components.feed

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView

import androidx.appcompat.widget.LinearLayoutCompat

import app.redux.AppStoreHolder
import app.publish.state.LikeState

import com.zensarel.hlg.R
import com.zensarel.hlg.model.main.feed.Feed

import org.rekotlin.StoreSubscriber

class FeedDescLike @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayoutCompat(context, attrs, defStyleAttr), StoreSubscriber<LikeState?> {

  private var feedId: String? = null

  init {
    LayoutInflater.from(context).inflate(2131493071, this, true)
    findViewById<TextView>(R.id.title).run {
      text = context.getString(2131822349)
    }
  }

  override fun onAttachedToWindow() {
    super.onAttachedToWindow()
    AppStoreHolder.store.subscribe(this) {
      // Only react when the like flag or like text of this feed changes
      it
          .select { state -> state.likeState }
          .skipRepeats { t1, t2 ->
            t1?.likeHash?.get(feedId) == t2?.likeHash?.get(feedId) &&
                    t1?.likeTextHash?.get(feedId) == t2?.likeTextHash?.get(feedId) }
    }
  }

  override fun onDetachedFromWindow() {
    super.onDetachedFromWindow()
    AppStoreHolder.store.unsubscribe(this)
  }

  private var likeCount: String? = null

  fun setItem(item: Feed?) {
    feedId = item?.itemId
    // The cache and the view are cleared first because setLikeCount ignores null, so an item with
    // no entry would otherwise keep showing the previous item's text.
    likeCount = null
    findViewById<TextView>(R.id.count).text = null
    setLikeCount(AppStoreHolder.store.state.likeState?.likeTextHash?.get(feedId))
  }

  fun setLikeCount(q: String?) {
    // A null text leaves the current text in place.
    if(q == null) return
    if(likeCount != q) {
      likeCount = q
      findViewById<TextView>(R.id.count).text = likeCount
    }
  }

  override fun newState(state: LikeState?) {
    if (state == null) return
    feedId?.let {
      setLikeCount(state.likeTextHash?.get(it))
    }
  }
}
