/*
 * A small centred loading dialog. onCreate inflates its layout and sizes the window to a square
 * from a dimension resource, then styleViews gives the container a rounded background and shows or
 * hides the text.
 */
package com.zensarel.hlg.ui.components.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.zensarel.hlg.R
import app.resources.ids.ViewIds as ViewIdResources
import org.jetbrains.anko.dip

/**
 * With the defaults the text view is hidden and outside touches do not dismiss; cancelable governs
 * only touch-outside dismissal here.
 */
class HlgLoadingDialog(
    context: Context, private val loadingText: String = "",
    private val cancelable: Boolean = false
) : Dialog(context, R.style.hlg_dialog) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(2131492982)
        setCanceledOnTouchOutside(cancelable)
        window?.let {
            val lp = it.attributes
            // Width and height both take one pixel size from R.dimen.dialog_loading_round_size,
            // which makes the window square.
            val DIAMETER =
                context.resources.getDimensionPixelSize(R.dimen.dialog_loading_round_size)
            lp.height = DIAMETER
            lp.width = DIAMETER
            lp.alpha = 1.0f
            // A dimAmount of 0 leaves the screen behind undarkened.
            lp.dimAmount = 0.0f
            lp.gravity = Gravity.CENTER

            it.decorView.setPadding(0, 0, 0, 0)
            it.attributes = lp
        }
        styleViews()
    }

    private fun styleViews() {
        val container = GradientDrawable()
        container.setColor(ContextCompat.getColor(context, 2131099683))
        // All eight values are equal, so every corner gets the same context.dip(12) radius.
        container.cornerRadii = floatArrayOf(context.dip(12).toFloat(), context.dip(12).toFloat(),
            context.dip(12).toFloat(), context.dip(12).toFloat(),
            context.dip(12).toFloat(), context.dip(12).toFloat(),
            context.dip(12).toFloat(), context.dip(12).toFloat())
        findViewById<LinearLayout>(ViewIdResources. dialogContainer).background = container
        // TextUtils.isEmpty treats the empty default like null, so with no text the view is GONE
        // and takes no space in the container.
        if (!TextUtils.isEmpty(loadingText)) {
            findViewById<TextView>(ViewIdResources.content).text = loadingText
        } else {
            findViewById<TextView>(ViewIdResources.content).visibility = View.GONE
        }
    }
}
