/*
 * A bottom-anchored dialog that asks what to do when leaving the publish page. It offers confirm,
 * not-save and cancel choices. onCreate docks the window full-width at the bottom and then wires
 * the buttons in setupViews. Each button dismisses the dialog before it runs its own callback, and
 * every callback defaults to doing nothing.
 */
package com.zensarel.hlg.ui.components.publish

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.zensarel.hlg.R
import org.jetbrains.anko.dip

/**
 * 发布页退出confirm对话框
 */
class PublishExitDialog(
    context: Context,
    private val  confirmAction: () -> Unit = {},
    private val cancelAction: () -> Unit = {},
    private val notSaveAction: () -> Unit = {},
) : Dialog(context, R.style.SlideDialog) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_publish_exit_layout)
        // Outside taps are ignored. The dialog stays cancelable, so the back key can still close
        // it without running any callback.
        setCanceledOnTouchOutside(false)
        window?.let {
            val params = it.attributes
            params.gravity = Gravity.BOTTOM
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            // Removing the decor padding lets the MATCH_PARENT width reach both screen edges.
            it.decorView.setPadding(0, 0, 0, 0)
            it.attributes = params
        }
        setupViews()
    }

    private fun setupViews() {
        val containerBg = GradientDrawable().apply {
            setColor(ContextCompat.getColor(context, R.color.primaryBg))
            // The pairs run top-left, top-right, bottom-right, bottom-left, so only the top
            // corners are rounded by 36dp and the bottom sits flush with the screen edge.
            cornerRadii = floatArrayOf(
                context.dip(36).toFloat(), context.dip(36).toFloat(),
                context.dip(36).toFloat(), context.dip(36).toFloat(),
                0f, 0f, 0f, 0f
            )
        }
        findViewById<LinearLayout>(R.id.dialogContainer).background = containerBg

        val confirmBg = GradientDrawable().apply {
            setColor(ContextCompat.getColor(context, R.color.black))
            cornerRadius = context.dip(30).toFloat()
        }
        findViewById<AppCompatButton>(R.id.confirmButton).background = confirmBg

        val notSaveBg = GradientDrawable().apply {
            setColor(ContextCompat.getColor(context, R.color.successColor))
            cornerRadius = context.dip(30).toFloat()
        }
        findViewById<AppCompatButton>(R.id.notSaveButton).background = notSaveBg

        // Dismissing before the callback means that a callback which closes the page or opens
        // another dialog acts after this one is gone.
        findViewById<AppCompatTextView>(R.id.cancelButton).setOnClickListener {
            dismiss()
            cancelAction()
        }

        findViewById<AppCompatButton>(R.id.confirmButton).setOnClickListener {
            dismiss()
            confirmAction()
        }

        findViewById<AppCompatButton>(R.id.notSaveButton).setOnClickListener {
            dismiss()
            notSaveAction()
        }
    }
}
