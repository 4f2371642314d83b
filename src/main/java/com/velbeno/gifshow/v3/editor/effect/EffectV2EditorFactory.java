/*
 * Gives the editor module registry a new EffectV2Editor on each newInstance call.
 */
package com.velbeno.gifshow.v3.editor.effect;

import com.velbeno.gifshow.EditorPModuleRegister;

public class EffectV2EditorFactory extends EditorPModuleRegister.EditorModelFactory<EffectV2Editor> {
    @Override
    public EffectV2Editor newInstance() {
        return new EffectV2Editor();
    }
}
