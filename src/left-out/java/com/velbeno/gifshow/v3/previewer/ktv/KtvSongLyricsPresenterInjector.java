/*
 * Copies the six named objects a KtvSongLyricsPresenter needs from an injection root into its
 * fields, and clears them again on reset. allNames and allTypes build their sets on first call and
 * return the same instance afterwards; nothing here adds to the type set, so lookups go by name
 * only.
 */
package com.velbeno.gifshow.v3.previewer.ktv;

import android.util.Pair;

import com.velbeno.gifshow.melrivan.model.Size;
import com.velbeno.gifshow.edit.draft.model.asset.AssetDraft;
import com.velbeno.gifshow.edit.draft.model.cover.CoverDraft;
import com.velbeno.gifshow.plugin.impl.record.KtvInfo;
import com.velbeno.gifshow.recycler.fragment.BaseFragment;
import com.velbeno.gifshow.v3.editor.EditorContext;

import app.resources.strings.inject.core.Injector;
import app.resources.strings.inject.core.InjectHelper;

import io.reactivex.subjects.PublishSubject;

import java.util.HashSet;
import java.util.Set;

public final class KtvSongLyricsPresenterInjector implements Injector<KtvSongLyricsPresenter> {
  /**
   * Null until allNames first runs.
   */
  public Set<String> mInjectNames;

  public Set<Class> mInjectTypes;

  /**
   * These keys are the same six that inject looks up, one per injected presenter field.
   */
  private void namesInit() {
    mInjectNames = new HashSet();
    mInjectNames.add("ASSET");
    mInjectNames.add("KTV_SONG_COVER_CHANGE_EVENT");
    mInjectNames.add("COVER");
    mInjectNames.add("EDITOR_CONTEXT");
    mInjectNames.add("FRAGMENT");
    mInjectNames.add("KTV_INFO");
  }

  private void typesInit() {
    mInjectTypes = new HashSet();
  }

  @Override
  public final Set<String> allNames() {
    if (null == mInjectNames) {
      namesInit();
    }
    return mInjectNames;
  }

  @Override
  public final Set<Class> allTypes() {
    if (null == mInjectTypes) {
      typesInit();
    }
    return mInjectTypes;
  }

  @Override
  public final void inject(KtvSongLyricsPresenter host, Object root) {
    if (InjectHelper.contains(root, "ASSET")) {
      AssetDraft obj = InjectHelper.fetch(root, "ASSET");
      if (obj == null) {
        throw new IllegalArgumentException("mAssetDraft 不能为空");
      }
      host.mAssetDraft = (obj);
    }
    if (InjectHelper.contains(root, "KTV_SONG_COVER_CHANGE_EVENT")) {
      PublishSubject<Pair<Size, Boolean>> obj = InjectHelper.fetch(root, "KTV_SONG_COVER_CHANGE_EVENT");
      if (obj == null) {
        throw new IllegalArgumentException("mCoverChangePublisher 不能为空");
      }
      host.mCoverChangePublisher = (obj);
    }
    if (InjectHelper.contains(root, "COVER")) {
      CoverDraft obj = InjectHelper.fetch(root, "COVER");
      if (obj == null) {
        throw new IllegalArgumentException("mCoverDraft 不能为空");
      }
      host.mCoverDraft = (obj);
    }
    if (InjectHelper.contains(root, "EDITOR_CONTEXT")) {
      EditorContext obj = InjectHelper.fetch(root, "EDITOR_CONTEXT");
      if (obj == null) {
        throw new IllegalArgumentException("mEditorContext 不能为空");
      }
      host.mEditorContext = (obj);
    }
    if (InjectHelper.contains(root, "FRAGMENT")) {
      BaseFragment obj = InjectHelper.fetch(root, "FRAGMENT");
      if (obj == null) {
        throw new IllegalArgumentException("mFragment 不能为空");
      }
      host.mFragment = (obj);
    }
    if (InjectHelper.contains(root, "KTV_INFO")) {
      KtvInfo obj = InjectHelper.fetch(root, "KTV_INFO");
      if (obj == null) {
        throw new IllegalArgumentException("mKtvInfo 不能为空");
      }
      host.mKtvInfo = (obj);
    }
  }

  @Override
  public final void reset(KtvSongLyricsPresenter host) {
    host.mAssetDraft = null;
    host.mCoverChangePublisher = null;
    host.mCoverDraft = null;
    host.mEditorContext = null;
    host.mFragment = null;
    host.mKtvInfo = null;
  }
}
