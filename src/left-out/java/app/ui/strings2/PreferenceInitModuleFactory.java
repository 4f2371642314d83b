/*
 * Registers a factory with SingletonConfig so that PreferenceInitModule is created through
 * newInstance as a plain new instance.
 */
package app.ui.strings2;

import com.velbeno.utility.singleton.SingletonConfig;

import app.resources.strings.plugin.factory.PluginFactory;

public final class PreferenceInitModuleFactory extends PluginFactory<PreferenceInitModule> {
    public static final void register() {
        SingletonConfig.register(PreferenceInitModule.class, new PreferenceInitModuleFactory());
    }

    @Override
    public PreferenceInitModule newInstance() {
        return new PreferenceInitModule();
    }
}
