package com.zensarel.hlg.ui.main.content.feed.single

import android.view.ViewParent
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.airbnb.epoxy.OnModelClickListener
import com.airbnb.epoxy.WrappedEpoxyModelClickListener
import com.zensarel.hlg.model.main.feed.Feed

/**
 * The Epoxy model SingleFeedViewHolder generates, as FeedListController builds it for the one-column
 * feed list: one chained setter per attribute the controller sets. showHashTag sets hashTagVisible,
 * setPlaceholder the lifecycle owner the video player follows, requestId the channel the card's
 * reports carry; onDismiss is the author click, onReload the comment click, retryClick the cover
 * click; moreClick and shareClick take the model click listener the controller passes.
 */
class SingleFeedViewHolder_ : SingleFeedViewHolder() {

    // R.layout.item_single_feed (pinned in public.xml)
    override fun getDefaultLayout(): Int = 2131493856

    override fun createNewHolder(parent: ViewParent): ViewHolder = ViewHolder()

    fun visibleItemId(visibleItemId: MutableLiveData<String>): SingleFeedViewHolder_ {
        onMutation()
        this.visibleItemId = visibleItemId
        return this
    }

    fun feedItem(feedItem: Feed): SingleFeedViewHolder_ {
        onMutation()
        this.feedItem = feedItem
        return this
    }

    fun showHashTag(showHashTag: Boolean): SingleFeedViewHolder_ {
        onMutation()
        this.hashTagVisible = showHashTag
        return this
    }

    fun setPlaceholder(lifecycleOwner: LifecycleOwner?): SingleFeedViewHolder_ {
        onMutation()
        this.lifecycleOwner = lifecycleOwner
        return this
    }

    fun requestId(requestId: String?): SingleFeedViewHolder_ {
        onMutation()
        this.channelId = requestId ?: "0"
        return this
    }

    fun onDismiss(profileClick: () -> Unit): SingleFeedViewHolder_ {
        onMutation()
        this.profileClick = profileClick
        return this
    }

    fun onReload(commentClick: () -> Unit): SingleFeedViewHolder_ {
        onMutation()
        this.commentClick = commentClick
        return this
    }

    fun retryClick(coverClick: () -> Unit): SingleFeedViewHolder_ {
        onMutation()
        this.coverClick = coverClick
        return this
    }

    fun moreClick(moreClick: OnModelClickListener<SingleFeedViewHolder_, ViewHolder>): SingleFeedViewHolder_ {
        onMutation()
        this.moreClick = WrappedEpoxyModelClickListener(moreClick)
        return this
    }

    fun shareClick(shareClick: OnModelClickListener<SingleFeedViewHolder_, ViewHolder>): SingleFeedViewHolder_ {
        onMutation()
        this.shareClick = WrappedEpoxyModelClickListener(shareClick)
        return this
    }

    override fun id(id: CharSequence?): SingleFeedViewHolder_ {
        super.id(id)
        return this
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is SingleFeedViewHolder_ || !super.equals(other)) return false
        return feedItem == other.feedItem && hashTagVisible == other.hashTagVisible &&
            channelId == other.channelId
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + feedItem.hashCode()
        result = 31 * result + hashTagVisible.hashCode()
        result = 31 * result + channelId.hashCode()
        return result
    }
}
