/*
 * Injects draft bindings into a KaraokeLoader. Each of the five names is copied only if the
 * bindings contain it: a name that is present but bound to null throws IllegalArgumentException,
 * and a name that is absent leaves the field as it was. reset nulls all five fields, and allNames
 * and allTypes report what this injector handles.
 */
package com.velbeno.gifshow.edit.previewer.loader;

import com.kwai.video.editorsdk2.model.nano.EditorSdk2;
import com.velbeno.gifshow.edit.draft.model.asset.AssetDraft;
import com.velbeno.gifshow.edit.draft.model.karaoke.KaraokeDraft;
import com.velbeno.gifshow.edit.draft.model.workspace.WorkspaceDraft;

import app.resources.strings.inject.core.Injector;
import app.resources.strings.inject.core.InjectHelper;

import java.util.HashSet;
import java.util.Set;

public final class KaraokeLoaderInjector implements Injector<KaraokeLoader> {
  /**
   * Filled lazily on the first allNames() call, then the same set is returned on every later call.
   */
  public Set<String> mInjectNames;

  public Set<Class> mInjectTypes;

  /**
   * The checks run in a fixed order, so a null found later leaves the fields already copied in
   * place.
   */
  @Override
  public final void inject(KaraokeLoader object, Object bindings) {
    if (InjectHelper.has(bindings, "ASSET")) {
      AssetDraft assetDraft = (AssetDraft) InjectHelper.get(bindings, "ASSET");
      if (assetDraft == null) {
        throw new IllegalArgumentException("mAssetDraft 不能为空");
      }
      object.mAssetDraft = assetDraft;
    }
    if (InjectHelper.has(bindings, "KARAOKE")) {
      KaraokeDraft karaokeDraft = (KaraokeDraft) InjectHelper.get(bindings, "KARAOKE");
      if (karaokeDraft == null) {
        throw new IllegalArgumentException("mKaraokeDraft 不能为空");
      }
      object.mKaraokeDraft = karaokeDraft;
    }
    // LOADER_CONFIG is the binding this injector handles that the lyric loader's injector does
    // not.
    if (InjectHelper.has(bindings, "LOADER_CONFIG")) {
      WorkspaceLoaderConfig workspaceLoaderConfig = (WorkspaceLoaderConfig) InjectHelper.get(bindings, "LOADER_CONFIG");
      if (workspaceLoaderConfig == null) {
        throw new IllegalArgumentException("mLoaderConfig 不能为空");
      }
      object.mLoaderConfig = workspaceLoaderConfig;
    }
    if (InjectHelper.has(bindings, "VIDEO_EDITOR_PROJECT")) {
      EditorSdk2.VideoEditorProject videoEditorProject =
          (EditorSdk2.VideoEditorProject) InjectHelper.get(bindings, "VIDEO_EDITOR_PROJECT");
      if (videoEditorProject == null) {
        throw new IllegalArgumentException("mProject 不能为空");
      }
      object.mProject = videoEditorProject;
    }
    if (InjectHelper.has(bindings, "WORKSPACE")) {
      WorkspaceDraft workspaceDraft = (WorkspaceDraft) InjectHelper.get(bindings, "WORKSPACE");
      if (workspaceDraft == null) {
        throw new IllegalArgumentException("mWorkspaceDraft 不能为空");
      }
      object.mWorkspaceDraft = workspaceDraft;
    }
  }

  @Override
  public final void reset(KaraokeLoader object) {
    object.mAssetDraft = null;
    object.mKaraokeDraft = null;
    object.mLoaderConfig = null;
    object.mProject = null;
    object.mWorkspaceDraft = null;
  }

  @Override
  public final Set<String> allNames() {
    if (mInjectNames == null) {
      namesInit();
    }
    return mInjectNames;
  }

  private void namesInit() {
    mInjectNames = new HashSet<>();
    mInjectNames.add("ASSET");
    mInjectNames.add("KARAOKE");
    mInjectNames.add("LOADER_CONFIG");
    mInjectNames.add("VIDEO_EDITOR_PROJECT");
    mInjectNames.add("WORKSPACE");
  }

  @Override
  public final Set<Class> allTypes() {
    if (mInjectTypes == null) {
      typesInit();
    }
    return mInjectTypes;
  }

  /**
   * No bindings are resolved by type, so this stays an empty set.
   */
  private void typesInit() {
    mInjectTypes = new HashSet<>();
  }
}
