/*
 * Installs the preference library's logger and config once per process. Preference log events are
 * buffered until a delayed task flushes them to the stat logger and swaps in a logger that
 * forwards to it directly. In processes whose name ends in "permission" no flush is scheduled, so
 * events stay buffered and never reach the stat logger.
 */
package app.ui.strings2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;

import androidx.core.util.Pair;

import com.velbeno.gifshow.log.Logger;
import com.velbeno.preferences.PreferenceConfigHolder;
import com.velbeno.preferences.PreferenceLoggers;
import com.velbeno.utility.SystemUtil;

import app.common.infra.support.storage.ConfigStore;
import common.utility.app.context.AppContextHolder;
import app.init.InitModule;
import app.init.ThreadPools;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PreferenceInitModule extends InitModule {
    // Holds preference events until the real logger can take them.
    static class BufferedPreferenceLogger implements PreferenceLoggers.PreferenceLogger {
        /**
         * Wrapped as a synchronized list so concurrent logEvent calls do not corrupt it.
         */
        public List<Pair<String, String>> events;

        public BufferedPreferenceLogger() {
            events = Collections.synchronizedList(new ArrayList<>());
        }

        @Override
        public void logEvent(String event, String params) {
            events.add(new Pair<>(event, params));
        }

        public void flush() {
            for (Pair<String, String> event : events) {
                // Each event goes to the stat logger only outside the permission process, but
                // always to logcat.
                if (!PreferenceInitModule.isInPermissionProcess(AppContextHolder.get().getAppContext())) {
                    Logger.logCustomStatEvent((String) event.first, (String) event.second);
                }
                Log.d("PreferenceInitModule", ((String) event.first) + ":\n" + ((String) event.second));
            }
            events.clear();
        }
    }

    public static boolean initialized;

    @Override
    public void run() {
        // onApplicationAttachBaseContext never reads its argument and takes the context from
        // AppContextHolder instead, so null is passed here.
        onApplicationAttachBaseContext(null);
    }

    @Override
    public int getFT() {
        return 6;
    }

    @Override
    @SuppressLint({"SharedPreferencesObtain"})
    public void onApplicationAttachBaseContext(Context context) {
        // The static flag makes repeated calls from run and the attach callback install the logger
        // and config only once.
        if (!initialized) {
            initialized = true;
            PreferenceLoggers.LOGGER = new BufferedPreferenceLogger();
            PreferenceConfigHolder.CONFIG = new PreferenceConfigImpl(this);
            if (!isPermissionProcess(AppContextHolder.get().getAppContext())) {
                ThreadPools.runSafeDelayed10s(this::flushBufferedLogs);
            }
            ConfigStore.register(new PreferenceLoggingSetup(this));
        }
    }

    public static boolean isPermissionProcess(Context context) {
        String processName = SystemUtil.getProcessName(context);
        // A process whose name cannot be resolved counts as not being the permission process.
        return processName != null && processName.endsWith("permission");
    }

    public static boolean isInPermissionProcess(Context context) {
        return isPermissionProcess(context);
    }

    public final void flushBufferedLogs() {
        PreferenceLoggers.PreferenceLogger objLogger = PreferenceLoggers.LOGGER;
        // Only the first flush does anything: afterwards LOGGER is the forwarding logger and the
        // instanceof check fails.
        if (objLogger instanceof BufferedPreferenceLogger) {
            ((BufferedPreferenceLogger) objLogger).flush();
            PreferenceLoggers.LOGGER = new PreferenceLoggers.PreferenceLogger() {
                @Override
                public void logEvent(String event, String params) {
                    Logger.logCustomStatEvent(event, params);
                }
            };
        }
    }
}
