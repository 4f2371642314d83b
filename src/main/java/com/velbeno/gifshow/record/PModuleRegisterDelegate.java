package com.velbeno.gifshow.record;

import com.velbeno.gifshow.PrettifyFactory;
import com.velbeno.gifshow.camera.record.RecordPModuleRegister;

/**
 * Registers the record pages' pluggable modules in the registry it is given: the beauty
 * (prettify) module, whose factory makes each camera page's prettify controller.
 */
public class PModuleRegisterDelegate {

    public PModuleRegisterDelegate(RecordPModuleRegister registry) {
        registry.register(RecordPModuleRegister.PRETTIFY, new PrettifyFactory());
    }
}
