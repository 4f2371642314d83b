/*
 * Fills a FaceMagicEffectLoader's face magic draft and editor project from an injection root, by
 * name, and clears them again on reset. allNames and allTypes build their sets on the first call
 * and return that same set on every later call. inject checks each name with InjectHelper.has
 * before fetching it.
 */
package com.velbeno.gifshow.edit.previewer.loader;

import com.kwai.video.editorsdk2.model.nano.EditorSdk2;
import com.velbeno.gifshow.edit.draft.model.effect.FaceMagicEffectDraft;

import app.resources.strings.inject.core.Injector;
import app.resources.strings.inject.core.InjectHelper;

import java.util.HashSet;
import java.util.Set;

/**
 * Injects "FACE_MAGIC_EFFECT" and "VIDEO_EDITOR_PROJECT" by name only. The type set is always empty.
 */
public final class FaceMagicEffectLoaderInjector implements Injector<FaceMagicEffectLoader> {
  public Set<String> mInjectNames;

  public Set<Class> mInjectTypes;

  private void namesInit() {
    mInjectNames = new HashSet<>();
    mInjectNames.add("FACE_MAGIC_EFFECT");
    mInjectNames.add("VIDEO_EDITOR_PROJECT");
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

  @Override
  public final void inject(FaceMagicEffectLoader obj, Object root) {
    // A name missing from root leaves that field as it was. A name that is present but fetched as
    // null throws IllegalArgumentException rather than clearing the field, and a value of another
    // type fails the cast.
    if (InjectHelper.has(root, "FACE_MAGIC_EFFECT")) {
      FaceMagicEffectDraft mFaceMagicEffectDraft = (FaceMagicEffectDraft) InjectHelper.fetch(root, "FACE_MAGIC_EFFECT");
      if(mFaceMagicEffectDraft == null) {
        throw new IllegalArgumentException("mFaceMagicEffectDraft 不能为空");
      }
      obj.mFaceMagicEffectDraft = mFaceMagicEffectDraft;
    }
    if (InjectHelper.has(root, "VIDEO_EDITOR_PROJECT")) {
      EditorSdk2.VideoEditorProject mProject =
          (EditorSdk2.VideoEditorProject) InjectHelper.fetch(root, "VIDEO_EDITOR_PROJECT");
      if(mProject == null) {
        throw new IllegalArgumentException("mProject 不能为空");
      }
      obj.mProject = mProject;
    }
  }

  @Override
  public final void reset(FaceMagicEffectLoader obj) {
    // Undoes inject, so the loader holds no draft or project between uses.
    obj.mFaceMagicEffectDraft = null;
    obj.mProject = null;
  }
}
