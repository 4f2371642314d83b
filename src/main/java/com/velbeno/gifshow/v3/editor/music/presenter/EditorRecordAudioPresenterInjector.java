/*
 * Fills the fields of an EditorRecordAudioPresenter from a shared data object, keyed by thirteen
 * string names, and clears them again. The caller runs inject with the presenter and the data, and
 * later runs reset to drop every reference. allNames and allTypes report which keys and types this
 * injector handles. Both sets are built lazily on first request and then kept for the life of the
 * injector. The string keys in namesInit and in inject have to stay identical, because lookups
 * match by exact string.
 */
package com.velbeno.gifshow.v3.editor.music.presenter;

import com.velbeno.gifshow.edit.draft.model.music.MusicDraft;
import com.velbeno.gifshow.edit.draft.model.workspace.WorkspaceDraft;
import com.velbeno.gifshow.music.utils.MusicPlayTimeLog;
import com.velbeno.gifshow.v3.editor.EditorDelegate;
import com.velbeno.gifshow.v3.editor.music.MusicV3Fragment;
import com.velbeno.gifshow.v3.editor.music.model.MusicEditorState;

import app.res.util.listener.ListenerRegistry;
import app.resources.strings.inject.core.Injector;
import app.resources.strings.inject.core.InjectHelper;
import app.resources.strings.inject.core.ValueProvider;

import io.reactivex.subjects.PublishSubject;

import java.util.HashSet;
import java.util.Set;

/**
 * Works only on the fields of one presenter per call and keeps no state of its own apart from the
 * two lazily built sets.
 */
public final class EditorRecordAudioPresenterInjector implements Injector<EditorRecordAudioPresenter> {
    /**
     * Stays null until allNames first runs, then holds the thirteen keys that inject looks up.
     */
    public Set<String> mInjectNames;
    /**
     * Stays null until allTypes first runs, and is then always an empty set.
     */
    public Set<Class> mInjectTypes;

    /**
     * Each key here pairs with one branch in inject, so adding a field means adding its key both
     * here and there.
     */
    private void namesInit() {
        mInjectNames = new HashSet<>();
        mInjectNames.add("AUDIO_DATA_MANAGER");
        mInjectNames.add("EDITOR_DELEGATE");
        mInjectNames.add("MUSIC_V3_FRAGMENT");
        mInjectNames.add("MUSIC");
        mInjectNames.add("MUSIC_EDITOR_STATE");
        mInjectNames.add("MUSIC_OPERATION_LISTENERS");
        mInjectNames.add("MUSIC_PLAY_TIME_LOG");
        mInjectNames.add("MUSIC_UPDATE_LISTENER");
        mInjectNames.add("MUSIC_FRAGMENT_DELEGATE");
        mInjectNames.add("MUSIC_RECORD_DURATION");
        mInjectNames.add("CHANGE_VOICE_INIT");
        mInjectNames.add("EDITOR_VIEW_LISTENERS");
        mInjectNames.add("WORKSPACE");
    }

    /**
     * No types are added, so allTypes reports nothing for this presenter.
     */
    private void typesInit() {
        mInjectTypes = new HashSet<>();
    }

    @Override
    public final void inject(EditorRecordAudioPresenter object, Object data) {
        if (InjectHelper.b(data, "AUDIO_DATA_MANAGER")) {
            // This key, MUSIC_FRAGMENT_DELEGATE and MUSIC_RECORD_DURATION use the three-argument
            // lookup with ValueProvider.class and have no null check, unlike the other ten keys.
            object.mAudioDataManager = InjectHelper.a(data, "AUDIO_DATA_MANAGER",
                    ValueProvider.class);
        }
        if (InjectHelper.b(data, "EDITOR_DELEGATE")) {
            // The cast throws ClassCastException if the stored value is not an EditorDelegate, and
            // a null value is rejected with IllegalArgumentException instead of being stored.
            EditorDelegate mEditorDelegate = (EditorDelegate) InjectHelper.a(data, "EDITOR_DELEGATE");
            if (mEditorDelegate == null) {
                throw new IllegalArgumentException("mEditorDelegate 不能为空");
            }
            object.mEditorDelegate = mEditorDelegate;
        }
        if (InjectHelper.b(data, "MUSIC_V3_FRAGMENT")) {
            MusicV3Fragment mFragment = (MusicV3Fragment) InjectHelper.a(data, "MUSIC_V3_FRAGMENT");
            if (mFragment == null) {
                throw new IllegalArgumentException("mFragment 不能为空");
            }
            object.mFragment = mFragment;
        }
        // The key MUSIC fills mMusicDraft, so key names do not always follow field names.
        if (InjectHelper.b(data, "MUSIC")) {
            MusicDraft mMusicDraft = (MusicDraft) InjectHelper.a(data, "MUSIC");
            if (mMusicDraft == null) {
                throw new IllegalArgumentException("mMusicDraft 不能为空");
            }
            object.mMusicDraft = mMusicDraft;
        }
        if (InjectHelper.b(data, "MUSIC_EDITOR_STATE")) {
            MusicEditorState mMusicEditorState = (MusicEditorState) InjectHelper.a(data, "MUSIC_EDITOR_STATE");
            if (mMusicEditorState == null) {
                throw new IllegalArgumentException("mMusicEditorState 不能为空");
            }
            object.mMusicEditorState = mMusicEditorState;
        }
        if (InjectHelper.b(data, "MUSIC_OPERATION_LISTENERS")) {
            ListenerRegistry mMusicOperationListeners = (ListenerRegistry) InjectHelper.a(data, "MUSIC_OPERATION_LISTENERS");
            if (mMusicOperationListeners == null) {
                throw new IllegalArgumentException("mMusicOperationListeners 不能为空");
            }
            object.mMusicOperationListeners = mMusicOperationListeners;
        }
        if (InjectHelper.b(data, "MUSIC_PLAY_TIME_LOG")) {
            MusicPlayTimeLog mMusicPlayTimeLogHelper = (MusicPlayTimeLog) InjectHelper.a(data, "MUSIC_PLAY_TIME_LOG");
            if (mMusicPlayTimeLogHelper == null) {
                throw new IllegalArgumentException("mMusicPlayTimeLogHelper 不能为空");
            }
            object.mMusicPlayTimeLogHelper = mMusicPlayTimeLogHelper;
        }
        if (InjectHelper.b(data, "MUSIC_UPDATE_LISTENER")) {
            ListenerRegistry mMusicUpdateListener = (ListenerRegistry) InjectHelper.a(data, "MUSIC_UPDATE_LISTENER");
            if (mMusicUpdateListener == null) {
                throw new IllegalArgumentException("mMusicUpdateListener 不能为空");
            }
            object.mMusicUpdateListener = mMusicUpdateListener;
        }
        if (InjectHelper.b(data, "MUSIC_FRAGMENT_DELEGATE")) {
            object.mMusicV3FragmentDelegate = InjectHelper.a(data, "MUSIC_FRAGMENT_DELEGATE",
                    ValueProvider.class);
        }
        if (InjectHelper.b(data, "MUSIC_RECORD_DURATION")) {
            object.mRecordDuration = InjectHelper.a(data, "MUSIC_RECORD_DURATION", ValueProvider.class);
        }
        if (InjectHelper.b(data, "CHANGE_VOICE_INIT")) {
            // The key CHANGE_VOICE_INIT fills mRecordStatusChangePublisher, and the value is cast
            // to a raw PublishSubject.
            PublishSubject mRecordStatusChangePublisher = (PublishSubject) InjectHelper.a(data, "CHANGE_VOICE_INIT");
            if (mRecordStatusChangePublisher == null) {
                throw new IllegalArgumentException("mRecordStatusChangePublisher 不能为空");
            }
            object.mRecordStatusChangePublisher = mRecordStatusChangePublisher;
        }
        if (InjectHelper.b(data, "EDITOR_VIEW_LISTENERS")) {
            // The value is cast to a raw Set, so its element type is not checked here.
            Set mViewListeners = (Set) InjectHelper.a(data, "EDITOR_VIEW_LISTENERS");
            if (mViewListeners == null) {
                throw new IllegalArgumentException("mViewListeners 不能为空");
            }
            object.mViewListeners = mViewListeners;
        }
        if (InjectHelper.b(data, "WORKSPACE")) {
            WorkspaceDraft mWorkspaceDraft = (WorkspaceDraft) InjectHelper.a(data, "WORKSPACE");
            if (mWorkspaceDraft == null) {
                throw new IllegalArgumentException("mWorkspaceDraft 不能为空");
            }
            object.mWorkspaceDraft = mWorkspaceDraft;
        }
    }

    @Override
    public final void reset(EditorRecordAudioPresenter object) {
        object.mAudioDataManager = null;
        object.mEditorDelegate = null;
        object.mFragment = null;
        object.mMusicDraft = null;
        object.mMusicEditorState = null;
        object.mMusicOperationListeners = null;
        object.mMusicPlayTimeLogHelper = null;
        object.mMusicUpdateListener = null;
        object.mMusicV3FragmentDelegate = null;
        object.mRecordDuration = null;
        object.mRecordStatusChangePublisher = null;
        object.mViewListeners = null;
        object.mWorkspaceDraft = null;
    }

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
}
