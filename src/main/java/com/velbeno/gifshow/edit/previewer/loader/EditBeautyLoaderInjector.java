/*
 * Copies the beauty draft and the editor project from a root object into an EditBeautyLoader under
 * the names EDIT_BEAUTY and VIDEO_EDITOR_PROJECT, and clears both again on reset. The name and
 * type sets are built on first request and then reused.
 */
package com.velbeno.gifshow.edit.previewer.loader;

import com.kwai.video.editorsdk2.model.nano.EditorSdk2;
import com.velbeno.gifshow.edit.draft.model.beauty.EditBeautyDraft;

import app.resources.strings.inject.core.Injector;
import app.resources.strings.inject.core.InjectHelper;

import java.util.HashSet;
import java.util.Set;

public final class EditBeautyLoaderInjector implements Injector<EditBeautyLoader> {
  public Set<String> mInjectNames;

  public Set<Class> mInjectTypes;

  private void namesInit() {
    mInjectNames = new HashSet<>();
    mInjectNames.add("EDIT_BEAUTY");
    mInjectNames.add("VIDEO_EDITOR_PROJECT");
  }

  private void typesInit() {
    // No type-keyed injection is declared, so this set stays empty.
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
  public final void inject(EditBeautyLoader obj, Object root) {
    // A name absent from root leaves the matching field untouched. A name that is present with a
    // null value throws IllegalArgumentException instead of clearing the field.
    if (InjectHelper.has(root, "EDIT_BEAUTY")) {
      EditBeautyDraft mEditBeautyDraft = (EditBeautyDraft) InjectHelper.fetch(root, "EDIT_BEAUTY");
      if(mEditBeautyDraft == null) {
        throw new IllegalArgumentException("mEditBeautyDraft 不能为空");
      }
      obj.mEditBeautyDraft = mEditBeautyDraft;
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
  public final void reset(EditBeautyLoader obj) {
    obj.mEditBeautyDraft = null;
    obj.mProject = null;
  }
}
