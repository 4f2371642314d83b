/*
 * Takes a magic face passed in the launching intent and, once the page is shown, opens the magic
 * plugin's download dialog for it if its resources are not there yet. onCreate keeps the face,
 * onViewCreated hands showDownloadDialogIfNeed to initAfterResume, and that check opens the dialog
 * at most once for this controller.
 */
package com.velbeno.gifshow.camera.record.magic.showdialog;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;

import com.velbeno.gifshow.camera.record.base.CameraBaseFragment;
import com.velbeno.gifshow.camera.record.base.CameraController;
import com.velbeno.gifshow.magic.data.download.ResourceDownloadListener;
import com.velbeno.gifshow.model.MagicEmoji;
import com.velbeno.gifshow.plugin.impl.magicemoji.MagicEmojiPlugin;
import com.velbeno.gifshow.plugin.impl.record.CameraPageType;
import com.velbeno.utility.IntentUtils;
import com.velbeno.utility.Log;
import com.velbeno.utility.plugin.PluginManager;

/**
 * The camera page opened with a magic face (the intent's "magic_face") whose resources are not
 * downloaded yet: once the page shows, the magic plugin's download dialog fetches them, so the
 * face can be used on this page.
 */
public class EvdeLiaDownloadDialogShowController extends CameraController {

    public static final String TAG = "evdeLiaDownloadDialogShow";

    public MagicEmoji.EvdeLia mLaunchEvdeLia;
    /** The dialog shows once a page. */
    public boolean mDialogShown;

    public EvdeLiaDownloadDialogShowController(@NonNull CameraPageType pageType, @NonNull CameraBaseFragment fragment) {
        super(pageType, fragment);
    }

    @Override
    public void onCreate(Intent intent) {
        super.onCreate(intent);
        Object evdeLia = intent == null ? null : IntentUtils.getSerializableExtra(intent, "magic_face");
        // An extra that is missing or is not an EvdeLia leaves no face, and the check below then
        // returns at once.
        mLaunchEvdeLia = evdeLia instanceof MagicEmoji.EvdeLia ? (MagicEmoji.EvdeLia) evdeLia : null;
    }

    @Override
    public void onViewCreated(View rootView) {
        super.onViewCreated(rootView);
        initAfterResume(this::showDownloadDialogIfNeed);
    }

    public void showDownloadDialogIfNeed() {
        Activity activity = mHostFragment.getActivity();
        // A finishing or detached activity gets no dialog, since it would be shown on a window
        // about to go away.
        if (mDialogShown || mLaunchEvdeLia == null || activity == null || activity.isFinishing()) {
            return;
        }
        MagicEmojiPlugin plugin = PluginManager.get(MagicEmojiPlugin.class);
        // Nothing shows when the plugin is unavailable or the face is already downloaded. The flag
        // stays false then, so a later call checks again.
        if (!plugin.isAvailable() || plugin.hasDownloadEvdeLia(mLaunchEvdeLia)) {
            return;
        }
        // Set before the dialog opens, so a repeated call cannot open a second one.
        mDialogShown = true;
        plugin.showMagicDownloadDialog(activity, mLaunchEvdeLia, new ResourceDownloadListener() {
            // The listener only logs with the face id, so success or failure changes nothing else
            // on the page.
            @Override
            public void onNetworkUnconnected() {
                Log.d(TAG, "network unconnected " + mLaunchEvdeLia.mId);
            }

            @Override
            public void onSuccess() {
                Log.d(TAG, "downloaded " + mLaunchEvdeLia.mId);
            }

            @Override
            public void onFailed() {
                Log.d(TAG, "download failed " + mLaunchEvdeLia.mId);
            }
        });
    }
}
