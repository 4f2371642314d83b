/*
 * Supplies a new KtvEditor on each newInstance call, as an EditorPModuleRegister model factory.
 */
package com.velbeno.gifshow.v3.editor.ktv.voice;

import com.velbeno.gifshow.EditorPModuleRegister;

public class KtvVoiceEditorFactory extends EditorPModuleRegister.EditorModelFactory<KtvEditor> {

    @Override
    public KtvEditor newInstance() {
        return new KtvEditor();
    }
}
