// Stand-in for the effect renderer's MmuPluginVersion (com.kwai.video.westeros.mmuplugin): only the version query the app calls.
package com.kwai.video.westeros.mmuplugin;

/** The version of the renderer's MMU model plug-in. */
public class MmuPluginVersion {

  /** The main version of the loaded plug-in; no native plug-in stands here, so none. */
  public static String getMainVersion() {
    return "";
  }
}
