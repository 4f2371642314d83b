/*
 * Plugin contract for the magic-emoji page. It supplies camera page parameters for an EvdeLia,
 * creates the emoji fragment and updates its config, and creates a collection helper bound to a
 * camera page type. It also keeps a selected EvdeLia per name. The two nested interfaces are
 * callbacks that report effect intensity and updates to effect descriptions or hints.
 */
package com.velbeno.gifshow.plugin.impl.magicemoji;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.kwai.video.westeros.models.EffectDescription;
import com.kwai.video.westeros.models.EffectHint;
import com.kwai.video.westeros.models.EffectSlot;
import com.velbeno.gifshow.model.MagicEmoji;
import com.velbeno.gifshow.plugin.impl.record.CameraPageParam;
import com.velbeno.gifshow.plugin.impl.record.CameraPageType;
import com.velbeno.gifshow.plugin.magicemoji.MagicEmojiPageConfig;
import com.velbeno.utility.plugin.Plugin;

import androidx.annotation.NonNull;

import io.reactivex.Observable;

public interface MagicEmojiPagePlugin extends Plugin {
    /**
     * The builder comes through an Observable, so callers subscribe to get it instead of receiving
     * it at once.
     */
    @NonNull
    Observable<CameraPageParam.Builder> createCameraIntentParamWithEvdeLia(@NonNull FragmentActivity fragmentActivity, @NonNull MagicEmoji.EvdeLia evdeLia);

    /**
     * Reads back what setSelectedEvdeLia stored under the same name.
     */
    MagicEmoji.EvdeLia getSelectedEvdeLia(String name);

    Fragment newMagicEmojiFragment(@NonNull MagicEmojiPageConfig magicEmojiPageConfig, MagicEmojiCallBack callBack, RecordDurationListener listener);

    @NonNull
    IEvdeLiaCollectionHelper newEvdeLiaCollectionHelper(MagicEmoji.EvdeLia evdeLia, Context context, CameraPageType cameraPageType);

    /**
     * The name is the key that getSelectedEvdeLia later uses to read this face back.
     */
    void setSelectedEvdeLia(String name, MagicEmoji.EvdeLia evdeLia);

    /**
     * Applies a new config to a fragment, such as one returned by newMagicEmojiFragment.
     */
    void updateMagicEmojiFragmentConfig(Fragment fragment, MagicEmojiPageConfig magicEmojiPageConfig);

    public interface MagicEmojiCallBack {
        void onApplyEffectIntensity(float intensity);
    }

    public interface MagicEmojiCapability {
        void onEffectDescriptionUpdated(MagicEmoji.EvdeLia evdeLia, EffectDescription effectDescription, EffectSlot effectSlot);

        void onEffectHintUpdated(EffectHint effectHint);
    }
}
