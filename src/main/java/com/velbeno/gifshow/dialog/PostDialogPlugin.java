/*
 * Plugin contract for showing the app's popup dialogs from a confirm-dialog builder, plus the
 * default show and dismiss animators.
 */
package com.velbeno.gifshow.dialog;

import com.kwai.library.widget.popup.common.PopupInterface;
import com.velbeno.utility.plugin.Plugin;

import androidx.annotation.NonNull;

import app.popup.dialog.ConfirmDialog;

public interface PostDialogPlugin extends Plugin {
    void showSimpleDialog(@NonNull ConfirmDialog.Builder builder);

    void showInputDialog(@NonNull ConfirmDialog.Builder builder);

    void showListDialog(@NonNull ConfirmDialog.Builder builder);

    /**
     * Unlike the other methods, takes the list-alert builder from this package and carries no
     * non-null annotation.
     */
    void showListAlertDialog(PostListAlertDialogBuilder builder);

    void showListButtonDialog(@NonNull ConfirmDialog.Builder builder);

    void showBigIconDialog(@NonNull ConfirmDialog.Builder builder);

    PopupInterface.Animator getDefaultInAnimator();

    PopupInterface.Animator getDefaultOutAnimator();
}
