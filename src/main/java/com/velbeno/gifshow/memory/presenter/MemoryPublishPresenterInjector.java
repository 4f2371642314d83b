/*
 * Fills a MemoryPublishPresenter's fields from a source object by string name, and clears them
 * again. allNames and allTypes build their sets on the first call and return that same set
 * afterwards. No field is injected by type, so the types set stays empty. inject copies a name
 * only when InjectHelper finds it on the source, and reset nulls all six fields.
 */
package com.velbeno.gifshow.memory.presenter;

import com.velbeno.gifshow.recycler.fragment.BaseFragment;

import app.resources.strings.inject.core.InjectHelper;
import app.resources.strings.inject.core.Injector;
import app.resources.strings.inject.core.ValueProvider;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class MemoryPublishPresenterInjector
  implements Injector<MemoryPublishPresenter>
{
  public Set<String> mInjectNames;
  public Set<Class> mInjectTypes;

  private void namesInit()
  {
    this.mInjectNames = new HashSet();
    this.mInjectNames.add("MEMORY_COVER_PATH");
    this.mInjectNames.add("MEMORY_FRAGMENT");
    this.mInjectNames.add("MEMORY_MUSIC");
    this.mInjectNames.add("SAVED_SEEK_TIME");
    this.mInjectNames.add("MEMORY_TASK_ID");
    // Each name here has a matching branch in inject and a field that reset nulls, so add or
    // remove all three together.
    this.mInjectNames.add("TRACK_ASSET_INDEX_AEEFFECT_LIST");
  }

  private void typesInit()
  {
    this.mInjectTypes = new HashSet();
  }

  @Override
  public final Set<String> allNames()
  {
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

  /**
   * A name absent from source leaves its field as it was. When the fragment or the effect list is
   * present but null, an IllegalArgumentException is thrown. Fields earlier in this order, such as
   * the cover path, then stay set and later ones are never reached.
   */
  @Override
  public final void inject(MemoryPublishPresenter presenter, Object source)
  {
    if (InjectHelper.has(source, "MEMORY_COVER_PATH")) {
      presenter.mCoverPath = InjectHelper.get(source, "MEMORY_COVER_PATH", ValueProvider.class);
    }
    if (InjectHelper.has(source, "MEMORY_FRAGMENT"))
    {
      BaseFragment fragment = (BaseFragment)InjectHelper.get(source, "MEMORY_FRAGMENT");
      if (fragment == null) {
        throw new IllegalArgumentException("mFragment \u4e0d\u80fd\u4e3a\u7a7a");
      }
      presenter.mFragment = fragment;
    }
    if (InjectHelper.has(source, "MEMORY_MUSIC")) {
      presenter.mMusic = InjectHelper.get(source, "MEMORY_MUSIC", ValueProvider.class);
    }
    if (InjectHelper.has(source, "SAVED_SEEK_TIME")) {
      presenter.mSavedSeekTime = InjectHelper.get(source, "SAVED_SEEK_TIME", ValueProvider.class);
    }
    if (InjectHelper.has(source, "MEMORY_TASK_ID")) {
      presenter.mTaskId = InjectHelper.get(source, "MEMORY_TASK_ID", ValueProvider.class);
    }
    if (InjectHelper.has(source, "TRACK_ASSET_INDEX_AEEFFECT_LIST"))
    {
      List list = (List)InjectHelper.get(source, "TRACK_ASSET_INDEX_AEEFFECT_LIST");
      if (list == null) {
        throw new IllegalArgumentException("mTrackAssetIndexAEEffectList \u4e0d\u80fd\u4e3a\u7a7a");
      }
      presenter.mTrackAssetIndexAEEffectList = list;
    }
  }

  /**
   * Clears every field inject can set, including ones the last inject skipped because the source
   * lacked them.
   */
  @Override
  public final void reset(MemoryPublishPresenter presenter)
  {
    presenter.mCoverPath = null;
    presenter.mFragment = null;
    presenter.mMusic = null;
    presenter.mSavedSeekTime = null;
    presenter.mTaskId = null;
    presenter.mTrackAssetIndexAEEffectList = null;
  }
}
