/*
 * Copies named values from a source object into the six injected fields of
 * MemoryDownloadPresenter, and clears them in reset. allNames and allTypes lazily build the name
 * and type sets the injection framework queries. The type set stays empty, so every field is
 * matched by name. inject sets a field only when InjectHelper reports its name present, so absent
 * names leave the current value in place.
 */
package com.velbeno.gifshow.memory.presenter;

import app.resources.strings.inject.core.InjectHelper;
import app.resources.strings.inject.core.Injector;
import app.resources.strings.inject.core.ValueProvider;

import io.reactivex.subjects.PublishSubject;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class MemoryDownloadPresenterInjector
  implements Injector<MemoryDownloadPresenter>
{
  public Set<String> mInjectNames;
  public Set<Class> mInjectTypes;

  private void namesInit()
  {
    this.mInjectNames = new HashSet();
    this.mInjectNames.add("MEMORY_COVER_PATH");
    this.mInjectNames.add("DOWNLOAD_COMPLETE_PUBLISHER");
    this.mInjectNames.add("MEMORY_FIRST_FRAME");
    this.mInjectNames.add("MEMORY_MUSIC");
    this.mInjectNames.add("TRACK_ASSET_INDEX_AEEFFECT_LIST");
    this.mInjectNames.add("MEMORY_VIDEO_EDITOR_PROJECT");
  }

  /**
   * No field is injected by type, so this set stays empty.
   */
  private void typesInit()
  {
    this.mInjectTypes = new HashSet();
  }

  @Override
  public final Set<String> allNames()
  {
    // Built on the first call and reused afterward.
    if (this.mInjectNames == null) {
      namesInit();
    }
    return this.mInjectNames;
  }

  @Override
  public final Set<Class> allTypes()
  {
    if (this.mInjectTypes == null) {
      typesInit();
    }
    return this.mInjectTypes;
  }

  @Override
  public final void inject(MemoryDownloadPresenter presenter, Object source)
  {
    // Provider fields are fetched with an expected class and assigned without a null check, unlike
    // the subject and list below.
    if (InjectHelper.has(source, "MEMORY_COVER_PATH")) {
      presenter.mCoverPath = InjectHelper.get(source, "MEMORY_COVER_PATH", ValueProvider.class);
    }
    if (InjectHelper.has(source, "DOWNLOAD_COMPLETE_PUBLISHER"))
    {
      PublishSubject publisher = (PublishSubject)InjectHelper.get(source, "DOWNLOAD_COMPLETE_PUBLISHER");
      // A present but null publisher throws IllegalArgumentException, and the fields after it are
      // not assigned.
      if (publisher == null) {
        throw new IllegalArgumentException("mDownloadCompletePublisher \u4e0d\u80fd\u4e3a\u7a7a");
      }
      presenter.mDownloadCompletePublisher = publisher;
    }
    if (InjectHelper.has(source, "MEMORY_FIRST_FRAME")) {
      presenter.mMemoryFirstFrame = InjectHelper.get(source, "MEMORY_FIRST_FRAME", ValueProvider.class);
    }
    if (InjectHelper.has(source, "MEMORY_MUSIC")) {
      presenter.mMusic = InjectHelper.get(source, "MEMORY_MUSIC", ValueProvider.class);
    }
    if (InjectHelper.has(source, "TRACK_ASSET_INDEX_AEEFFECT_LIST"))
    {
      List list = (List)InjectHelper.get(source, "TRACK_ASSET_INDEX_AEEFFECT_LIST");
      // A present but null list throws the same way; the presenter passes this list to the project
      // conversion.
      if (list == null) {
        throw new IllegalArgumentException("mTrackAssetIndexAEEffectList \u4e0d\u80fd\u4e3a\u7a7a");
      }
      presenter.mTrackAssetIndexAEEffectList = list;
    }
    if (InjectHelper.has(source, "MEMORY_VIDEO_EDITOR_PROJECT")) {
      presenter.mVideoEditorProject = InjectHelper.get(source, "MEMORY_VIDEO_EDITOR_PROJECT", ValueProvider.class);
    }
  }

  /**
   * Nulls all six injected fields, so the presenter keeps no references to the source's objects.
   */
  @Override
  public final void reset(MemoryDownloadPresenter presenter)
  {
    presenter.mCoverPath = null;
    presenter.mDownloadCompletePublisher = null;
    presenter.mMemoryFirstFrame = null;
    presenter.mMusic = null;
    presenter.mTrackAssetIndexAEEffectList = null;
    presenter.mVideoEditorProject = null;
  }
}
