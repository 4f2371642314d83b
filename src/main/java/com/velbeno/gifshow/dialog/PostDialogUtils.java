/*
 * Turns the package's list-alert builder into a ListDialogBuilder and shows the dialog.
 */
package com.velbeno.gifshow.dialog;

import android.app.Dialog;

import app.ui.listdialog.ListDialogBuilder;

public class PostDialogUtils {
    /**
     * A null item list shows a dialog with no items. Each item keeps its text, button-text and
     * colour ids, where -1 marks an id that is unset. The click listener is passed on even when
     * null, and the shown Dialog is returned.
     */
    public static Dialog showListAlertDialog(PostListAlertDialogBuilder builder) {
        ListDialogBuilder listDialogBuilder = new ListDialogBuilder(builder.getContext());
        if (builder.getItems() != null) {
            for (PostListAlertDialogBuilder.ListItemData data : builder.getItems()) {
                ListDialogBuilder.Item optionItem = new ListDialogBuilder.Item(data.getTextResId(),
                        data.getBtnTextResId(), data.getTextColorResId());
                listDialogBuilder.addItem(optionItem);
            }
        }

        listDialogBuilder.setItemClickListener(builder.getOnClickListener());
        return listDialogBuilder.show();
    }
}
