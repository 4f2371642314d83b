package com.velbeno.gifshow.v3.mixed.model;

/** The mixed-video importer's mode: tracks being edited, or the whole mix playing as a preview. */
public enum MixStatus {
  EDITING,
  PREVIEWING
}
