/*
 * Loads the zcompress native library on demand once the zstd_velbeno plugin passes the plugin
 * manager's check. The first call logs the library name, and every call after a success returns
 * true at once.
 */
package app.compress;

import com.kwai.plugin.dva.Dva;
import com.velbeno.gifshow.log.utils.ExceptionHandler;
import com.velbeno.utility.SafelyLibraryLoader;

import resource.log.ResourceLibraryLogger;

public class ZstdLoader {
    public static boolean loaded;
    public static boolean initialized;

    /**
     * Synchronized so the two flags are read and set by one thread at a time. A failed plugin
     * check or load returns false without setting loaded, so a later call tries again.
     */
    public static synchronized boolean load() {
        if (!initialized) {
            ResourceLibraryLogger.INSTANCE.logLibrary("zstd_velbeno");
            initialized = true;
        }
        if (loaded) {
            return true;
        }
        // The native library is only available once the plugin is installed
        if (!Dva.instance().getPluginInstallManager().b("zstd_velbeno")) {
            return false;
        }
        try {
            Dva.instance().getPluginInstallManager().c("zstd_velbeno").a();
            SafelyLibraryLoader.loadLibrary("zcompress");
            loaded = true;
            return true;
        } catch (Throwable e) {
            e.printStackTrace();
            ExceptionHandler.handleCaughtException(e);
            return false;
        }
    }
}
