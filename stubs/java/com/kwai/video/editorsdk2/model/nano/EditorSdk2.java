// Stands in for the video editor engine's model protos (nano), with the messages and fields the app sets.
package com.kwai.video.editorsdk2.model.nano;

public final class EditorSdk2 {
  private EditorSdk2() {
  }

  /** Where the engine finds its resources: the colour filter files. */
  public static final class ResourcePathConfig {
    public String colorFilterPath = "";
  }
}
