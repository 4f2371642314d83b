/*
 * An Epoxy model that fills a feed item's bottom action bar and shows or hides it. bind takes the
 * bar from the holder, passes it the feed and share action, and wires the comment tap and click
 * callback. It then either sets up the share or resets it, and applies the like state when counts
 * are on. updateVisibility relies on bind having run first, because it reads buttons.
 */
package app.comment.ui

import android.view.View
import app.client.core.R
import app.resources.ids.ViewIds
import com.zensarel.hlg.model.main.feed.Feed
import com.zensarel.hlg.ui.components.feed.CommentImageButton
import com.zensarel.hlg.ui.detail.DetailBottomView
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelWithHolder

abstract class DetailBottomModel : EpoxyModelWithHolder<DetailBottomModel.DetailBottomHolder>() {
    var feed: Feed? = null
    /**
     * Assigned only in bind, so reading it before any bind throws
     * UninitializedPropertyAccessException.
     */
    lateinit var buttons: DetailBottomView
    var shareAction: (() -> Unit)? = null
    var showWechatShare = false
    var showCounts: Boolean = false
    var commentClickAction: (() -> Unit)? = null
    var visibilityCallback: ((Boolean) -> Unit)? = null

    var clickCallback: () -> Unit = {}
    open fun updateVisibility(
        dx: Float,
        dy: Float,
        x: Int,
        y: Int,
        holder: DetailBottomHolder
    ) {
        // Uses only dx: a dx of 100 shows the bar and 99.5 hides it, and the callback gets the
        // same boolean.
        if (dx >= 100) {
            buttons.visibility = View.VISIBLE
            visibilityCallback?.invoke(true)
        } else {
            buttons.visibility = View.INVISIBLE
            visibilityCallback?.invoke(false)
        }
    }

    override fun bind(holder: DetailBottomHolder) {
        buttons = holder.buttons
        buttons.bindFeed(
            feed,
            "",
            "",
            shareAction)
        (buttons.findCachedViewById(ViewIds.commentLayout) as CommentImageButton)
            .setClick {
                commentClickAction?.invoke()
            }
        buttons.setClickCallback(clickCallback)
        // Each bind either sets up the share or calls resetShare, so the share state is always
        // written.
        if (showWechatShare) {
            feed?.let {
                buttons.share(it.feedShareModel.imageUrl, "wechat")
            }
        } else {
            buttons.resetShare()
        }
        // The like state is applied only when showCounts is true and feed is non-null; otherwise
        // nothing is set.
        if (showCounts) {
            feed?.let {
                buttons.setLikeState(it.itemId)
            }
        }
    }

    class DetailBottomHolder : EpoxyHolder() {
        lateinit var buttons: DetailBottomView
        override fun bindView(itemView: View) {
            // The view is found once per holder, and every later bind reuses it.
            buttons = itemView.findViewById(R.id.buttons)
        }
    }
}
