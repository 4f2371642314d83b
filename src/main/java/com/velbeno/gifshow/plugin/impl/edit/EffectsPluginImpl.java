/*
 * Plugin that always reports itself available and passes the request for time-effect log names
 * straight to AdvEffect's static set.
 */
package com.velbeno.gifshow.plugin.impl.edit;

import com.velbeno.gifshow.v3.editor.effect.model.AdvEffect;
import com.velbeno.gifshow.v3.editor.plugin.EffectsPlugin;

import java.util.Set;

public class EffectsPluginImpl implements EffectsPlugin{

    @Override
    public Set<String> getTimeEffectsLogNames() {
        return AdvEffect.getTimeEffectsLogNames();
    }

    @Override
    public boolean isAvailable() {
        return true;
    }
}
