package com.velbeno.gifshow.v3.editor.theme;

import com.velbeno.gifshow.EditorPModuleRegister;

/**
 * Returns a new ThemeEditor on every call; no instance is shared between callers.
 */
public class ThemeEditorFactory extends EditorPModuleRegister.EditorModelFactory<ThemeEditor> {

  @Override
  public ThemeEditor newInstance() {
    return new ThemeEditor();
  }

}
