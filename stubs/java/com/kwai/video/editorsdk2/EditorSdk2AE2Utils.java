// Stands in for the video editor engine's AE2 effect helpers (native renderer, not to be had here): an
// effect's settings become an AE2EffectParam on the project's main-track effect timeline; a template
// folder that does not exist is refused with an error, as the engine refuses a template it cannot load.
package com.kwai.video.editorsdk2;

import com.kwai.video.editorsdk2.model.nano.EditorSdk2;

import java.io.File;

public final class EditorSdk2AE2Utils {

  private EditorSdk2AE2Utils() {
  }

  /** What an AE2 effect is made from: its template folder, when it shows and how it fills. */
  public static class EditorSdk2AE2EffectSettings {
    public String ae2AssetDir;
    public EditorSdk2.TimeRange displayRange;
    public int fillingMode;
    /** The pictures of the effect's texts, in the order the template numbers them. */
    public java.util.List<String> textPicArray = new java.util.ArrayList<>();
  }

  /** The param made from settings, or null with the error that stopped it. */
  public static class CreateAE2EffectParamRet {
    public EditorSdk2.AE2EffectParam param;
    public EditorSdkError error;
  }

  /** Why the engine refused an effect. */
  public static class EditorSdkError {
    public final String message;

    EditorSdkError(String message) {
      this.message = message;
    }

    @Override
    public String toString() {
      return message;
    }
  }

  /** The param the settings describe, or the error why the engine refuses them. */
  public static CreateAE2EffectParamRet createAE2EffectParamBySettings(
      EditorSdk2AE2EffectSettings settings) {
    CreateAE2EffectParamRet ret = new CreateAE2EffectParamRet();
    if (settings == null) {
      ret.error = new EditorSdkError("settings is null");
      return ret;
    }
    if (settings.ae2AssetDir == null || !new File(settings.ae2AssetDir).isDirectory()) {
      ret.error = new EditorSdkError("ae2 asset dir not found: " + settings.ae2AssetDir);
      return ret;
    }
    EditorSdk2.AE2EffectParam param = new EditorSdk2.AE2EffectParam();
    param.assetDir = settings.ae2AssetDir;
    param.displayRange = settings.displayRange;
    param.fillingMode = settings.fillingMode;
    ret.param = param;
    return ret;
  }

  /** Adds the effect the settings describe to the end of the project's AE2 effect timeline. */
  public static CreateAE2EffectParamRet applyAE2EffectOnMainTrackBySettings(
      EditorSdk2.VideoEditorProject project, EditorSdk2AE2EffectSettings settings) {
    if (project == null || settings == null) {
      CreateAE2EffectParamRet ret = new CreateAE2EffectParamRet();
      ret.error = new EditorSdkError("project or settings is null");
      return ret;
    }
    CreateAE2EffectParamRet ret = createAE2EffectParamBySettings(settings);
    if (ret.error != null) {
      return ret;
    }
    if (project.ae2Effects == null) {
      project.ae2Effects = new EditorSdk2.AE2EffectTimeline();
    }
    EditorSdk2.AE2EffectParam[] old = project.ae2Effects.params;
    EditorSdk2.AE2EffectParam[] grown =
        new EditorSdk2.AE2EffectParam[old == null ? 1 : old.length + 1];
    if (old != null) {
      System.arraycopy(old, 0, grown, 0, old.length);
    }
    grown[grown.length - 1] = ret.param;
    project.ae2Effects.params = grown;
    return ret;
  }
}
