/*
 * Fills a VoiceChangePresenter's fields from named values on a target object and clears them
 * afterwards. allNames yields the six keys read by inject and creates that set on its first call,
 * while allTypes yields a set that is always empty. inject handles each key in turn and assigns
 * only the keys the target contains. reset nulls the same six fields.
 */
package com.velbeno.gifshow.v3.editor.music.presenter;

import com.velbeno.gifshow.edit.draft.model.music.MusicDraft;
import com.velbeno.gifshow.edit.draft.model.voice.VoiceDraft;
import com.velbeno.gifshow.edit.draft.model.workspace.WorkspaceDraft;

import app.resources.strings.inject.core.Injector;
import app.resources.strings.inject.core.InjectHelper;
import app.res.util.listener.ListenerRegistry;

import io.reactivex.Observable;

import java.util.HashSet;
import java.util.Set;

public final class VoiceChangePresenterInjector implements Injector<VoiceChangePresenter> {
  /**
   * Built once by namesInit on the first allNames call and returned unchanged afterwards.
   */
  public Set<String> mInjectNames;

  /**
   * Empty once built, so no value is injected by type.
   */
  public Set<Class> mInjectTypes;

  private void namesInit() {
    mInjectNames = new HashSet<>();
    mInjectNames.add("CHANGE_VOICE_INIT");
    mInjectNames.add("MUSIC");
    mInjectNames.add("MUSIC_UPDATE_LISTENER");
    mInjectNames.add("EDITOR_VIEW_LISTENERS");
    mInjectNames.add("VOICE");
    mInjectNames.add("WORKSPACE");
  }

  private void typesInit() {
    mInjectTypes = new HashSet<>();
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

  @SuppressWarnings("unchecked")
  @Override
  public final void inject(VoiceChangePresenter obj, Object target) {
    // For each key, an absent key leaves its field as it was, and a key present but mapped to null
    // throws IllegalArgumentException naming the field. Fields set before a throw stay set, and a
    // value of the wrong type fails its cast.
    if (InjectHelper.contains(target, "CHANGE_VOICE_INIT")) {
      Observable observable = (Observable) InjectHelper.fetch(target, "CHANGE_VOICE_INIT");
      if (observable == null) {
        throw new IllegalArgumentException("mChangeVoiceInitObservable 不能为空");
      }
      obj.mChangeVoiceInitObservable = observable;
    }
    if (InjectHelper.contains(target, "MUSIC")) {
      MusicDraft musicDraft = (MusicDraft) InjectHelper.fetch(target, "MUSIC");
      if (musicDraft == null) {
        throw new IllegalArgumentException("mMusicDraft 不能为空");
      }
      obj.mMusicDraft = musicDraft;
    }
    if (InjectHelper.contains(target, "MUSIC_UPDATE_LISTENER")) {
      ListenerRegistry musicUpdateListener = (ListenerRegistry) InjectHelper.fetch(target, "MUSIC_UPDATE_LISTENER");
      if (musicUpdateListener == null) {
        throw new IllegalArgumentException("mMusicUpdateListener 不能为空");
      }
      obj.mMusicUpdateListener = musicUpdateListener;
    }
    if (InjectHelper.contains(target, "EDITOR_VIEW_LISTENERS")) {
      // Stored as the presenter's Set<EditorViewListener> without any check on its elements. The
      // presenter adds and removes its own listener in this shared set, so the set must accept
      // changes.
      Set viewListeners = (Set) InjectHelper.fetch(target, "EDITOR_VIEW_LISTENERS");
      if (viewListeners == null) {
        throw new IllegalArgumentException("mViewListeners 不能为空");
      }
      obj.mViewListeners = viewListeners;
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
  public final void reset(VoiceChangePresenter obj) {
    // Nulls all six injected fields; mViewListener, mVoiceAdapter and mChangeId belong to the
    // presenter and are left alone.
    obj.mChangeVoiceInitObservable = null;
    obj.mMusicDraft = null;
    obj.mMusicUpdateListener = null;
    obj.mViewListeners = null;
    obj.mVoiceDraft = null;
    obj.mWorkspaceDraft = null;
  }
}
