package com.zensarel.hlg.ui.detail

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ListView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import app.detail.charge.HeaderFeedAdapter
import com.zensarel.hlg.R
import com.zensarel.hlg.model.main.feed.Feed
import com.zensarel.hlg.viewpager2.widget.ViewPager2

class DetailHeaderView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {
    init {
        // The header layout is attached directly to this view.
        LayoutInflater.from(context).inflate(R.layout.layout_feed_detail_header,this,true)

        findViewById<ListView>(R.id.headList)
    }

    /** The pager of the feeds' headers (author or topic), one page per feed of the detail list. */
    val viewPager: ViewPager2
        get() = findViewById(R.id.headerPager)

    /** Shows a header page per feed: the first call gives the pager its adapter, later ones the new list. */
    fun bindFeeds(feeds: List<Feed>, fragment: Fragment) {
        val adapter = viewPager.adapter
        if (adapter is HeaderFeedAdapter) {
            adapter.setList(feeds.toMutableList())
        } else {
            viewPager.adapter = HeaderFeedAdapter(feeds.toMutableList(), fragment)
        }
    }
}
