/*
 * Replaces the base post-dialog plugin's list and simple dialogs with HlgSheetDialog and
 * HlgDialog. Each method reads text and callbacks from the builder it is given, turns them into
 * plain strings, builds the Hlg component with a handler that reports clicks back to that builder,
 * and shows it. The two ConfirmDialog.Builder methods call build() first. The resulting dialog
 * supplies the Context for string lookups and is passed on to the click handling.
 */
package com.zensarel.hlg.ksposter.dialog

import app.hlg.poster.dialog.SheetCallbackDispatcher
import app.hlg.poster.dialog.SheetClickHandler
import app.popup.dialog.ConfirmDialog
import com.zensarel.hlg.ui.components.dialog.HlgDialog
import com.zensarel.hlg.ui.components.dialog.HlgSheetDialog
import com.velbeno.gifmaker.R
import com.velbeno.gifshow.dialog.PostDialogPluginImpl
import com.velbeno.gifshow.dialog.PostListAlertDialogBuilder

class HlgPostDialogPluginImpl : PostDialogPluginImpl() {

    override fun showListAlertDialog(builder: PostListAlertDialogBuilder?) {
        // A null builder makes the call return without showing anything.
        val alertDialogBuilder = builder ?: return
        val options = ArrayList<String>()
        // Null items leave the option list empty, and the sheet is still shown. Options keep the
        // order of items, each resolved from its textResId.
        alertDialogBuilder.items?.forEach {
            options.add(alertDialogBuilder.context.getString(it.textResId))
        }
        HlgSheetDialog(
            alertDialogBuilder.context,
            options,
            SheetClickHandler(builder)
        ).show()
    }

    override fun showListButtonDialog(builder: ConfirmDialog.Builder) {
        // The built dialog is never shown here. It only provides its context and is handed to
        // SheetCallbackDispatcher with the builder.
        val dlg = builder.build()
        val options = ArrayList<String>()
        if (builder.listItems != null) {
            // Example: listItems ["Save", "Delete", cancel string] shows Save and Delete. A cancel
            // entry that is not last stays in the sheet.
            for (i in builder.listItems.indices) {
                // A trailing cancel entry is left out of the sheet
                if (i == builder.listItems.size - 1 &&
                    builder.listItems[i] == dlg.context.getString(R.string.cancel)
                ) continue
                options.add(builder.listItems[i].toString())
            }
        }
        HlgSheetDialog(dlg.context, options, SheetCallbackDispatcher(builder, dlg)).apply {
            setTitle(R.string.notice_log)
            show()
        }
    }

    override fun showSimpleDialog(builder: ConfirmDialog.Builder) {
        // Null texts become empty strings. The three booleans come from whether the positive and
        // negative texts were set, and the middle one is always false. Each lambda forwards its
        // argument to the builder's callback together with the built dlg.
        val dlg = builder.build()
        HlgDialog(
            dlg.context,
            dlg.context.getString(R.string.notice_log),
            builder.titleText?.toString() ?: "",
            builder.positiveText?.toString() ?: "",
            null,
            builder.negativeText?.toString() ?: "",
            0,
            0,
            0,
            0,
            0,
            { builder.positiveCallback.onClick(dlg, it) },
            { builder.negativeCallback.onClick(dlg, it) },
            builder.positiveText != null,
            false,
            builder.negativeText != null
        ).show()
    }
}
