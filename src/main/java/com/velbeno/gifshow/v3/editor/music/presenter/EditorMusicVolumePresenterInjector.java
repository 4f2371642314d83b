/*
 * Copies named values from a caller object into the fields of an EditorMusicVolumePresenter and
 * clears them again on reset. The injection framework can query allNames and allTypes to learn
 * which keys this injector handles; both sets are built lazily on first request. inject looks up
 * each key through InjectHelper: a key the caller does not have leaves its field untouched, while
 * a key that is present but null throws IllegalArgumentException for every field except the audio
 * data manager and the external selected music. reset nulls every field that inject can set.
 */
package com.velbeno.gifshow.v3.editor.music.presenter;

import com.kuaishou.android.model.music.Music;
import com.velbeno.gifshow.edit.draft.model.music.MusicDraft;
import com.velbeno.gifshow.edit.draft.model.theme.ThemeDraft;
import com.velbeno.gifshow.edit.draft.model.voice.VoiceDraft;
import com.velbeno.gifshow.edit.draft.model.workspace.WorkspaceDraft;
import com.velbeno.gifshow.v3.editor.music.listener.MusicOperationListener;
import com.velbeno.gifshow.v3.editor.music.listener.MusicUpdatedListener;
import com.velbeno.gifshow.v3.editor.music.manager.AudioDataManager;
import com.velbeno.gifshow.v3.editor.music.model.MusicEditorState;

import app.resources.strings.inject.core.Injector;
import app.resources.strings.inject.core.InjectHelper;
import app.resources.strings.inject.core.ValueProvider;
import app.res.util.listener.ListenerRegistry;

import io.reactivex.subjects.PublishSubject;

import java.util.HashSet;
import java.util.Set;

public final class EditorMusicVolumePresenterInjector implements Injector<EditorMusicVolumePresenter> {
    /**
     * Key names this injector reads, built on the first allNames call and null before it.
     */
    public Set<String> mInjectNames;
    /**
     * Type-keyed lookup is not used, so once built this set stays empty.
     */
    public Set<Class> mInjectTypes;

    /**
     * Builds a fresh set on each call, but allNames only calls it while the field is still null.
     */
    private void namesInit() {
        mInjectNames = new HashSet<>();
        mInjectNames.add("ACTIVITY_RESULT_EVENT");
        mInjectNames.add("AUDIO_DATA_MANAGER");
        mInjectNames.add("MUSIC");
        mInjectNames.add("MUSIC_EDITOR_STATE");
        mInjectNames.add("MUSIC_OPERATION_LISTENERS");
        mInjectNames.add("MUSIC_UPDATE_LISTENER");
        mInjectNames.add("THEME");
        mInjectNames.add("VOICE");
        mInjectNames.add("WORKSPACE");
    }

    private void typesInit() {
        mInjectTypes = new HashSet<>();
    }

    @Override
    public final Set<String> allNames() {
        // The first call builds the set and later calls return that same instance, so a caller
        // that mutates it changes what every later call sees.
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

    @Override
    public final void inject(final EditorMusicVolumePresenter t, final Object caller) {
        // Each block runs only when the caller has the key; when it is missing, the presenter
        // keeps whatever value the field already held.
        if (InjectHelper.has(caller, "ACTIVITY_RESULT_EVENT")) {
            PublishSubject _Activity_Result_Event = (PublishSubject) InjectHelper.get(caller, "ACTIVITY_RESULT_EVENT");
            if (_Activity_Result_Event == null) {
                throw new IllegalArgumentException("mActivityResultObservable 不能为空");
            }
            t.mActivityResultObservable = _Activity_Result_Event;
        }
        if (InjectHelper.has(caller, "AUDIO_DATA_MANAGER")) {
            // This lookup passes ValueProvider.class to InjectHelper.get and has no null check, so
            // a null provider is stored as is.
            ValueProvider<AudioDataManager> _Audio_Data_Manager = (ValueProvider<AudioDataManager>) InjectHelper.get(caller, "AUDIO_DATA_MANAGER", ValueProvider.class);
            t.mAudioDataManager = _Audio_Data_Manager;
        }
        // Optional value: there is no null check, so a null Music is assigned without error.
        if (InjectHelper.has(caller, "EXTERNAL_SELECTED_MUSIC")) {
            Music _External_Selected_Music = (Music) InjectHelper.get(caller, "EXTERNAL_SELECTED_MUSIC");
            t.mExternalSelectedMusic = _External_Selected_Music;
        }
        if (InjectHelper.has(caller, "MUSIC")) {
            // A throw here or further down comes after earlier fields were already assigned, so
            // the presenter can be left partly injected.
            MusicDraft _Music = (MusicDraft) InjectHelper.get(caller, "MUSIC");
            if (_Music == null) {
                throw new IllegalArgumentException("mMusicDraft 不能为空");
            }
            t.mMusicDraft = _Music;
        }
        if (InjectHelper.has(caller, "MUSIC_EDITOR_STATE")) {
            MusicEditorState _Music_Editor_State = (MusicEditorState) InjectHelper.get(caller, "MUSIC_EDITOR_STATE");
            if (_Music_Editor_State == null) {
                throw new IllegalArgumentException("mMusicEditorState 不能为空");
            }
            t.mMusicEditorState = _Music_Editor_State;
        }
        if (InjectHelper.has(caller, "MUSIC_OPERATION_LISTENERS")) {
            ListenerRegistry<MusicOperationListener> _Music_Operation_Listeners = (ListenerRegistry<MusicOperationListener>) InjectHelper.get(caller, "MUSIC_OPERATION_LISTENERS");
            if (_Music_Operation_Listeners == null) {
                throw new IllegalArgumentException("mMusicOperationListeners 不能为空");
            }
            t.mMusicOperationListeners = _Music_Operation_Listeners;
        }
        if (InjectHelper.has(caller, "MUSIC_UPDATE_LISTENER")) {
            ListenerRegistry<MusicUpdatedListener> _Music_Update_Listeners = (ListenerRegistry<MusicUpdatedListener>) InjectHelper.get(caller, "MUSIC_UPDATE_LISTENER");
            if (_Music_Update_Listeners == null) {
                throw new IllegalArgumentException("mMusicUpdateListeners 不能为空");
            }
            t.mMusicUpdateListeners = _Music_Update_Listeners;
        }
        if (InjectHelper.has(caller, "THEME")) {
            ThemeDraft _Theme = (ThemeDraft) InjectHelper.get(caller, "THEME");
            if (_Theme == null) {
                throw new IllegalArgumentException("mThemeDraft 不能为空");
            }
            t.mThemeDraft = _Theme;
        }
        if (InjectHelper.has(caller, "VOICE")) {
            VoiceDraft _Voice = (VoiceDraft) InjectHelper.get(caller, "VOICE");
            if (_Voice == null) {
                throw new IllegalArgumentException("mVoiceDraft 不能为空");
            }
            t.mVoiceDraft = _Voice;
        }
        if (InjectHelper.has(caller, "WORKSPACE")) {
            WorkspaceDraft _Workspace = (WorkspaceDraft) InjectHelper.get(caller, "WORKSPACE");
            if (_Workspace == null) {
                throw new IllegalArgumentException("mWorkspaceDraft 不能为空");
            }
            t.mWorkspaceDraft = _Workspace;
        }
    }

    @Override
    public final void reset(final EditorMusicVolumePresenter t) {
        // Clears all ten fields, including those whose keys the last inject call did not find.
        t.mActivityResultObservable = null;
        t.mAudioDataManager = null;
        t.mExternalSelectedMusic = null;
        t.mMusicDraft = null;
        t.mMusicEditorState = null;
        t.mMusicOperationListeners = null;
        t.mMusicUpdateListeners = null;
        t.mThemeDraft = null;
        t.mVoiceDraft = null;
        t.mWorkspaceDraft = null;
    }
}
