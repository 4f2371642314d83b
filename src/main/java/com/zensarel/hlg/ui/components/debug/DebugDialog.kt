/*
 * A dialog anchored to the bottom of the screen. It shows a title, the given subtitle, and text
 * fetched from the server for the item type, user id and item id. onCreate loads the layout and
 * sizes the window, then initView styles the container, wires the buttons and starts the fetch.
 * The delete button opens a confirmation dialog. Its confirm action sends a close request for the
 * user and shows a toast on success or failure.
 */
package com.zensarel.hlg.ui.components.debug

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Toast
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import app.api.BaseApi
import app.api.DebugApi
import app.api.ShadowApi
import app.review.toggle.ReviewSettings
import com.zensarel.hlg.R
import com.zensarel.hlg.ui.components.dialog.HlgDialog
import org.jetbrains.anko.dip

/**
 * The constructor values are used only in initView. itemType, userId and itemId go to the showMsg
 * request, and userId also decides whether the delete button is shown.
 */
class DebugDialog(
    context: Context,
    private val subTitle: String,
    private val itemId: String,
    val userId: String,
    private val itemType: Int,
) : Dialog(context, R.style.NoTitleDialog) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.layout_debug_dialog)
        // If the window is null, the dialog keeps the position and width from its theme.
        window?.let {
            val params = it.attributes

            params.apply {
                gravity = Gravity.BOTTOM
                width = ViewGroup.LayoutParams.MATCH_PARENT
            }
            // With the decor padding cleared, the MATCH_PARENT width runs right to the screen
            // edges.
            it.decorView.setPadding(0, 0, 0, 0)
            // Assigning the attributes back is the step that applies the changed gravity and width
            // to the window.
            it.attributes = params
        }

        initView()
    }

    private fun initView() {
        // cornerRadii takes one x/y pair per corner, in the order top-left, top-right,
        // bottom-right, bottom-left. The first four values round only the top corners by 36dp, and
        // the bottom edge, which meets the screen, stays square.
        val itemDrawable =
            GradientDrawable().apply {
                setColor(ContextCompat.getColor(context, R.color.surface))
                cornerRadii =
                    floatArrayOf(
                        context.dip(36).toFloat(),
                        context.dip(36).toFloat(), // Top corners
                        context.dip(36).toFloat(),
                        context.dip(36).toFloat(),
                        0f,
                        0f, // Bottom corners
                        0f,
                        0f,
                    )
            }

        val bg = findViewById<LinearLayout>(R.id.dialogContainer)
        bg.background = itemDrawable

        val cancel = findViewById<AppCompatTextView>(R.id.cancelButton)
        cancel.setOnClickListener {
            dismiss()
        }
        findViewById<AppCompatTextView>(R.id.titleView).text =
            context.getString(R.string.log)
        // subTitle cannot be null, so this always runs, and an empty string simply leaves the view
        // blank.
        subTitle.let { findViewById<AppCompatTextView>(R.id.subTitleView).text = it }
        findViewById<AppCompatTextView>(R.id.cancelButton).text = context.getString(R.string.cancel)
        // Both conditions must hold. For example, a userId of "  " hides the button even when
        // review is enabled.
        if (ReviewSettings.isReviewEnabled() && userId.isNotBlank()) {
            findViewById<AppCompatButton>(R.id.deleteButton).visibility = View.VISIBLE
        } else {
            findViewById<AppCompatButton>(R.id.deleteButton).visibility = View.GONE
        }
        // The listener is attached whatever the visibility, but a GONE button cannot be tapped.
        findViewById<AppCompatButton>(R.id.deleteButton).setOnClickListener {
            // The third argument is inserted into both the success and failure toast texts.
            showCloseAccountDialog(context, userId, context.getString(R.string.hlg_review_close_account))
        }
        // The server text is filled in only through the success callback. A missing body or data
        // sets the text to null, which a TextView shows as empty. No failure handler is passed
        // here.
        BaseApi.requestApi(
            block = {
                DebugApi.createApi().showMsg(itemType, userId, itemId)
            },
            success = {
                findViewById<AppCompatTextView>(R.id.serverExtra).text =
                    it.body()?.data
            },
            context = context,
        )
    }

    /**
     * The parameters shadow the class fields, so the request uses the userId passed in, not the
     * property.
     */
    fun showCloseAccountDialog(
        context: Context,
        userId: String,
        from: String,
    ) {
        // The subtitle is empty, and only the confirm listener sends a request. Both the crash and
        // the failure path show the same failed toast.
        HlgDialog(
            context = context,
            title = context.getString(R.string.hlg_review_close_account_ensure),
            subTitle = "",
            confirmButtonText = context.getString(R.string.dialog_confirm),
            confirmTextColor = ContextCompat.getColor(context, R.color.dialog_confirm_text),
            confirmBackgroundColor = ContextCompat.getColor(context, R.color.primary),
            cancelBackgroundColor = ContextCompat.getColor(context, R.color.dialog_confirm_text),
            cancelTextColor = ContextCompat.getColor(context, R.color.control),
            confirmListener = {
                BaseApi.requestApi(
                    block = { ShadowApi.create().closeShadow(userId) },
                    context = context,
                    success = {
                        Toast.makeText(
                            context,
                            context.getString(R.string.log_toast_close_success, from),
                            Toast.LENGTH_SHORT,
                        ).show()
                    },
                    crash = {
                        Toast.makeText(
                            context,
                            context.getString(R.string.log_toast_close_failed, from),
                            Toast.LENGTH_SHORT,
                        ).show()
                    },
                    failure = {
                        Toast.makeText(
                            context,
                            context.getString(R.string.log_toast_close_failed, from),
                            Toast.LENGTH_SHORT,
                        ).show()
                    },
                )
            },
        ).show()
    }
}
