/*
 * Returns a new PrettifyEditor on every newInstance call, as an EditorModelFactory.
 */
package com.velbeno.gifshow.v3.editor.prettify;

import com.velbeno.gifshow.EditorPModuleRegister;

public class PrettifyEditorFactory extends EditorPModuleRegister.EditorModelFactory<PrettifyEditor> {
  @Override
  public PrettifyEditor newInstance() {
    return new PrettifyEditor();
  }
}
