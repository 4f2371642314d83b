/*
 * Fills a PhotoMovieAssetConstructor's asset draft, intent and workspace draft from a lookup
 * object keyed by "ASSET", "CONSTRUCTOR_INTENT" and "WORKSPACE", and reset clears those same three
 * fields. allNames and allTypes build their sets on the first call and return the same instance
 * afterwards. typesInit adds nothing, so the type set is empty. inject reads the lookup only
 * through InjectHelper.has and InjectHelper.get.
 */
package com.velbeno.gifshow.v3.constructor;

import android.content.Intent;

import com.velbeno.gifshow.edit.draft.model.asset.AssetDraft;
import com.velbeno.gifshow.edit.draft.model.workspace.WorkspaceDraft;

import app.resources.strings.inject.core.Injector;
import app.resources.strings.inject.core.InjectHelper;

import java.util.HashSet;
import java.util.Set;

public final class PhotoMovieAssetConstructorInjector implements Injector<PhotoMovieAssetConstructor> {
  private void namesInit() {
    mInjectNames = new HashSet<String>();
    mInjectNames.add("ASSET");
    mInjectNames.add("CONSTRUCTOR_INTENT");
    mInjectNames.add("WORKSPACE");
  }

  private void typesInit() {
    mInjectTypes = new HashSet<Class>();
  }

  public Set<String> mInjectNames;

  @Override
  public final Set<String> allNames() {
    // The set is built lazily on the first call, and every later call hands back that same mutable
    // set.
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
  public final void inject(PhotoMovieAssetConstructor object_, Object map) {
    // Each key is optional. An absent key leaves its field as it was, but a key present with a
    // null value throws IllegalArgumentException. Fields assigned by earlier keys stay assigned
    // when that happens.
    if (InjectHelper.has(map, "ASSET")) {
      AssetDraft variable_ASSET = (AssetDraft) InjectHelper.get(map, "ASSET");
      if (variable_ASSET == null) {
          throw new IllegalArgumentException("mAssetDraft 不能为空");
      }
      object_.mAssetDraft = variable_ASSET;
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
  public final void reset(PhotoMovieAssetConstructor object_) {
    // Nulls exactly the three fields that inject can set.
    object_.mAssetDraft = null;
    object_.mIntent = null;
    object_.mWorkspaceDraft = null;
  }
}
