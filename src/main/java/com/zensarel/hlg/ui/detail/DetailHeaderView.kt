package com.zensarel.hlg.ui.detail

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ListView
import androidx.constraintlayout.widget.ConstraintLayout
import com.zensarel.hlg.R

class DetailHeaderView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {
    init {
        // The header layout is attached directly to this view.
        LayoutInflater.from(context).inflate(R.layout.layout_feed_detail_header,this,true)

        findViewById<ListView>(R.id.headList)
    }
}
