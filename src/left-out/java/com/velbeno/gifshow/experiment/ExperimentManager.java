/*
 * Reads typed AB experiment values by key through a lazily created singleton. getConfig returns
 * the caller's default for an empty key or in a performance build. For keys not in the old-key set
 * it first replaces the default through ConfigValueGetter, and in debug builds it also checks the
 * key against the permitted key classes. It then asks ABTest for the value, times the read, and
 * logs a custom ratio event with key, config, cost and process name when the read takes 50 ms or
 * more. The boolean and int helpers wrap getConfig with the defaults false and 0.
 */
package com.velbeno.gifshow.experiment;

import com.velbeno.experiment.ABTest;
import com.velbeno.gifshow.AppEnv;
import com.velbeno.gifshow.log.Logger;
import com.velbeno.utility.SystemUtil;
import com.velbeno.utility.TextUtils;

import com.google.gson.JsonObject;
import g.v.k.a.b.ConfigValueGetter;

import java.lang.reflect.Type;

public class ExperimentManager {
    public static ExperimentManager instance;
    public volatile boolean mInited;

    private void ensureInit() {
        if (this.mInited) {
            return;
        }
        init();
    }

    public static boolean getBooleanConfig(String str) {
        return ((Boolean) getConfig(str, Boolean.class, false)).booleanValue();
    }

    public static <T> T getConfig(String key, Type type, T defaultValue) {
        if (TextUtils.isEmpty(key)) {
            return defaultValue;
        }
        if (SystemUtil.isPerformanceBuild()) {
            return defaultValue;
        }

        if (!ExperimentKeyInspect.isOldKey(key)) {
            if (SystemUtil.isDebug()) {
                ExperimentKeyInspect.ensureKeyFile(key);
            }
            defaultValue = ConfigValueGetter.get(key, type, defaultValue);
        }

        // The timing covers only instance init and the ABTest lookup, not the ConfigValueGetter
        // step above.
        long getAbValueStartTime = System.currentTimeMillis();
        getInstance().ensureInit();
        T abValue = (T) ABTest.getInstance().getValue(key, type, defaultValue);
        long getAbValueEndTime = System.currentTimeMillis();
        long costTime = getAbValueEndTime - getAbValueStartTime;
        // Slow AB value reads are reported
        if (costTime >= 50L) {
            JsonObject jsonParams = new JsonObject();
            jsonParams.addProperty("ab_key", key);
            jsonParams.addProperty("config", AppEnv.get().getGlobalGson().toJson(ABTest.getInstance().getABConfig(key)));
            jsonParams.addProperty("cost", String.valueOf(costTime));
            jsonParams.addProperty("process_name", SystemUtil.getProcessName(AppEnv.get().getAppContext()));
            Logger.logCustomEventRatio("cost_get_ab_config", jsonParams.toString());
        }
        return abValue;
    }

    /**
     * Holds both the method's lock and an inner lock on the class object, which is the same
     * monitor, so the instance is created once.
     */
    public static synchronized ExperimentManager getInstance() {
        ExperimentManager experimentManager;
        synchronized (ExperimentManager.class) {
            if (instance == null) {
                instance = new ExperimentManager();
            }
            experimentManager = instance;
        }
        return experimentManager;
    }

    public static boolean getInt2BooleanConfig(String configKey) {
        // Any nonzero int, positive or negative, counts as true; a missing value falls back to the
        // default 0 and so gives false.
        return getIntConfig(configKey) != 0;
    }

    public static int getIntConfig(String str) {
        return ((Integer) getConfig(str, Integer.class, 0)).intValue();
    }

    /**
     * Only sets the flag; ensureInit calls this while mInited is false, and after that the calls
     * return at once.
     */
    public void init() {
        if (this.mInited) {
            return;
        }
        this.mInited = true;
    }
}
