package com.velbeno.gifshow.dialog;

import com.kwai.library.widget.popup.common.PopupInterface;
import com.velbeno.utility.plugin.Plugin;

import d.b.a_2;

import app.popup.dialog.ConfirmDialog;

/**
 * Plugin for showing dialogs from a prepared builder. Only showListAlertDialog takes a
 * PostListAlertDialogBuilder; the others take ConfirmDialog.Builder.
 */
public interface PostDialogPlugin extends Plugin {
    void showSimpleDialog(@a_2 ConfirmDialog.Builder builder);

    void showInputDialog(@a_2 ConfirmDialog.Builder builder);

    void showListDialog(@a_2 ConfirmDialog.Builder builder);

    void showListAlertDialog(PostListAlertDialogBuilder builder);

    void showListButtonDialog(@a_2 ConfirmDialog.Builder builder);

    void showBigIconDialog(@a_2 ConfirmDialog.Builder builder);

    PopupInterface.Animator getDefaultInAnimator();

    PopupInterface.Animator getDefaultOutAnimator();
}
