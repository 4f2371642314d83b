package com.velbeno.gifshow.v3.editor.cover;

import com.velbeno.gifshow.EditorPModuleRegister;

/**
 * Returns a new CoverEditor on every call; nothing is cached.
 */
public class CoverEditorFactory extends EditorPModuleRegister.EditorModelFactory<CoverEditor> {
    @Override
    public CoverEditor newInstance() {
        return new CoverEditor();
    }
}
