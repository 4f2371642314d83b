/*
 * Fills a SmartAlbumConstructor's asset, cover and workspace drafts and its intent from a lookup
 * object keyed by "ASSET", "COVER", "CONSTRUCTOR_INTENT" and "WORKSPACE", and reset nulls the same
 * four fields. The name set is built on first request. typesInit adds nothing, so allTypes returns
 * an empty set.
 */
package com.velbeno.gifshow.v3.constructor;

import android.content.Intent;

import com.velbeno.gifshow.edit.draft.model.asset.AssetDraft;
import com.velbeno.gifshow.edit.draft.model.cover.CoverDraft;
import com.velbeno.gifshow.edit.draft.model.workspace.WorkspaceDraft;

import app.resources.strings.inject.core.Injector;
import app.resources.strings.inject.core.InjectHelper;

import java.util.HashSet;
import java.util.Set;

public final class SmartAlbumConstructorInjector implements Injector<SmartAlbumConstructor> {
  private void namesInit() {
    mInjectNames = new HashSet<String>();
    mInjectNames.add("ASSET");
    mInjectNames.add("COVER");
    mInjectNames.add("CONSTRUCTOR_INTENT");
    mInjectNames.add("WORKSPACE");
  }

  private void typesInit() {
    mInjectTypes = new HashSet<Class>();
  }

  public Set<String> mInjectNames;

  @Override
  public final Set<String> allNames() {
    // Created once on the first call, after which every call returns the same mutable set.
    if (mInjectNames == null) {
      namesInit();
    }
    return mInjectNames;
  }


  public Set<Class> mInjectTypes;

  @Override
  public final Set<Class> allTypes() {
    if (mInjectTypes == null) {
      typesInit();
    }
    return mInjectTypes;
  }

  @Override
  public final void inject(SmartAlbumConstructor object_, Object map) {
    // Each key is handled on its own. An absent key leaves its field unchanged. A present key with
    // a null value throws IllegalArgumentException naming the field, and any fields assigned
    // before it stay assigned.
    if (InjectHelper.has(map, "ASSET")) {
      AssetDraft variable_ASSET = (AssetDraft) InjectHelper.get(map, "ASSET");
      if (variable_ASSET == null) {
          throw new IllegalArgumentException("mAssetDraft 不能为空");
      }
      object_.mAssetDraft = variable_ASSET;
    }
    if (InjectHelper.has(map, "COVER")) {
      CoverDraft variable_COVER = (CoverDraft) InjectHelper.get(map, "COVER");
      if (variable_COVER == null) {
          throw new IllegalArgumentException("mCoverDraft 不能为空");
      }
      object_.mCoverDraft = variable_COVER;
    }
    if (InjectHelper.has(map, "CONSTRUCTOR_INTENT")) {
      android.content.Intent variable_CONSTRUCTOR_INTENT = (android.content.Intent) InjectHelper.get(map, "CONSTRUCTOR_INTENT");
      if (variable_CONSTRUCTOR_INTENT == null) {
          throw new IllegalArgumentException("mIntent 不能为空");
      }
      object_.mIntent = variable_CONSTRUCTOR_INTENT;
    }
    if (InjectHelper.has(map, "WORKSPACE")) {
      WorkspaceDraft variable_WORKSPACE = (WorkspaceDraft) InjectHelper.get(map, "WORKSPACE");
      if (variable_WORKSPACE == null) {
          throw new IllegalArgumentException("mWorkspaceDraft 不能为空");
      }
      object_.mWorkspaceDraft = variable_WORKSPACE;
    }
  }

  @Override
  public final void reset(SmartAlbumConstructor object_) {
    // Clears every field that inject can set, the cover draft included.
    object_.mAssetDraft = null;
    object_.mCoverDraft = null;
    object_.mIntent = null;
    object_.mWorkspaceDraft = null;
  }
}
