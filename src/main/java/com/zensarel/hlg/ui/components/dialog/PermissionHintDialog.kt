/*
 * Shows a full-width hint pinned to the top of the screen, with an icon and message supplied by
 * the caller. onCreate inflates the layout, blocks outside touches and then calls bindContent.
 * bindContent sizes the window and fills both views.
 */
package com.zensarel.hlg.ui.components.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import app.resources.ids.ViewIds
import com.zensarel.hlg.resources.R

class PermissionHintDialog(
    context: Context,
    private val permissionIconRes: Int,
    private val permissionHint: String
) : Dialog(context, R.style.CustomBottomDialog) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_layout_permission_hint)
        // Only outside touches are blocked here. Whether the dialog can be cancelled by other
        // means is not changed.
        setCanceledOnTouchOutside(false)
        bindContent()
    }

    private fun bindContent() {
        // If there is no window, sizing is skipped, but the icon and text are still bound.
        window?.let { dialogWindow ->
            val layoutParams = dialogWindow.attributes
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            layoutParams.gravity = Gravity.TOP
            dialogWindow.attributes = layoutParams
        }
        // permissionIconRes must be a drawable resource id.
        findViewById<AppCompatImageView>(ViewIds.ivPermission).setImageResource(permissionIconRes)
        findViewById<AppCompatTextView>(ViewIds.tvPermissionHint).text = permissionHint
    }
}
