/*
 * A centered vertical layout that inflates layout_empty into itself. showEmptyState fills in the
 * background image from a URL and the tip text, then shows a button that asks the shared
 * MainCommonViewModel to select the explore tab. It also stretches the image to full width and
 * clears this view's top margin.
 */
package com.zensarel.hlg.ui.components

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.ViewModelProvider
import app.main.observer.MainCommonViewModel
import com.bumptech.glide.Glide
import com.zensarel.hlg.R
import g.c.a.b

class EmptyView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context,attrs,defStyleAttr) {
    /**
     * Lazy, so this lookup runs on the first button click and not when the view is built. The view
     * model comes from whichever branch matches the runtime type of vitaRequest.a().
     */
    private val commonViewModel: MainCommonViewModel by lazy {
        val vitaRequest = b.a(this).a(g.c.a.e.b.a)
        // pick the view model provider that matches the owner type of the request
        when (vitaRequest.a()) {
            is g.c.a.e.c -> {
                val singleOwner = vitaRequest.a() as g.c.a.e.c
                b.a(singleOwner).a(singleOwner.a(), null)[MainCommonViewModel::class.java]
            }
            is g.c.a.e.a -> {
                val multipleOwner = vitaRequest.a() as g.c.a.e.a
                b.a(multipleOwner).a(MainCommonViewModel::class.java, multipleOwner.a(), null)[MainCommonViewModel::class.java]
            }
            is g.c.a.e.b -> b.a(vitaRequest.a() as g.c.a.e.b).a(null as ViewModelProvider.Factory?)[MainCommonViewModel::class.java]
        }
    }

    init {
        // With this as the root, the layout's children attach directly to this LinearLayout.
        View.inflate(context, R.layout.layout_empty, this)
        gravity = Gravity.CENTER_HORIZONTAL
        orientation = VERTICAL
    }


    /**
     * Must be called once this view has MarginLayoutParams, that is after it has been added to a
     * parent; otherwise the cast below throws.
     */
    fun showEmptyState(bgUrl:String,@StringRes tipsId:Int){
        // Glide.with(view) ties the image request to that view's lifecycle.
        Glide.with(findViewById<AppCompatImageView>(R.id.emptyBgImage)).load(bgUrl).fitCenter().into(findViewById<AppCompatImageView>(R.id.emptyBgImage))
        findViewById<AppCompatTextView>(R.id.emptyText).apply {
            text =  context.getText(tipsId)
        }

        findViewById<AppCompatTextView>(R.id.emptyButton).setOnClickListener {
            // The route string is passed unchanged to selectTab.
            commonViewModel.selectTab("/app/main/content/explore")
        }
        findViewById<AppCompatTextView>(R.id.emptyButton).visibility =VISIBLE
        // The width is changed in place, so it applies on the next layout pass, which the
        // reassignment below requests.
        findViewById<AppCompatImageView>(R.id.emptyBgImage).layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        (layoutParams as ViewGroup.MarginLayoutParams).run {
            topMargin = 0
            // Inside run, this is the params object; writing it back to the view triggers a new
            // layout so the cleared margin takes effect.
            layoutParams = this
        }

    }

}
