/*
 * Supplies KtvSongMultiCoverLyricPresenter with its cover-change subject, editor context and
 * karaoke draft, looked up by name in an injection root, and nulls them on reset. Both sets are
 * built on first request and reused; nothing here adds to the type set.
 */
package com.velbeno.gifshow.v3.previewer.ktv;

import android.util.Pair;

import com.velbeno.gifshow.melrivan.model.Size;
import com.velbeno.gifshow.edit.draft.model.karaoke.KaraokeDraft;
import com.velbeno.gifshow.v3.editor.EditorContext;

import app.resources.strings.inject.core.Injector;
import app.resources.strings.inject.core.InjectHelper;

import io.reactivex.subjects.PublishSubject;

import java.util.HashSet;
import java.util.Set;

public final class KtvSongMultiCoverLyricPresenterInjector implements Injector<KtvSongMultiCoverLyricPresenter> {
  public Set<String> mInjectNames;

  public Set<Class> mInjectTypes;

  /**
   * The same three keys that inject looks up.
   */
  private void namesInit() {
    mInjectNames = new HashSet();
    mInjectNames.add("KTV_SONG_COVER_CHANGE_EVENT");
    mInjectNames.add("EDITOR_CONTEXT");
    mInjectNames.add("KARAOKE");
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
  public final void inject(KtvSongMultiCoverLyricPresenter host, Object root) {
    if (InjectHelper.contains(root, "KTV_SONG_COVER_CHANGE_EVENT")) {
      PublishSubject<Pair<Size, Boolean>> obj = InjectHelper.fetch(root, "KTV_SONG_COVER_CHANGE_EVENT");
      if (obj == null) {
        throw new IllegalArgumentException("mCoverChangePublisher 不能为空");
      }
      host.mCoverChangePublisher = (obj);
    }
    if (InjectHelper.contains(root, "EDITOR_CONTEXT")) {
      EditorContext obj = InjectHelper.fetch(root, "EDITOR_CONTEXT");
      if (obj == null) {
        throw new IllegalArgumentException("mEditorContext 不能为空");
      }
      host.mEditorContext = (obj);
    }
    if (InjectHelper.contains(root, "KARAOKE")) {
      KaraokeDraft obj = InjectHelper.fetch(root, "KARAOKE");
      if (obj == null) {
        throw new IllegalArgumentException("mKaraokeDraft 不能为空");
      }
      host.mKaraokeDraft = (obj);
    }
  }

  @Override
  public final void reset(KtvSongMultiCoverLyricPresenter host) {
    host.mCoverChangePublisher = null;
    host.mEditorContext = null;
    host.mKaraokeDraft = null;
  }
}
