/*
 * Shows the network-error layout by inflating it into itself, laid out as a horizontally centered
 * vertical LinearLayout, and lets a caller attach a click handler to its tryAgain text view.
 */
package com.zensarel.hlg.ui

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import app.resources.ids.ViewIds as ViewIdResources
import com.zensarel.hlg.R

class NetWorkErrorView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?=null, defStyleAttr: Int=0
) :LinearLayout(context,attrs,defStyleAttr){
    init{
        View.inflate(context,R.layout.layout_network_error,this)
        gravity =  Gravity.CENTER_HORIZONTAL
        orientation = VERTICAL
    }

    fun setTryAgain(clickListener: (View) -> Unit) {
        findViewById<AppCompatTextView>(ViewIdResources.tryAgain).setOnClickListener(clickListener)
    }

    /**
     * Caches nothing: each call searches the view tree again.
     */
    fun findCachedViewById(id: Int): View? = findViewById(id)
}
