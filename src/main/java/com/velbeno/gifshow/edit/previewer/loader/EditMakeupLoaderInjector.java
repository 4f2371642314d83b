/*
 * Wires the makeup draft (name EDIT_MAKEUP) and the editor project (name VIDEO_EDITOR_PROJECT)
 * from a root object into an EditMakeupLoader, and clears both on reset. allNames and allTypes
 * create their sets on the first call and return the same set afterwards. No types are ever added.
 */
package com.velbeno.gifshow.edit.previewer.loader;

import com.kwai.video.editorsdk2.model.nano.EditorSdk2;
import com.velbeno.gifshow.edit.draft.model.makeup.MakeupDraft;

import app.resources.strings.inject.core.Injector;
import app.resources.strings.inject.core.InjectHelper;

import java.util.HashSet;
import java.util.Set;

public final class EditMakeupLoaderInjector implements Injector<EditMakeupLoader> {
  public Set<String> mInjectNames;

  public Set<Class> mInjectTypes;

  private void namesInit() {
    mInjectNames = new HashSet<>();
    mInjectNames.add("EDIT_MAKEUP");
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
  public final void inject(EditMakeupLoader obj, Object root) {
    // Names are checked one by one, so root may supply either, both or neither. A present but null
    // value throws IllegalArgumentException and stops injection, leaving any later name unset.
    if (InjectHelper.has(root, "EDIT_MAKEUP")) {
      MakeupDraft mMakeupDraft = (MakeupDraft) InjectHelper.fetch(root, "EDIT_MAKEUP");
      if(mMakeupDraft == null) {
        throw new IllegalArgumentException("mMakeupDraft 不能为空");
      }
      obj.mMakeupDraft = mMakeupDraft;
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
  public final void reset(EditMakeupLoader obj) {
    obj.mMakeupDraft = null;
    obj.mProject = null;
  }
}
