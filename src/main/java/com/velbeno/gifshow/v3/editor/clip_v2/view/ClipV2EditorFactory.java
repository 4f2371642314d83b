package com.velbeno.gifshow.v3.editor.clip_v2.view;

import com.velbeno.gifshow.EditorPModuleRegister;

/**
 * Returns a new ClipV2Editor on every call; no instance is shared between callers.
 */
public class ClipV2EditorFactory extends EditorPModuleRegister.EditorModelFactory<ClipV2Editor> {

  @Override
  public ClipV2Editor newInstance() {
    return new ClipV2Editor();
  }

}
