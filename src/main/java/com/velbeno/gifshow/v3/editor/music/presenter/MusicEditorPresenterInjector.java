/*
 * Copies named dependencies from a target object into the public fields of a MusicEditorPresenter,
 * and clears them again. allNames reports the seventeen keys that inject looks up. For each key,
 * inject asks InjectHelper whether the target holds it, then fetches the value, casts it and
 * writes it to the matching field. reset nulls every field so the presenter holds no references
 * once it is released. Keys the target lacks are skipped and leave that field unchanged. allTypes
 * returns an empty set.
 */
package com.velbeno.gifshow.v3.editor.music.presenter;

import com.velbeno.gifshow.edit.draft.model.asset.AssetDraft;
import com.velbeno.gifshow.edit.draft.model.music.MusicDraft;
import com.velbeno.gifshow.edit.draft.model.theme.ThemeDraft;
import com.velbeno.gifshow.edit.draft.model.voice.VoiceDraft;
import com.velbeno.gifshow.edit.draft.model.workspace.WorkspaceDraft;
import com.velbeno.gifshow.v3.editor.EditorDelegate;
import com.velbeno.gifshow.v3.editor.music.MusicV3Fragment;
import com.velbeno.gifshow.v3.editor.music.manager.ProxyEditorMusicManager;
import com.velbeno.gifshow.v3.editor.music.manager.RecommendEditorMusicListManager;
import com.velbeno.gifshow.v3.editor.music.model.MusicEditorState;

import app.resources.strings.inject.core.Injector;
import app.resources.strings.inject.core.InjectHelper;
import app.resources.strings.inject.core.ValueProvider;
import app.res.util.listener.ListenerRegistry;

import io.reactivex.subjects.PublishSubject;

import java.util.HashSet;
import java.util.Set;

public final class MusicEditorPresenterInjector implements Injector<MusicEditorPresenter> {
  /**
   * Null until the first allNames call builds it; after that the same instance is returned every
   * time, so changes a caller makes to it persist.
   */
  public Set<String> mInjectNames;

  /**
   * Stays empty once built, because typesInit adds nothing.
   */
  public Set<Class> mInjectTypes;

  /**
   * Each name here is a key that inject checks, and each matches a field that reset clears. A new
   * dependency has to be added in all three places to be reported, filled and cleared
   * consistently.
   */
  private void namesInit() {
    mInjectNames = new HashSet<String>();
    mInjectNames.add("ACTIVITY_RESULT_EVENT");
    mInjectNames.add("ASSET");
    mInjectNames.add("EDITOR_DELEGATE");
    mInjectNames.add("MUSIC_V3_FRAGMENT");
    mInjectNames.add("MUSIC_LOCAL_DURATION");
    mInjectNames.add("MUSIC");
    mInjectNames.add("MUSIC_EDITOR_STATE");
    mInjectNames.add("MUSIC_OPERATION_LISTENERS");
    mInjectNames.add("MUSIC_UPDATE_LISTENER");
    mInjectNames.add("MUSIC_FRAGMENT_DELEGATE");
    mInjectNames.add("PROXY_EDITOR_MUSIC_MANAGER");
    mInjectNames.add("RECOMMEND_EDITOR_MUSIC_MANAGER");
    mInjectNames.add("CHANGE_VOICE_INIT");
    mInjectNames.add("THEME");
    mInjectNames.add("EDITOR_VIEW_LISTENERS");
    mInjectNames.add("VOICE");
    mInjectNames.add("WORKSPACE");
  }

  /**
   * Builds the name set on the first call and returns the cached set afterwards.
   */
  @Override
  public final Set<String> allNames() {
    if (mInjectNames == null) {
      namesInit();
    }
    return mInjectNames;
  }

  private void typesInit() {
    mInjectTypes = new HashSet<Class>();
  }

  @Override
  public final Set<Class> allTypes() {
    if (mInjectTypes == null) {
      typesInit();
    }
    return mInjectTypes;
  }

  /**
   * Each block runs only when the target has the key, so a missing key keeps the presenter's
   * current value for that field. A key that is present but maps to null throws
   * IllegalArgumentException naming the field. Blocks run in order, so when one throws, every
   * field whose key comes after it keeps its old value. Each cast is checked at runtime, so a
   * value of the wrong class raises ClassCastException.
   */
  @Override
  public final void inject(MusicEditorPresenter object, Object target) {
    if (InjectHelper.has(target, "ACTIVITY_RESULT_EVENT")) {
      PublishSubject mActivityResultPublisher = (PublishSubject) InjectHelper.get(target, "ACTIVITY_RESULT_EVENT");
      if (mActivityResultPublisher == null) {
        throw new IllegalArgumentException("mActivityResultPublisher 不能为空");
      }
      object.mActivityResultPublisher = mActivityResultPublisher;
    }
    if (InjectHelper.has(target, "ASSET")) {
      AssetDraft mAssetDraft = (AssetDraft) InjectHelper.get(target, "ASSET");
      if (mAssetDraft == null) {
        throw new IllegalArgumentException("mAssetDraft 不能为空");
      }
      object.mAssetDraft = mAssetDraft;
    }
    if (InjectHelper.has(target, "EDITOR_DELEGATE")) {
      EditorDelegate mEditorDelegate = (EditorDelegate) InjectHelper.get(target, "EDITOR_DELEGATE");
      if (mEditorDelegate == null) {
        throw new IllegalArgumentException("mEditorDelegate 不能为空");
      }
      object.mEditorDelegate = mEditorDelegate;
    }
    if (InjectHelper.has(target, "MUSIC_V3_FRAGMENT")) {
      MusicV3Fragment mFragment = (MusicV3Fragment) InjectHelper.get(target, "MUSIC_V3_FRAGMENT");
      if (mFragment == null) {
        throw new IllegalArgumentException("mFragment 不能为空");
      }
      object.mFragment = mFragment;
    }
    // The value is read as an Integer and null is rejected before assignment; reset later sets
    // this field to 0 rather than null.
    if (InjectHelper.has(target, "MUSIC_LOCAL_DURATION")) {
      Integer mLocalDuration = (Integer) InjectHelper.get(target, "MUSIC_LOCAL_DURATION");
      if (mLocalDuration == null) {
        throw new IllegalArgumentException("mLocalDuration 不能为空");
      }
      object.mLocalDuration = mLocalDuration;
    }
    if (InjectHelper.has(target, "MUSIC")) {
      MusicDraft mMusicDraft = (MusicDraft) InjectHelper.get(target, "MUSIC");
      if (mMusicDraft == null) {
        throw new IllegalArgumentException("mMusicDraft 不能为空");
      }
      object.mMusicDraft = mMusicDraft;
    }
    if (InjectHelper.has(target, "MUSIC_EDITOR_STATE")) {
      MusicEditorState mMusicEditorState = (MusicEditorState) InjectHelper.get(target, "MUSIC_EDITOR_STATE");
      if (mMusicEditorState == null) {
        throw new IllegalArgumentException("mMusicEditorState 不能为空");
      }
      object.mMusicEditorState = mMusicEditorState;
    }
    if (InjectHelper.has(target, "MUSIC_OPERATION_LISTENERS")) {
      ListenerRegistry mMusicOperationListeners = (ListenerRegistry) InjectHelper.get(target, "MUSIC_OPERATION_LISTENERS");
      if (mMusicOperationListeners == null) {
        throw new IllegalArgumentException("mMusicOperationListeners 不能为空");
      }
      object.mMusicOperationListeners = mMusicOperationListeners;
    }
    if (InjectHelper.has(target, "MUSIC_UPDATE_LISTENER")) {
      ListenerRegistry mMusicUpdateListener = (ListenerRegistry) InjectHelper.get(target, "MUSIC_UPDATE_LISTENER");
      if (mMusicUpdateListener == null) {
        throw new IllegalArgumentException("mMusicUpdateListener 不能为空");
      }
      object.mMusicUpdateListener = mMusicUpdateListener;
    }
    // Unlike every other key, this one is fetched through getAs with ValueProvider.class instead
    // of a plain cast, and it has no null check here, so whatever getAs returns is stored as is.
    if (InjectHelper.has(target, "MUSIC_FRAGMENT_DELEGATE")) {
      object.mMusicV3FragmentDelegate = InjectHelper.getAs(target, "MUSIC_FRAGMENT_DELEGATE", ValueProvider.class);
    }
    if (InjectHelper.has(target, "PROXY_EDITOR_MUSIC_MANAGER")) {
      ProxyEditorMusicManager mProxyEditorMusicManager = (ProxyEditorMusicManager) InjectHelper.get(target, "PROXY_EDITOR_MUSIC_MANAGER");
      if (mProxyEditorMusicManager == null) {
        throw new IllegalArgumentException("mProxyEditorMusicManager 不能为空");
      }
      object.mProxyEditorMusicManager = mProxyEditorMusicManager;
    }
    if (InjectHelper.has(target, "RECOMMEND_EDITOR_MUSIC_MANAGER")) {
      RecommendEditorMusicListManager mRecommendEditorMusicManager = (RecommendEditorMusicListManager) InjectHelper.get(target, "RECOMMEND_EDITOR_MUSIC_MANAGER");
      if (mRecommendEditorMusicManager == null) {
        throw new IllegalArgumentException("mRecommendEditorMusicManager 不能为空");
      }
      object.mRecommendEditorMusicManager = mRecommendEditorMusicManager;
    }
    // The key and the field names differ here: CHANGE_VOICE_INIT fills
    // mRecordStatusChangePublisher, just as ACTIVITY_RESULT_EVENT fills mActivityResultPublisher.
    if (InjectHelper.has(target, "CHANGE_VOICE_INIT")) {
      PublishSubject mRecordStatusChangePublisher = (PublishSubject) InjectHelper.get(target, "CHANGE_VOICE_INIT");
      if (mRecordStatusChangePublisher == null) {
        throw new IllegalArgumentException("mRecordStatusChangePublisher 不能为空");
      }
      object.mRecordStatusChangePublisher = mRecordStatusChangePublisher;
    }
    if (InjectHelper.has(target, "THEME")) {
      ThemeDraft mThemeDraft = (ThemeDraft) InjectHelper.get(target, "THEME");
      if (mThemeDraft == null) {
        throw new IllegalArgumentException("mThemeDraft 不能为空");
      }
      object.mThemeDraft = mThemeDraft;
    }
    // Stored as a raw Set; the type of its elements is not checked.
    if (InjectHelper.has(target, "EDITOR_VIEW_LISTENERS")) {
      Set mViewListeners = (Set) InjectHelper.get(target, "EDITOR_VIEW_LISTENERS");
      if (mViewListeners == null) {
        throw new IllegalArgumentException("mViewListeners 不能为空");
      }
      object.mViewListeners = mViewListeners;
    }
    if (InjectHelper.has(target, "VOICE")) {
      VoiceDraft mVoiceDraft = (VoiceDraft) InjectHelper.get(target, "VOICE");
      if (mVoiceDraft == null) {
        throw new IllegalArgumentException("mVoiceDraft 不能为空");
      }
      object.mVoiceDraft = mVoiceDraft;
    }
    if (InjectHelper.has(target, "WORKSPACE")) {
      WorkspaceDraft mWorkspaceDraft = (WorkspaceDraft) InjectHelper.get(target, "WORKSPACE");
      if (mWorkspaceDraft == null) {
        throw new IllegalArgumentException("mWorkspaceDraft 不能为空");
      }
      object.mWorkspaceDraft = mWorkspaceDraft;
    }
  }

  /**
   * Clears every field that inject can set, whether or not it was injected. Reference fields
   * become null and the local duration becomes 0.
   */
  @Override
  public final void reset(MusicEditorPresenter object) {
    object.mActivityResultPublisher = null;
    object.mAssetDraft = null;
    object.mEditorDelegate = null;
    object.mFragment = null;
    object.mLocalDuration = 0;
    object.mMusicDraft = null;
    object.mMusicEditorState = null;
    object.mMusicOperationListeners = null;
    object.mMusicUpdateListener = null;
    object.mMusicV3FragmentDelegate = null;
    object.mProxyEditorMusicManager = null;
    object.mRecommendEditorMusicManager = null;
    object.mRecordStatusChangePublisher = null;
    object.mThemeDraft = null;
    object.mViewListeners = null;
    object.mVoiceDraft = null;
    object.mWorkspaceDraft = null;
  }
}
