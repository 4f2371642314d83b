/*
 * Fills a PhotosAssetConstructor's six fields from a lookup object: the asset, sticker, text and
 * workspace drafts, the intent and the MultiplePhotosProject. The keys are "ASSET",
 * "CONSTRUCTOR_INTENT", "CONSTRUCTOR_PHOTO_PROJECT", "STICKER", "TEXT" and "WORKSPACE", and reset
 * nulls the six fields again. allNames returns those six keys and allTypes returns an empty set,
 * each built on the first call. inject reads the lookup only through InjectHelper.
 */
package com.velbeno.gifshow.v3.constructor;

import android.content.Intent;

import com.velbeno.gifshow.edit.draft.model.asset.AssetDraft;
import com.velbeno.gifshow.edit.draft.model.sticker.StickerDraft;
import com.velbeno.gifshow.edit.draft.model.text.TextDraft;
import com.velbeno.gifshow.edit.draft.model.workspace.WorkspaceDraft;
import com.velbeno.gifshow.model.MultiplePhotosProject;

import app.resources.strings.inject.core.Injector;
import app.resources.strings.inject.core.InjectHelper;

import java.util.HashSet;
import java.util.Set;

public final class PhotosAssetConstructorInjector implements Injector<PhotosAssetConstructor> {
  private void namesInit() {
    mInjectNames = new HashSet<String>();
    mInjectNames.add("ASSET");
    mInjectNames.add("CONSTRUCTOR_INTENT");
    mInjectNames.add("CONSTRUCTOR_PHOTO_PROJECT");
    mInjectNames.add("STICKER");
    mInjectNames.add("TEXT");
    mInjectNames.add("WORKSPACE");
  }

  private void typesInit() {
    mInjectTypes = new HashSet<Class>();
  }

  public Set<String> mInjectNames;

  @Override
  public final Set<String> allNames() {
    // Built on the first call and shared afterwards, so callers get the same mutable set each
    // time.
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
  public final void inject(PhotosAssetConstructor object_, Object map) {
    // Keys are read in a fixed order and each one is optional. A missing key leaves its field as
    // it was, but a key mapped to null throws IllegalArgumentException. Fields set by earlier keys
    // stay set when that happens.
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
    // construct uses the project only on its multi-picture path, yet a null value here still
    // throws.
    if (InjectHelper.has(map, "CONSTRUCTOR_PHOTO_PROJECT")) {
      MultiplePhotosProject variable_CONSTRUCTOR_PHOTO_PROJECT = (MultiplePhotosProject) InjectHelper.get(map, "CONSTRUCTOR_PHOTO_PROJECT");
      if (variable_CONSTRUCTOR_PHOTO_PROJECT == null) {
          throw new IllegalArgumentException("mProject 不能为空");
      }
      object_.mProject = variable_CONSTRUCTOR_PHOTO_PROJECT;
    }
    // construct reads the sticker and text drafts only when the intent carries asset associations.
    if (InjectHelper.has(map, "STICKER")) {
      StickerDraft variable_STICKER = (StickerDraft) InjectHelper.get(map, "STICKER");
      if (variable_STICKER == null) {
          throw new IllegalArgumentException("mStickerDraft 不能为空");
      }
      object_.mStickerDraft = variable_STICKER;
    }
    if (InjectHelper.has(map, "TEXT")) {
      TextDraft variable_TEXT = (TextDraft) InjectHelper.get(map, "TEXT");
      if (variable_TEXT == null) {
          throw new IllegalArgumentException("mTextDraft 不能为空");
      }
      object_.mTextDraft = variable_TEXT;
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
  public final void reset(PhotosAssetConstructor object_) {
    // Clears all six fields that inject can set.
    object_.mAssetDraft = null;
    object_.mIntent = null;
    object_.mProject = null;
    object_.mStickerDraft = null;
    object_.mTextDraft = null;
    object_.mWorkspaceDraft = null;
  }
}
