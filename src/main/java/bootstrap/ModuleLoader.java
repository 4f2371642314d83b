/*
 * Collects and starts the pluggable modules held in the config's module set. ensureModules adds a
 * default download module and a default log module when the set lacks either type. It must run
 * before initModules for those defaults to be started. The find methods scan the set for a module
 * of a given interface.
 */
package bootstrap;

import android.content.Context;

import app.im.KwaiIMConfig;

import java.util.HashSet;

/**
 * 负责初始化所有用户定制的模块实例
 */
public class ModuleLoader {

    /**
     * Initializes each configured module.
     */
    public static void initModules(Context context, KwaiIMConfig config) {
        // Null entries are skipped; init calls follow the set's iteration order, which a HashSet
        // does not fix.
        if (config == null || config.groupIdSet == null) {
            return;
        }
        for (InitModule initModule : config.groupIdSet) {
            if (initModule != null) {
                initModule.init(context);
            }
        }
    }

    public static LogModule findLogModule(KwaiIMConfig config) {
        if (config == null) {
            return null;
        }
        if (config.groupIdSet != null) {
            for (InitModule initModule : config.groupIdSet) {
                // Returns the first match; with several log modules, which one is returned depends
                // on iteration order.
                if (initModule instanceof LogModule) {
                    return (LogModule) initModule;
                }
            }
        }
        return null;
    }

    // adds the default download and log modules when they are missing
    public static void ensureModules(KwaiIMConfig config) {
        if (config == null) {
            return;
        }
        // A missing set is created and filled with both defaults; the log directory comes from
        // config.logDirPath, with null becoming empty.
        if (config.groupIdSet == null) {
            config.groupIdSet = new HashSet<>();
            config.groupIdSet.add(new DownloadManager2());
            config.groupIdSet.add(new LogInitializer().setLogDirName(config.logDirPath));
        } else {
            if (findDownloadModule(config) == null) {
                config.groupIdSet.add(new DownloadManager2());
            }
            if (findLogModule(config) == null) {
                config.groupIdSet.add(new LogInitializer().setLogDirName(config.logDirPath));
            }
        }
    }

    public static DownloadModule findDownloadModule(KwaiIMConfig config) {
        if (config == null) {
            return null;
        }
        if (config.groupIdSet != null) {
            for (InitModule initModule : config.groupIdSet) {
                if (initModule instanceof DownloadModule) {
                    return (DownloadModule) initModule;
                }
            }
        }
        return null;
    }
}
