/*
 * Plugin contract that, given an activity, either shows a dialog or does not.
 */
package com.velbeno.gifshow.plugin.impl;

import android.app.Activity;

import com.velbeno.utility.plugin.Plugin;

public interface FeedUploadCompleteDialogPlugin extends Plugin {
    void showDialogOrNot(Activity activity);
}
