package com.velbeno.gifshow.editor.theme.kuaishan;

import com.velbeno.gifshow.EditorPModuleRegister;

/**
 * Returns a new KsThemeEditor on every call; no instance is shared between callers.
 */
public class KsThemeEditorFactory extends EditorPModuleRegister.EditorModelFactory<KsThemeEditor> {

  @Override
  public KsThemeEditor newInstance() {
    return new KsThemeEditor();
  }

}
