/*
 * Asks the user, at most while a dialog is not already up, whether magic gift resources may be
 * downloaded over mobile data, and keeps the answer in a process-wide static flag.
 * showDownloadDialogIfNecessary returns early for a finishing or destroyed activity, an
 * unsupported device or a dialog still showing. It then checks the network on TaskExecutor and
 * posts the dialog to the UI thread only when Wi-Fi is off, mobile data is on, gifts are not all
 * downloaded and the flag is false. The dialog's buttons write the flag.
 */
package com.velbeno.gifshow.magic.gift;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;

import com.kwai.library.widget.dialog.alert.AlertDialog;
import com.velbeno.gifshow.activity.GifshowActivity;
import com.velbeno.gifshow.util.resource.MagicEmojiResourceHelper;
import com.velbeno.utility.NetworkUtils;
import com.velbeno.utility.Utils;

import app.ui.strings.StringIds;
import app.thread.TaskExecutor;
import g.u.s.a.j.toast.ToastHelper;

public class MaigicGiftResourceMobileNetDownloadHelper {

    public interface MagicGiftsCompletedChecker {
        boolean isDownloadAllMagicGiftsCompleted();
    }

    /**
     * Written by the dialog's click listener. While it is true, showDownloadDialogIfNecessary
     * offers no dialog.
     */
    public static boolean sUseMobileNetworkDownloadMagicGift = false;

    /**
     * Keeps the last dialog shown so later calls can see it is still on screen. It is never
     * cleared here, so a dismissed dialog stays referenced.
     */
    public static Dialog sSetUseMobileNetworkDialog;

    public static boolean isUseMobileNetworkDownloadMagicGift() {
        return sUseMobileNetworkDownloadMagicGift;
    }

    public static boolean isActivityFinishingOrDestroyed(final Activity activity) {
        return (activity == null || activity.isFinishing() || activity.isDestroyed());
    }

    public static void showDownloadDialogIfNecessary(final GifshowActivity activity, final MagicGiftsCompletedChecker checker) {
        if (isActivityFinishingOrDestroyed(activity)) {
            return;
        }

        if (!MagicEmojiResourceHelper.isDeviceSupported()) {
            return;
        }

        // Checked on the calling thread as well, so no background network check is queued while
        // the dialog is up.
        if (sSetUseMobileNetworkDialog != null && sSetUseMobileNetworkDialog.isShowing()) {
            return;
        }

        TaskExecutor.execute(() -> {
            final boolean isWifi = NetworkUtils.isWifiConnected(activity);
            final boolean isMobile = NetworkUtils.isMobileNetworkConnected(activity);
            // Example: Wi-Fi off, mobile on, downloads incomplete and flag false gives a dialog.
            // With Wi-Fi on, or the flag already true, nothing is shown.
            if (!isWifi && isMobile
                    && !checker.isDownloadAllMagicGiftsCompleted()
                    && !sUseMobileNetworkDownloadMagicGift) { // 一次性，设置使用后不再弹窗
                Utils.runOnUiThread(() -> {
                    final DialogInterface.OnClickListener chooseListener =
                            (dialog, which) -> {
                                // Only the positive button yields true. Pressing the negative
                                // button sets the flag back to false, so the dialog can be offered
                                // again on a later call.
                                sUseMobileNetworkDownloadMagicGift = DialogInterface.BUTTON_POSITIVE == which;
                                if (!sUseMobileNetworkDownloadMagicGift) {
                                    ToastHelper.show(activity.getString(StringIds.magic_face_canot_show));
                                }
                            };

                    // Checked again because the activity may have finished, or another call may
                    // have shown the dialog, while the background check ran.
                    if (!isActivityFinishingOrDestroyed(activity)
                            && (sSetUseMobileNetworkDialog == null || !sSetUseMobileNetworkDialog.isShowing())) {
                        final AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                        builder.setMessage(StringIds.confirm_download_gift_res);
                        builder.setPositiveButton(StringIds.edit_resource_download, AlertDialog.DEFAULT_BUTTON_STYLE, chooseListener);
                        builder.setNegativeButton(StringIds.cancel, chooseListener);
                        // Not cancelable, so the user must press a button and the listener always
                        // sets the flag.
                        builder.setCancelable(false);
                        sSetUseMobileNetworkDialog = builder.show();
                    }
                });
            }
        });
    }
}
