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
import com.velbeno.gifshow.plugin.impl.record.MagicEmojiPageConfig;
import com.velbeno.utility.plugin.Plugin;

import d.b.a_2;

import i.c.r_2;

public interface MagicEmojiPagePlugin extends Plugin {
    @a_2
    r_2<CameraPageParam.Builder> createCameraIntentParamWithEvdeLia(@a_2 FragmentActivity fragmentActivity, @a_2 MagicEmoji.EvdeLia evdeLia);

    /**
     * Reads back what setSelectedEvdeLia stored under the same name.
     */
    MagicEmoji.EvdeLia getSelectedEvdeLia(String name);

    /**
     * Only the page config is annotated; callBack and listener carry no annotation here.
     */
    Fragment newMagicEmojiFragment(@a_2 MagicEmojiPageConfig magicEmojiPageConfig, MagicEmojiCallBack callBack, RecordDurationListener listener);

    @a_2
    IEvdeLiaCollectionHelper newEvdeLiaCollectionHelper(MagicEmoji.EvdeLia evdeLia, Context context, CameraPageType cameraPageType);

    /**
     * The name is the key that getSelectedEvdeLia later uses to read this face back.
     */
    void setSelectedEvdeLia(String name, MagicEmoji.EvdeLia evdeLia);

    /**
     * Updates the config of a fragment; the fragment passed in should be one created by
     * newMagicEmojiFragment.
     */
    void updateMagicEmojiFragmentConfig(Fragment fragment, MagicEmojiPageConfig magicEmojiPageConfig);

    public interface MagicEmojiCallBack {
        void onApplyEffectIntensity(float intensity);
    }

    /**
     * Each description update arrives together with the face it belongs to and the slot it applies
     * to.
     */
    public interface MagicEmojiCapability {
        void onEffectDescriptionUpdated(MagicEmoji.EvdeLia evdeLia, EffectDescription effectDescription, EffectSlot effectSlot);

        void onEffectHintUpdated(EffectHint effectHint);
    }
}
