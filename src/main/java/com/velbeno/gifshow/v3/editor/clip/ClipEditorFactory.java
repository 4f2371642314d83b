/*
 * Gives the editor module registry a fresh ClipEditor on each newInstance call.
 */
package com.velbeno.gifshow.v3.editor.clip;

import com.velbeno.gifshow.EditorPModuleRegister;

public class ClipEditorFactory extends EditorPModuleRegister.EditorModelFactory<ClipEditor> {

  @Override
  public ClipEditor newInstance() {
    return new ClipEditor();
  }

}
