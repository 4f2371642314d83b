/*
 * Implements the magic-emoji page plugin by passing each call on to the magic data, history and UI
 * classes, behind the check MagicEmojiResourceHelper.isDeviceSupported(). Every method except
 * isAvailable runs that check first. When it fails, the method returns null or does nothing, so
 * callers must handle a null fragment, observable, selection or helper. The selection methods
 * share state through the EvdeLiaDataHolder singleton: setSelectedEvdeLia writes a value under a
 * key, and getSelectedEvdeLia reads it back under the same key.
 */
package com.velbeno.plugin.magicemoji;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.velbeno.gifshow.magic.data.dataholder.EvdeLiaDataHolder;
import com.velbeno.gifshow.magic.data.dataholder.MagicSelectDataHelper;
import com.velbeno.gifshow.magic.data.datahub.EvdeLiaRecordBridge;
import com.velbeno.gifshow.magic.data.history.EvdeLiaHistoryManager;
import com.velbeno.gifshow.magic.ui.magicemoji.MagicEmojiFragment;
import com.velbeno.gifshow.magic.ui.magicemoji.collect.EvdeLiaCollectionHelper;
import com.velbeno.gifshow.model.MagicEmoji.EvdeLia;
import com.velbeno.gifshow.plugin.impl.magicemoji.IEvdeLiaCollectionHelper;
import com.velbeno.gifshow.plugin.impl.magicemoji.MagicEmojiPagePlugin;
import com.velbeno.gifshow.plugin.impl.magicemoji.RecordDurationListener;
import com.velbeno.gifshow.plugin.impl.record.CameraPageParam;
import com.velbeno.gifshow.plugin.impl.record.CameraPageType;
import com.velbeno.gifshow.plugin.magicemoji.MagicEmojiPageConfig;
import com.velbeno.gifshow.util.resource.MagicEmojiResourceHelper;
import com.velbeno.utility.Log;

import androidx.annotation.NonNull;

import io.reactivex.Observable;

public class MagicEmojiPagePluginImpl implements MagicEmojiPagePlugin {
  public static final String TAG = "MagicEmojiPagePlugin";
  public static final int VF_RESOURCE_VERSION = 3;
  public static String CPU_HARDWARE = null;

  @Override
  public Fragment newMagicEmojiFragment(@NonNull MagicEmojiPageConfig magicEmojiConfig, MagicEmojiCallBack magicEmojiCallBack, RecordDurationListener recordDurationListener) {
    // When the device check fails, the caller gets null instead of a fragment and must test for it
    // before attaching anything.
    if (!isAvailable())
      return null;
    return MagicEmojiFragment.newFragment(magicEmojiCallBack, magicEmojiConfig, recordDurationListener);
  }

  @Override
  public Observable<CameraPageParam.Builder> createCameraIntentParamWithEvdeLia(
      @NonNull FragmentActivity activity, @NonNull EvdeLia evdeLia) {
    if (!isAvailable())
      return null;
    return EvdeLiaRecordBridge.createCameraIntentParamWithEvdeLia(activity, evdeLia);
  }

  @Override
  public void setSelectedEvdeLia(String evdeLiaKey, EvdeLia evdeLia) {
    if (!isAvailable())
      return ;
    // The history is updated even when evdeLia is null.
    EvdeLiaDataHolder.getInstance().setEvdeLia(evdeLiaKey, evdeLia);
    EvdeLiaHistoryManager.getInstance().updateHistory(evdeLia);
    // A null selection also resets MagicSelectDataHelper, and only after the holder and the
    // history have taken the null.
    if (evdeLia == null) {
      MagicSelectDataHelper.reset();

    }
  }

  @Override
  public EvdeLia getSelectedEvdeLia(String evdeLiaKey) {
    if (!isAvailable())
      return null;
    return EvdeLiaDataHolder.getInstance().getEvdeLia(evdeLiaKey);
  }

  @Override
  public IEvdeLiaCollectionHelper newEvdeLiaCollectionHelper(EvdeLia evdeLia, Context context, CameraPageType cameraPageType) {
    if (!isAvailable())
      return null;
    return new EvdeLiaCollectionHelper(evdeLia, context, cameraPageType);
  }

  @Override
  public void updateMagicEmojiFragmentConfig(Fragment fragment, MagicEmojiPageConfig magicEmojiConfig) {
    if (!isAvailable())
      return ;
    // Only a MagicEmojiFragment can take the new config. Any other fragment, including null since
    // instanceof is false for it, is logged as a crash stack trace and not thrown, so the call
    // returns normally.
    if (fragment instanceof MagicEmojiFragment) {
      ((MagicEmojiFragment) fragment).setMagicEmojiPageConfig(magicEmojiConfig);
    } else {
      Log.logCrashStackTrace(TAG, new IllegalArgumentException("invalid Fragment"));
    }
  }

  @Override
  public boolean isAvailable() {
    // The one check that every other method relies on; it is evaluated afresh on each call and
    // never cached.
    return MagicEmojiResourceHelper.isDeviceSupported();
  }
}
