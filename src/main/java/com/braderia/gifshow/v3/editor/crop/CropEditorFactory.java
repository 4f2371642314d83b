package com.braderia.gifshow.v3.editor.crop;

import com.velbeno.gifshow.EditorPModuleRegister;

/**
 * Returns a new CropEditor on every call; no instance is shared between callers.
 */
public class CropEditorFactory extends EditorPModuleRegister.EditorModelFactory<CropEditor> {

  @Override
  public CropEditor newInstance() {
    return new CropEditor();
  }

}
