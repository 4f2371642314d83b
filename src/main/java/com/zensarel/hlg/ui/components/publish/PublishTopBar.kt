/*
 * A horizontal publish-page toolbar that inflates its back and publish controls into itself. It
 * stays at least the shared toolbar height. Callers attach click handling through the two setters,
 * which pass each listener straight to the matching child.
 */
package com.zensarel.hlg.ui.components.publish

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.zensarel.hlg.R
import org.jetbrains.anko.dimen

class PublishTopBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    init {
        inflate(context, R.layout.page_publish_top_bar_content, this)
        // The layout is inflated into this LinearLayout, so these settings set out the inflated
        // children vertically centred in a row.
        gravity = Gravity.CENTER_VERTICAL
        orientation = HORIZONTAL
        minimumHeight = context.dimen(R.dimen.msgToolbarSize)
    }

    fun setBackListener(onClickListener: OnClickListener) {
        findViewById<AppCompatImageView>(R.id.backButton).setOnClickListener(onClickListener)
    }

    fun setPublishListener(onClickListener: OnClickListener) {
        findViewById<AppCompatTextView>(R.id.publishButton).setOnClickListener(onClickListener)
    }
}
