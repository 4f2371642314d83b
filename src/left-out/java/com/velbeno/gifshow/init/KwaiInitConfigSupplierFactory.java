/*
 * Registers a factory with ImplConfig as the ModuleSupplier provider, passing 1 as the extra
 * registration argument; newInstance builds a new KwaiInitConfigSupplier on each call.
 */
package com.velbeno.gifshow.init;

import com.velbeno.utility.impl.ImplConfig;

import app.resources.strings.plugin.factory.PluginFactory;
import app.init.ModuleSupplier;

public final class KwaiInitConfigSupplierFactory extends PluginFactory<KwaiInitConfigSupplier> {
    public static final void register() {
        ImplConfig.register(ModuleSupplier.class, new KwaiInitConfigSupplierFactory(), 1);
    }

    @Override
    public KwaiInitConfigSupplier newInstance() {
        return new KwaiInitConfigSupplier();
    }
}
