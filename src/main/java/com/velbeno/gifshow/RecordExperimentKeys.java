package com.velbeno.gifshow;

/**
 * Two string constants, each holding an experiment key name.
 */
public final class RecordExperimentKeys {

  public final static String ENABLE_CAMERA_ACTIVITY = "enableCameraActivity";
  public static final String RECORD_SHORT_CUT = "desktopShortcutAdr";
}
