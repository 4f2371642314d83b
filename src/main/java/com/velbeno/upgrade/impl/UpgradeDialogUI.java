/*
 * Hosts the upgrade content in a DialogFragment whose setup lives in static fields. showDialog
 * stores the delegate, the cancelable flag and the width, then shows a new fragment on the
 * holder's current activity, replacing any fragment under the same tag. Each lifecycle method
 * reads the delegate back, returns early if it is null or the activity is unusable, and otherwise
 * forwards to the delegate's UpgradeViewProvider and Callback. dismissDialog clears the delegate,
 * which turns later callbacks of a lingering fragment into no-ops.
 */
package com.velbeno.upgrade.impl;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.velbeno.upgrade.UpgradeConfig;
import com.velbeno.upgrade.UpgradeViewProvider;
import com.velbeno.upgrade.model.UpgradeResultInfo;

import androidx.fragment.app.FragmentTransaction;

public class UpgradeDialogUI extends DialogFragment {
    public static final String UPGRADE_DIALOG_FRAGMENT_TAG = "UpgradeDialog";
    /**
     * Set by showDialog and read by every instance, so a fragment that the system re-creates sees
     * the same configuration.
     */
    public static boolean sDialogCancelable;
    public static int sDialogWidthInDP;
    public static UpgradeDialogUIDelegate sUpgradeDialogUIDelegate;

    public interface UpgradeDialogUIDelegate {
        int getDownloadStatus();

        UpgradeResultInfo getUpgradeResultInfo();

        UpgradeViewProvider getUpgradeViewProvider();

        UpgradeViewProvider.Callback getUpgradeViewProviderCallback();
    }

    /**
     * Dismisses with state loss allowed, so it can run after the activity has saved its state; the
     * delegate is cleared only when an activity is available, whether or not the fragment is
     * found.
     */
    public static void dismissDialog() {
        FragmentActivity activity = UpgradeGlobalHolder.getUpgradeActivityHolder().getCurrentActivity();
        if (activity == null) {
            return;
        }
        Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag(UPGRADE_DIALOG_FRAGMENT_TAG);
        if (fragment instanceof DialogFragment) {
            ((DialogFragment) fragment).dismissAllowingStateLoss();
        }
        sUpgradeDialogUIDelegate = null;
    }

    /**
     * upgradeConfig is read before the delegate check, so it must be non-null; a null delegate
     * only stores the configuration.
     */
    public static void showDialog(UpgradeDialogUIDelegate upgradeViewDelegate, UpgradeConfig upgradeConfig) {
        sUpgradeDialogUIDelegate = upgradeViewDelegate;
        sDialogCancelable = upgradeConfig.mDialogCancelable;
        sDialogWidthInDP = upgradeConfig.mDialogWidthInDP;
        if (upgradeViewDelegate == null) {
            return;
        }
        FragmentActivity fragmentActivity = UpgradeGlobalHolder.getUpgradeActivityHolder().getCurrentActivity();
        if (ActivityStateHelper.activityIsNotAvailable(fragmentActivity)) {
            return;
        }
        FragmentTransaction ft = fragmentActivity.getSupportFragmentManager().beginTransaction();
        Fragment prev = fragmentActivity.getSupportFragmentManager().findFragmentByTag(UPGRADE_DIALOG_FRAGMENT_TAG);
        // Removing the old fragment in the same transaction keeps a single dialog under the tag.
        if (prev != null) {
            ft.remove(prev);
        }
        ft.addToBackStack((String) null);
        // Any exception from show is swallowed, leaving no dialog on screen.
        try {
            new UpgradeDialogUI().show(ft, UPGRADE_DIALOG_FRAGMENT_TAG);
        } catch (Exception e) {
        }
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        if (sUpgradeDialogUIDelegate == null) {
            return;
        }
        if (ActivityStateHelper.activityIsNotAvailable(getActivity())) {
            return;
        }
        sUpgradeDialogUIDelegate.getUpgradeViewProviderCallback().cancelUpgrade();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (sUpgradeDialogUIDelegate == null) {
            return null;
        }
        FragmentActivity activity = getActivity();
        if (ActivityStateHelper.activityIsNotAvailable(activity)) {
            return null;
        }
        UpgradeViewProvider delegateContentView = sUpgradeDialogUIDelegate.getUpgradeViewProvider();
        UpgradeResultInfo resultInfo = sUpgradeDialogUIDelegate.getUpgradeResultInfo();
        View view = delegateContentView.getContentView(activity, inflater, sUpgradeDialogUIDelegate.getUpgradeViewProviderCallback());
        delegateContentView.onUpdateView(resultInfo, sUpgradeDialogUIDelegate.getDownloadStatus());
        // For example, a cancelable configuration combined with a forced upgrade gives false.
        setCancelable(sDialogCancelable && !resultInfo.mForceUpgrade);
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // Colour 0 makes the window background transparent; requestFeature(1) is
                // Window.FEATURE_NO_TITLE, which the platform accepts only before content is
                // added.
                window.setBackgroundDrawable(new ColorDrawable(0));
                window.requestFeature(1);
            }
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (sUpgradeDialogUIDelegate == null) {
            return;
        }
        if (ActivityStateHelper.activityIsNotAvailable(getActivity())) {
            return;
        }
        sUpgradeDialogUIDelegate.getUpgradeViewProvider().onDestroyView();
        sUpgradeDialogUIDelegate.getUpgradeViewProviderCallback().onViewDestroyed();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (sUpgradeDialogUIDelegate == null) {
            return;
        }
        if (ActivityStateHelper.activityIsNotAvailable(getActivity())) {
            return;
        }
        // Makes the content view ignore button clicks until resume.
        sUpgradeDialogUIDelegate.getUpgradeViewProvider().onFragmentPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (sUpgradeDialogUIDelegate == null) {
            return;
        }
        if (ActivityStateHelper.activityIsNotAvailable(getActivity())) {
            return;
        }
        UpgradeViewProvider contentView = sUpgradeDialogUIDelegate.getUpgradeViewProvider();
        contentView.onFragmentResume();
        // Re-renders with the current download status, so changes made while paused are shown.
        contentView.onUpdateView(sUpgradeDialogUIDelegate.getUpgradeResultInfo(), sUpgradeDialogUIDelegate.getDownloadStatus());
    }

    @Override
    public void onStart() {
        super.onStart();
        if (sUpgradeDialogUIDelegate == null) {
            return;
        }
        FragmentActivity activity = getActivity();
        if (ActivityStateHelper.activityIsNotAvailable(activity)) {
            return;
        }
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                WindowManager.LayoutParams params = window.getAttributes();
                DisplayMetrics metrics = new DisplayMetrics();
                activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
                // Converts the configured dp width to pixels, for example 300 dp at density 2.0
                // gives 600 px; height -2 is WRAP_CONTENT.
                params.width = (int) (sDialogWidthInDP * metrics.density);
                params.height = -2;
                window.setAttributes(params);
            }
        }
    }
}
