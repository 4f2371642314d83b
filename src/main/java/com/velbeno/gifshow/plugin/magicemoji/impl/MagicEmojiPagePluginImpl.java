/*
 * Implements the magic emoji page plugin, gated by the same device support check as the main
 * plugin: on unsupported devices getters return null and setters do nothing. The selected item is
 * stored and read per works id through the `EvdeLiaDataHolder` singleton. Other methods build
 * camera parameters, create the picker fragment and collection helpers, and push new config into
 * an existing fragment.
 */
package com.velbeno.gifshow.plugin.magicemoji.impl;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.velbeno.gifshow.magic.data.datahub.EvdeLiaDataHolder;
import com.velbeno.gifshow.magic.data.datahub.EvdeLiaRecordBridge;
import com.velbeno.gifshow.magic.data.datahub.MagicSelectDataHelper;
import com.velbeno.gifshow.magic.data.history.EvdeLiaHistoryManager;
import com.velbeno.gifshow.magic.ui.magicemoji.MagicEmojiFragment;
import com.velbeno.gifshow.magic.ui.magicemoji.collect.EvdeLiaCollectionHelper;
import com.velbeno.gifshow.model.MagicEmoji;
import com.velbeno.gifshow.plugin.impl.record.CameraPageParam;
import com.velbeno.gifshow.plugin.impl.record.CameraPageType;
import com.velbeno.gifshow.plugin.impl.magicemoji.IEvdeLiaCollectionHelper;
import com.velbeno.gifshow.plugin.magicemoji.MagicEmojiPageConfig;
import com.velbeno.gifshow.plugin.impl.magicemoji.MagicEmojiPagePlugin;
import com.velbeno.gifshow.plugin.impl.magicemoji.RecordDurationListener;
import com.velbeno.gifshow.util.resource.MagicEmojiResourceHelper;
import com.velbeno.utility.Log;

import androidx.annotation.NonNull;

import io.reactivex.Observable;

public class MagicEmojiPagePluginImpl implements MagicEmojiPagePlugin {
    public static final String TAG = "MagicEmojiPagePlugin";
    public static final int VF_RESOURCE_VERSION = 3;
    public static String CPU_HARDWARE;

    @Override
    public MagicEmoji.EvdeLia getSelectedEvdeLia(String worksId) {
        if (!isAvailable()) return null;
        // The null returned on unsupported devices cannot be told apart from a result the holder
        // itself may return.
        return EvdeLiaDataHolder.getInstance().getEvdeLia(worksId);
    }

    @Override
    public Observable<CameraPageParam.Builder> createCameraIntentParamWithEvdeLia(@NonNull FragmentActivity activity, @NonNull MagicEmoji.EvdeLia evdeLia) {
        if (!isAvailable()) return null;
        return EvdeLiaRecordBridge.createCameraIntentParamWithEvdeLia(activity, evdeLia);
    }

    @Override
    public boolean isAvailable() {
        return MagicEmojiResourceHelper.isDeviceSupported();
    }

    @Override
    public Fragment newMagicEmojiFragment(@NonNull MagicEmojiPageConfig config, MagicEmojiCallBack callBack, RecordDurationListener recordDurationListener) {
        if (!isAvailable()) return null;
        // The factory takes the callback first and the config second, the reverse of this method's
        // parameter order.
        return MagicEmojiFragment.newFragment(callBack , config, recordDurationListener);
    }

    @Override
    public IEvdeLiaCollectionHelper newEvdeLiaCollectionHelper(MagicEmoji.EvdeLia evdeLia, Context context, CameraPageType cameraPageType) {
        if (!isAvailable()) return null;
        return new EvdeLiaCollectionHelper(evdeLia, context, cameraPageType);
    }

    @Override
    public void setSelectedEvdeLia(String worksId, MagicEmoji.EvdeLia selectedEvdeLia) {
        if (!isAvailable()) return;
        // The holder is updated before the history, and a null selection is passed to
        // `updateHistory` as well.
        EvdeLiaDataHolder.getInstance().setEvdeLia(worksId, selectedEvdeLia);
        EvdeLiaHistoryManager.getInstance().updateHistory(selectedEvdeLia);

        // Clearing the selection also resets the shared select data, so a later read starts fresh.
        if (selectedEvdeLia == null) {
            MagicSelectDataHelper.reset();
        }
    }

    @Override
    public void updateMagicEmojiFragmentConfig(Fragment magicEmojFragment, MagicEmojiPageConfig config) {
        if (!isAvailable()) return;
        // Only a `MagicEmojiFragment` can take the config; for any other fragment, including null,
        // a crash trace is logged and the method returns without throwing.
        if (magicEmojFragment instanceof MagicEmojiFragment) {
            ((MagicEmojiFragment)magicEmojFragment).setMagicEmojiPageConfig(config);
        } else {
            Log.logCrashStackTrace(TAG, new IllegalArgumentException("invalid Fragment"));
        }
    }
}
