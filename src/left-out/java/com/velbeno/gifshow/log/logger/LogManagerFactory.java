package com.velbeno.gifshow.log.logger;

import com.velbeno.gifshow.log.ILogManager;
import com.velbeno.gifshow.log.LogConfiguration;
import com.velbeno.gifshow.log.LogManager;
import com.velbeno.utility.singleton.SingletonConfig;

import app.resources.strings.plugin.factory.PluginFactory;
import app.prettify.config.PrettifyHolder;
import common.utility.app.context.AppContextHolder;

/**
 * Provides the ILogManager singleton.
 */
public final class LogManagerFactory extends PluginFactory<ILogManager> {
    public static final void register() {

        SingletonConfig.register(ILogManager.class, new LogManagerFactory());
    }

    @Override
    public ILogManager newInstance() {
        // An environment-provided manager takes precedence. The KuaishouLogConfiguration-backed
        // LogManager is built only when none is supplied.
        ILogManager alternative = PrettifyHolder.getEnvProvider().getConfig();
        if (alternative != null) {
            return alternative;
        }
        return new LogManager(AppContextHolder.getApplication().getBaseContext(), createLogConfiguration(), AppContextHolder.getApplication());
    }

    private LogConfiguration createLogConfiguration() {
        return new KuaishouLogConfiguration(AppContextHolder.getApplication());
    }

}
