/*
 * Implements the dialog plugin by passing each call to a static helper. Most calls go to
 * PopupDialogs, while the list-alert dialog goes to PostDialogUtils. The class has no fields, so
 * its instances hold no state.
 */
package com.velbeno.gifshow.dialog;

import com.kwai.library.widget.popup.common.PopupInterface;

import androidx.annotation.NonNull;

import app.popup.dialog.ConfirmDialog;
import app.popup.dialog.PopupDialogs;

public class PostDialogPluginImpl implements PostDialogPlugin {
    @Override
    public boolean isAvailable() {
        return true;
    }

    @Override
    public void showSimpleDialog(@NonNull ConfirmDialog.Builder builder) {
        PopupDialogs.showSimple(builder);
    }

    @Override
    public void showInputDialog(@NonNull ConfirmDialog.Builder builder) {
        PopupDialogs.showInput(builder);
    }

    @Override
    public void showListDialog(@NonNull ConfirmDialog.Builder builder) {
        PopupDialogs.showList(builder);
    }

    @Override
    public void showListAlertDialog(PostListAlertDialogBuilder builder) {
        // The Dialog returned by PostDialogUtils is discarded, so callers of this method cannot
        // dismiss the dialog through it.
        PostDialogUtils.showListAlertDialog(builder);
    }

    @Override
    public void showListButtonDialog(@NonNull ConfirmDialog.Builder builder) {
        PopupDialogs.showListButtons(builder);
    }

    @Override
    public void showBigIconDialog(@NonNull ConfirmDialog.Builder builder) {
        PopupDialogs.showBigIcon(builder);
    }

    @Override
    public PopupInterface.Animator getDefaultInAnimator() {
        return PopupDialogs.createShowAnimator();
    }

    @Override
    public PopupInterface.Animator getDefaultOutAnimator() {
        return PopupDialogs.createDismissAnimator();
    }
}
