/*
 * Shows a full-screen feedback popup whose content container is moved to a position supplied by
 * the caller, with one of four corner arrows revealed. The position map gives the "resX" and
 * "resY" offsets and a "trianglePosition" code. onCreate stretches the window, fades the
 * background in and then wires up the views. Four clickable areas each get a listener built with
 * this dialog. dismiss runs the cancel callback before the window closes.
 */
package com.zensarel.hlg.ui.components.dialog

import android.animation.ObjectAnimator
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import app.resources.ids.ViewIds
import app.feedback.listeners.MultiFeedbackDismissListener
import app.feedback.listeners.MultiFeedbackFirstHighlightListener
import app.feedback.listeners.MultiFeedbackLongPressListener
import app.feedback.listeners.MultiFeedbackSecondHighlightListener
import com.zensarel.hlg.model.main.feed.Feed
import com.zensarel.hlg.resources.R

class MultiFeedbackDialog(
    context: Context,
    feed: Feed,
    removeFeed: ()->Unit = {},
    cancel: ()->Unit = {},
    position: HashMap<String, Float>
) : Dialog(context, com.zensarel.hlg.resources.R.style.Theme_Hlg_MakeUp_Dialog) {

    var feed = feed
    var removeFeedListener = removeFeed
    private var cancelListener = cancel
    // Read only in initViews. A missing resX or resY falls back to 0f, and a missing or unmatched
    // trianglePosition leaves every arrow at its layout visibility.
    private var position = position


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.setContentView(R.layout.fragment_sheet_feedback)
        val window = this.window
        window?.let {
            val layoutParams = it.attributes
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
            val decorView = it.decorView
            // Zero decor padding together with MATCH_PARENT lets the dim background cover the
            // whole screen edge to edge.
            decorView.setPadding(0, 0, 0, 0)
            // Assigning the attributes back to the window is what applies the new size.
            it.attributes = layoutParams
        }
        // Fades the background from transparent to opaque over 300 ms. The property name is
        // resolved to the view's alpha setter.
        val bgAnimator =
            ObjectAnimator.ofFloat(findViewById<LinearLayoutCompat>(ViewIds.dialog_bg), "Alpha", 0.0f, 1.0f)
        bgAnimator.duration = 300
        bgAnimator.start()
        // Runs after setContentView so that every findViewById below resolves against the inflated
        // layout.
        initViews()
    }

    private fun initViews() {
        // For example, resX=120f, resY=300f and trianglePosition=2f place the container's left
        // edge at 120 px and top at 300 px, then show the right-up arrow.
        findViewById<ConstraintLayout>(ViewIds.container).x = this.position["resX"] ?: 0f
        findViewById<ConstraintLayout>(ViewIds.container).y = this.position["resY"] ?: 0f
        // show the arrow matching the corner the dialog is anchored to
        when (this.position["trianglePosition"]) {
            1f -> findViewById<AppCompatImageView>(ViewIds.left_up_triangle).visibility = View.VISIBLE
            2f -> findViewById<AppCompatImageView>(ViewIds.right_up_triangle).visibility = View.VISIBLE
            3f -> findViewById<AppCompatImageView>(ViewIds.right_down_triangle).visibility = View.VISIBLE
            4f -> findViewById<AppCompatImageView>(ViewIds.left_down_triangle).visibility = View.VISIBLE
        }
        findViewById<LinearLayoutCompat>(ViewIds.un_interest_work).setOnClickListener(
            MultiFeedbackFirstHighlightListener(
                this
            )
        )
        findViewById<LinearLayoutCompat>(ViewIds.un_interest_author).setOnClickListener(
            MultiFeedbackSecondHighlightListener(
                this
            )
        )
        findViewById<LinearLayoutCompat>(ViewIds.feedback_btn).setOnClickListener(
            MultiFeedbackLongPressListener(
                this
            )
        )
        // A tap on the background is handled by its own listener, which is also given this dialog.
        findViewById<LinearLayoutCompat>(ViewIds.dialog_bg).setOnClickListener(
            MultiFeedbackDismissListener(
                this
            )
        )
    }

    // The cancel callback runs first, then the window closes. Any Exception from either step is
    // caught, so a failing callback skips super.dismiss.
    override fun dismiss() {
        try {
            cancelListener.invoke()
            super.dismiss()
        } catch (ex: Exception) {
        }
    }
}
