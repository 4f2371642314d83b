/*
 * Reads typed A/B experiment values by key and reports slow lookups. getValue returns the caller's
 * default for an empty key or a performance build. For a key outside the known-key set it takes
 * the local config cache's value first, then asks ABTest. getInt, getBooleanFromInt and getBoolean
 * wrap getValue with defaults 0 and false.
 */
package app.experiment;

import com.velbeno.experiment.ABTest;
import com.velbeno.gifshow.log.Logger;
import com.velbeno.utility.SystemUtil;
import com.velbeno.utility.TextUtils;

import common.utility.app.context.AppContextHolder;
import app.experiment.cache.ABConfigCache;
import app.json2.GsonHolder;
import com.google.gson.JsonObject;

import java.lang.reflect.Type;

public class ABTestManager {
    public static ABTestManager instance;
    public volatile boolean initialized = false;

    /**
     * Synchronized so concurrent first calls create only one shared instance.
     */
    public static synchronized ABTestManager getInstance() {
        if (instance == null) {
            instance = new ABTestManager();
        }
        return instance;
    }

    public final void ensureInitialized() {
        if (this.initialized) {
            return;
        }
        initialize();
    }

    public void initialize() {
        if (this.initialized) {
            return;
        }
        this.initialized = true;
    }

    public static <T> T getValue(String str, Type type, T t) {
        if (TextUtils.isEmpty(str)) {
            return t;
        }
        if (SystemUtil.isPerformanceBuild()) {
            return t;
        }
        if (!ExperimentKeys.isKnownKey(str)) {
            if (SystemUtil.isDebug()) {
                ExperimentKeys.touchKey(str);
            }
            // The cached value replaces the caller's default and is what gets passed on to ABTest.
            t = ABConfigCache.getValue(str, type, t);
        }
        // The timing covers initialization and the ABTest lookup, not the cache step above. A
        // lookup of 50 ms or more logs the key, its config, the cost and the process name.
        long currentTimeMillis = System.currentTimeMillis();
        ABTestManager.getInstance().ensureInitialized();
        Object value = ABTest.getInstance().getValue(str, type, t);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        // Slow lookups are reported
        if (elapsed >= 50) {
            JsonObject event = new JsonObject();
            event.addProperty("ab_key", str);
            event.addProperty("config", GsonHolder.gson.toJson(ABTest.getInstance().getABConfig(str)));
            event.addProperty("cost", String.valueOf(elapsed));
            event.addProperty("process_name", SystemUtil.getProcessName(AppContextHolder.get().getAppContext()));
            Logger.logCustomEventRatio("cost_get_ab_config", event.toString());
        }
        return (T) value;
    }

    public static int getInt(String str) {
        return getValue(str, Integer.class, Integer.valueOf(0)).intValue();
    }

    public static boolean getBooleanFromInt(String str) {
        // Any nonzero int, such as 2 or -1, counts as true. An empty key gives the default 0 and
        // so false.
        return getInt(str) != 0;
    }

    public static boolean getBoolean(String str) {
        return getValue(str, Boolean.class, Boolean.valueOf(false)).booleanValue();
    }
}
