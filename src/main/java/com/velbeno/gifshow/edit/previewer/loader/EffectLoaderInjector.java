/*
 * Supplies an EffectLoader with the editor project, the time-effect draft and the visual-effect
 * draft from a root object, under the names VIDEO_EDITOR_PROJECT, TIME_EFFECT and VISUAL_EFFECT,
 * and nulls all three on reset. Name and type sets are created on first request and cached. The
 * type set remains empty.
 */
package com.velbeno.gifshow.edit.previewer.loader;

import com.kwai.video.editorsdk2.model.nano.EditorSdk2;
import com.velbeno.gifshow.edit.draft.model.effect.TimeEffectDraft;
import com.velbeno.gifshow.edit.draft.model.effect.VisualEffectDraft;

import app.resources.strings.inject.core.Injector;
import app.resources.strings.inject.core.InjectHelper;

import java.util.HashSet;
import java.util.Set;

public final class EffectLoaderInjector implements Injector<EffectLoader> {
  public Set<String> mInjectNames;

  public Set<Class> mInjectTypes;

  private void namesInit() {
    mInjectNames = new HashSet<>();
    mInjectNames.add("VIDEO_EDITOR_PROJECT");
    mInjectNames.add("TIME_EFFECT");
    mInjectNames.add("VISUAL_EFFECT");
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
  public final void inject(EffectLoader obj, Object root) {
    // The three names are handled in this order. A present name with a null value throws
    // IllegalArgumentException, so names after it are not injected, while those before it stay
    // set.
    if (InjectHelper.has(root, "VIDEO_EDITOR_PROJECT")) {
      EditorSdk2.VideoEditorProject mProject =
          (EditorSdk2.VideoEditorProject) InjectHelper.fetch(root, "VIDEO_EDITOR_PROJECT");
      if(mProject == null) {
        throw new IllegalArgumentException("mProject 不能为空");
      }
      obj.mProject = mProject;
    }
    if (InjectHelper.has(root, "TIME_EFFECT")) {
      TimeEffectDraft mTimeEffectDraft = (TimeEffectDraft) InjectHelper.fetch(root, "TIME_EFFECT");
      if(mTimeEffectDraft == null) {
        throw new IllegalArgumentException("mTimeEffectDraft 不能为空");
      }
      obj.mTimeEffectDraft = mTimeEffectDraft;
    }
    if (InjectHelper.has(root, "VISUAL_EFFECT")) {
      VisualEffectDraft mVisualEffectDraft = (VisualEffectDraft) InjectHelper.fetch(root, "VISUAL_EFFECT");
      if(mVisualEffectDraft == null) {
        throw new IllegalArgumentException("mVisualEffectDraft 不能为空");
      }
      obj.mVisualEffectDraft = mVisualEffectDraft;
    }
  }

  @Override
  public final void reset(EffectLoader obj) {
    // After reset, load would dereference the null drafts, so inject has to run again before the
    // next load.
    obj.mProject = null;
    obj.mTimeEffectDraft = null;
    obj.mVisualEffectDraft = null;
  }
}
