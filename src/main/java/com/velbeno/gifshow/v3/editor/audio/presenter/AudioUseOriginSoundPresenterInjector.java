/*
 * Copies named values from an extension object into the presenter's public fields, and clears them
 * again. allNames reports the five keys that inject looks up, and allTypes reports an empty set.
 * inject handles each key on its own: an absent key leaves the field as it was, and a key that
 * maps to null is rejected. reset nulls the references and sets both flags to false.
 */
package com.velbeno.gifshow.v3.editor.audio.presenter;

import com.velbeno.gifshow.v3.editor.audio.AudioRecordingState;
import com.velbeno.gifshow.v3.editor.music.manager.AudioDataManager;

import app.resources.strings.inject.core.Injector;
import app.resources.strings.inject.core.InjectHelper;

import io.reactivex.Observable;

import java.util.HashSet;
import java.util.Set;

public final class AudioUseOriginSoundPresenterInjector implements Injector<AudioUseOriginSoundPresenter> {
    /**
     * Built lazily and null until the first allNames call; typesInit builds mInjectTypes the same
     * way.
     */
    public Set<String> mInjectNames;
    public Set<Class> mInjectTypes;

    @Override
    public final Set<String> allNames() {
        if (mInjectNames == null) {
            namesInit();
        }
        return mInjectNames;
    }

    @Override
    public final Set<Class> allTypes() {
        if (mInjectTypes == null) {
            typesInit();
        }
        return mInjectTypes;
    }

    /**
     * These strings must match the keys used in inject exactly; renaming one side alone breaks the
     * injection.
     */
    private void namesInit() {
        mInjectNames = new HashSet<>();
        mInjectNames.add("AUDIO_DATA_MANAGER");
        mInjectNames.add("AUDIO_RECORD_STATE");
        mInjectNames.add("AUDIO_RECORD_STATE_CHANGED_EVENT");
        mInjectNames.add("AUDIO_ORIGINAL_SOUND_ENABLE");
        mInjectNames.add("AUDIO_USE_ORIGINAL_SOUND");
    }

    /**
     * An empty set means nothing is injected by type, only by name.
     */
    private void typesInit() {
        mInjectTypes = new HashSet<>();
    }

    @Override
    public final void inject(AudioUseOriginSoundPresenter target, Object extension) {
        if (InjectHelper.has(extension, "AUDIO_DATA_MANAGER")) {
            AudioDataManager mAudioDataManager = (AudioDataManager) InjectHelper.fetch(extension, "AUDIO_DATA_MANAGER");
            if (mAudioDataManager == null) {
                throw new IllegalArgumentException("mAudioDataManager 不能为空");
            }
            target.mAudioDataManager = mAudioDataManager;
        }
        if (InjectHelper.has(extension, "AUDIO_RECORD_STATE")) {
            AudioRecordingState mAudioRecordingState = (AudioRecordingState) InjectHelper.fetch(extension, "AUDIO_RECORD_STATE");
            if (mAudioRecordingState == null) {
                throw new IllegalArgumentException("mAudioRecordingState 不能为空");
            }
            target.mAudioRecordingState = mAudioRecordingState;
        }
        if (InjectHelper.has(extension, "AUDIO_RECORD_STATE_CHANGED_EVENT")) {
            // The generic cast is unchecked, so a wrong element type is only noticed later, when
            // an emitted item is used.
            Observable<AudioRecordingState> mAudioRecordingStateObservable = (Observable<AudioRecordingState>) InjectHelper.fetch(extension, "AUDIO_RECORD_STATE_CHANGED_EVENT");
            if (mAudioRecordingStateObservable == null) {
                throw new IllegalArgumentException("mAudioRecordingStateObservable 不能为空");
            }
            target.mAudioRecordingStateObservable = mAudioRecordingStateObservable;
        }
        if (InjectHelper.has(extension, "AUDIO_ORIGINAL_SOUND_ENABLE")) {
            Boolean mOriginSoundEnabled = (Boolean) InjectHelper.fetch(extension, "AUDIO_ORIGINAL_SOUND_ENABLE");
            if (mOriginSoundEnabled == null) {
                throw new IllegalArgumentException("mOriginSoundEnabled 不能为空");
            }
            target.mOriginSoundEnabled = mOriginSoundEnabled;
        }
        if (InjectHelper.has(extension, "AUDIO_USE_ORIGINAL_SOUND")) {
            Boolean mOriginSoundUsed = (Boolean) InjectHelper.fetch(extension, "AUDIO_USE_ORIGINAL_SOUND");
            if (mOriginSoundUsed == null) {
                throw new IllegalArgumentException("mOriginSoundUsed 不能为空");
            }
            target.mOriginSoundUsed = mOriginSoundUsed;
        }
    }

    @Override
    public final void reset(AudioUseOriginSoundPresenter target) {
        target.mAudioDataManager = null;
        target.mAudioRecordingState = null;
        target.mAudioRecordingStateObservable = null;
        // The inner assignment evaluates to the autoboxed false, which is then stored in
        // mOriginSoundUsed too.
        target.mOriginSoundUsed = target.mOriginSoundEnabled = false;
    }
}
