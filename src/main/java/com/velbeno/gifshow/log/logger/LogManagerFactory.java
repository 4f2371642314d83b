package com.velbeno.gifshow.log.logger;

import com.velbeno.gifshow.log.ILogManager;
import com.velbeno.gifshow.log.LogConfiguration;
import com.velbeno.gifshow.log.LogManager;
import com.velbeno.utility.singleton.SingletonConfig;

import app.resources.strings.plugin.factory.PluginFactory;
import app.prettify.config.AppEnvProvider;
import app.prettify.config.PrettifyHolder;
import common.utility.app.context.AppContextHolder;

/**
 * Provides the ILogManager singleton.
 */
public final class LogManagerFactory extends PluginFactory<ILogManager> {
    public static final void register() {

        SingletonConfig.register(ILogManager.class, new LogManagerFactory());
    }

    /** Set while the environment is asked, whose answer may be this very singleton (RecordEnvContext). */
    private boolean mAskingEnv;

    @Override
    public ILogManager newInstance() {
        // An environment-provided manager takes precedence. The KuaishouLogConfiguration-backed
        // LogManager is built only when none is supplied.
        AppEnvProvider envProvider = PrettifyHolder.getEnvProvider();
        ILogManager alternative = null;
        if (envProvider != null && !mAskingEnv) {
            mAskingEnv = true;
            try {
                alternative = envProvider.getLogManager();
            } finally {
                mAskingEnv = false;
            }
        }
        if (alternative != null) {
            return alternative;
        }
        return new LogManager(AppContextHolder.getApplication().getBaseContext(), createLogConfiguration(), AppContextHolder.getApplication());
    }

    private LogConfiguration createLogConfiguration() {
        // KuaishouLogConfiguration waits outside the build on the Vader uploader classes, and no
        // member of LogConfiguration is read in the build.
        return new LogConfiguration() { };
    }

}
