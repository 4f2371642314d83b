/*
 * Registry factory that returns a new KtvClipEditor on every newInstance call.
 */
package com.velbeno.gifshow.v3.editor.ktv.crop;

import com.velbeno.gifshow.EditorPModuleRegister;

public class KtvClipEditorFactory extends EditorPModuleRegister.EditorModelFactory<KtvClipEditor> {

  @Override
  public KtvClipEditor newInstance() {
    return new KtvClipEditor();
  }
}
