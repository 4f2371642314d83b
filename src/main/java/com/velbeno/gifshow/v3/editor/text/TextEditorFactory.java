package com.velbeno.gifshow.v3.editor.text;

import com.velbeno.gifshow.EditorPModuleRegister;

/**
 * Returns a new TextEditor on every call; nothing is cached.
 */
public class TextEditorFactory extends EditorPModuleRegister.EditorModelFactory<TextEditor> {
    @Override
    public TextEditor newInstance() {
        return new TextEditor();
    }
}
