/*
 * Supplies a new StickerEditor from each newInstance call, acting as an EditorPModuleRegister
 * editor model factory.
 */
package com.velbeno.gifshow.v3.editor.sticker;

import com.velbeno.gifshow.EditorPModuleRegister;

public class StickerEditFactory extends EditorPModuleRegister.EditorModelFactory<StickerEditor> {
    @Override
    public StickerEditor newInstance() {
        return new StickerEditor();
    }
}
