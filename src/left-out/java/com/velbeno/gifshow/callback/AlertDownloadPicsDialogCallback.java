/*
 * Reports whether a download dialog may be shown, carrying the DownloadPhotoInfoResponse when it
 * can.
 */
package com.velbeno.gifshow.callback;

import com.velbeno.gifshow.model.config.DownloadPhotoInfoResponse;

public interface AlertDownloadPicsDialogCallback {
    void onCanAlertDialog(DownloadPhotoInfoResponse response);

    void onCanNotAlertDialog();
}
