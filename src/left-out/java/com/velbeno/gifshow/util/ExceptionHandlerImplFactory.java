/*
 * Registers this factory with SingletonConfig under ExceptionHandlerInterface, so that interface's
 * instance is produced by newInstance as a fresh ExceptionHandlerImpl.
 */
package com.velbeno.gifshow.util;

import com.velbeno.gifshow.log.utils.ExceptionHandlerInterface;
import com.velbeno.utility.singleton.SingletonConfig;

import app.resources.strings.plugin.factory.PluginFactory;

public final class ExceptionHandlerImplFactory extends PluginFactory<ExceptionHandlerImpl> {

    public static final void register() {
        SingletonConfig.register(ExceptionHandlerInterface.class, new ExceptionHandlerImplFactory());
    }

    @Override
    public ExceptionHandlerImpl newInstance() {
        return new ExceptionHandlerImpl();
    }
}
