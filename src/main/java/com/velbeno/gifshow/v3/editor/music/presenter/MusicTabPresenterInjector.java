/*
 * Copies named values from a target object into the fields of a MusicTabPresenter, and clears them
 * again. allNames lists the nine keys this injector understands and builds that set on its first
 * call. allTypes returns a set that stays empty, so no field is matched by type. inject looks up
 * each key in the target through InjectHelper and, when the key is present, casts the value and
 * assigns it. reset sets the same nine fields back to null, so the presenter can be injected
 * afresh.
 */
package com.velbeno.gifshow.v3.editor.music.presenter;

import com.velbeno.gifshow.edit.draft.model.music.MusicDraft;
import com.velbeno.gifshow.edit.draft.model.voice.VoiceDraft;
import com.velbeno.gifshow.edit.draft.model.workspace.WorkspaceDraft;
import com.velbeno.gifshow.v3.editor.music.manager.ProxyEditorMusicManager;
import com.velbeno.gifshow.v3.editor.music.model.MusicEditorState;

import app.resources.strings.inject.core.Injector;
import app.resources.strings.inject.core.InjectHelper;
import app.resources.strings.inject.core.ValueProvider;
import app.res.util.listener.ListenerRegistry;

import io.reactivex.Observable;

import java.util.HashSet;
import java.util.Set;

public final class MusicTabPresenterInjector implements Injector<MusicTabPresenter> {
  /**
   * Keys that inject reads; null until allNames first runs, after which the same set is returned
   * on every call.
   */
  public Set<String> mInjectNames;

  /**
   * Left empty by typesInit, so this injector declares no type-keyed values.
   */
  public Set<Class> mInjectTypes;

  private void namesInit() {
    mInjectNames = new HashSet<>();
    mInjectNames.add("CHANGE_VOICE_INIT");
    mInjectNames.add("COLLECTION_EDITOR_MUSIC_MANAGER");
    mInjectNames.add("MUSIC_V3_FRAGMENT");
    mInjectNames.add("MUSIC");
    mInjectNames.add("MUSIC_EDITOR_STATE");
    mInjectNames.add("MUSIC_OPERATION_LISTENERS");
    mInjectNames.add("PROXY_EDITOR_MUSIC_MANAGER");
    mInjectNames.add("VOICE");
    mInjectNames.add("WORKSPACE");
  }

  private void typesInit() {
    mInjectTypes = new HashSet<>();
  }

  @Override
  public final Set<String> allNames() {
    // The first call fills the set, and later calls return that same instance.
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

  @SuppressWarnings("unchecked")
  @Override
  public final void inject(MusicTabPresenter obj, Object target) {
    // Each block follows one pattern: a key missing from the target leaves its field untouched,
    // while a key that is present but mapped to null throws IllegalArgumentException with a
    // message naming the field. Because the blocks run in order, a throw here or later leaves the
    // earlier fields already assigned. A value of the wrong type fails its cast with
    // ClassCastException.
    if (InjectHelper.contains(target, "CHANGE_VOICE_INIT")) {
      Observable observable = (Observable) InjectHelper.fetch(target, "CHANGE_VOICE_INIT");
      if (observable == null) {
        throw new IllegalArgumentException("mChangeVoiceInitObservable 不能为空");
      }
      obj.mChangeVoiceInitObservable = observable;
    }
    if (InjectHelper.contains(target, "COLLECTION_EDITOR_MUSIC_MANAGER")) {
      // Unlike the other keys, this value is fetched with fetchAs as a ValueProvider and has no
      // null check, so a null stored under this key is assigned as it is.
      obj.mCollectionEditorMusicManager = InjectHelper.fetchAs(target, "COLLECTION_EDITOR_MUSIC_MANAGER", ValueProvider.class);
    }
    if (InjectHelper.contains(target, "MUSIC_V3_FRAGMENT")) {
      com.velbeno.gifshow.v3.editor.music.MusicV3Fragment musicV3Fragment = (com.velbeno.gifshow.v3.editor.music.MusicV3Fragment) InjectHelper.fetch(target, "MUSIC_V3_FRAGMENT");
      if (musicV3Fragment == null) {
        throw new IllegalArgumentException("mFragment 不能为空");
      }
      obj.mFragment = musicV3Fragment;
    }
    if (InjectHelper.contains(target, "MUSIC")) {
      MusicDraft musicDraft = (MusicDraft) InjectHelper.fetch(target, "MUSIC");
      if (musicDraft == null) {
        throw new IllegalArgumentException("mMusicDraft 不能为空");
      }
      obj.mMusicDraft = musicDraft;
    }
    if (InjectHelper.contains(target, "MUSIC_EDITOR_STATE")) {
      MusicEditorState musicEditorState = (MusicEditorState) InjectHelper.fetch(target, "MUSIC_EDITOR_STATE");
      if (musicEditorState == null) {
        throw new IllegalArgumentException("mMusicEditorState 不能为空");
      }
      obj.mMusicEditorState = musicEditorState;
    }
    if (InjectHelper.contains(target, "MUSIC_OPERATION_LISTENERS")) {
      ListenerRegistry musicOperationListeners = (ListenerRegistry) InjectHelper.fetch(target, "MUSIC_OPERATION_LISTENERS");
      if (musicOperationListeners == null) {
        throw new IllegalArgumentException("mMusicOperationListeners 不能为空");
      }
      obj.mMusicOperationListeners = musicOperationListeners;
    }
    if (InjectHelper.contains(target, "PROXY_EDITOR_MUSIC_MANAGER")) {
      ProxyEditorMusicManager proxyEditorMusicManager = (ProxyEditorMusicManager) InjectHelper.fetch(target, "PROXY_EDITOR_MUSIC_MANAGER");
      if (proxyEditorMusicManager == null) {
        throw new IllegalArgumentException("mProxyEditorMusicManager 不能为空");
      }
      obj.mProxyEditorMusicManager = proxyEditorMusicManager;
    }
    if (InjectHelper.contains(target, "VOICE")) {
      VoiceDraft voiceDraft = (VoiceDraft) InjectHelper.fetch(target, "VOICE");
      if (voiceDraft == null) {
        throw new IllegalArgumentException("mVoiceDraft 不能为空");
      }
      obj.mVoiceDraft = voiceDraft;
    }
    if (InjectHelper.contains(target, "WORKSPACE")) {
      WorkspaceDraft workspaceDraft = (WorkspaceDraft) InjectHelper.fetch(target, "WORKSPACE");
      if (workspaceDraft == null) {
        throw new IllegalArgumentException("mWorkspaceDraft 不能为空");
      }
      obj.mWorkspaceDraft = workspaceDraft;
    }
  }

  @Override
  public final void reset(MusicTabPresenter obj) {
    // Clears exactly the nine fields inject can set, including mCollectionEditorMusicManager, so
    // nothing from an earlier target survives a rebind.
    obj.mChangeVoiceInitObservable = null;
    obj.mCollectionEditorMusicManager = null;
    obj.mFragment = null;
    obj.mMusicDraft = null;
    obj.mMusicEditorState = null;
    obj.mMusicOperationListeners = null;
    obj.mProxyEditorMusicManager = null;
    obj.mVoiceDraft = null;
    obj.mWorkspaceDraft = null;
  }
}
