/*
 * Builds the feed detail's bottom bar from layout_feed_bottom, with like, collect, comment and
 * share controls. DetailWrapperFragment binds the current feed into it, toggles its controls'
 * visibility and asks it to refresh the like control.
 */
package com.zensarel.hlg.ui.detail

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.zensarel.hlg.R
import com.zensarel.hlg.model.main.feed.Feed
import com.zensarel.hlg.ui.components.feed.CollectImageView
import com.zensarel.hlg.ui.components.feed.CommentImageView
import com.zensarel.hlg.ui.components.feed.LikeImageView

class DetailBottomView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {
    init {
        // attachToRoot is true, so the layout's children are added straight into this
        // ConstraintLayout.
        LayoutInflater.from(context).inflate(R.layout.layout_feed_bottom,this,true)
    }

    /**
     * A null feed is passed on to the like and collect controls, and the comment control receives
     * a null itemId.
     */
    fun bindFeed(feed: Feed?,tip: String?) {
        findViewById<LikeImageView>(R.id.likeLayout).bindFeed(feed,tip)
        findViewById<CollectImageView>(R.id.collectLayout).setItemId(feed,tip)
        findViewById<CommentImageView>(R.id.commentLayout).bindComment(feed?.itemId)
    }

    fun refreshLike(){
        // Refreshing the like control works by calling its doubleTap().
        findViewById<LikeImageView>(R.id.likeLayout).doubleTap()
    }
    fun setContentVisibility(visibility: Int ){
        // Applies the same visibility to all four controls, which are looked up as ViewGroups.
        listOf<ViewGroup>(findViewById(R.id.likeLayout),
            findViewById(R.id.collectLayout),
            findViewById(R.id.commentLayout),
            findViewById<LinearLayout>(R.id.shareLayout) ).forEach{
                it.visibility = visibility
        }
    }
}
