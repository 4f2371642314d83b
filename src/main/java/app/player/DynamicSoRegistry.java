/*
 * Records for each native library name whether it has been requested (1) or loaded (2), and starts
 * an install through Dva only when the name has no entry yet.
 */
package app.player;

import android.util.Log;

import com.kwai.plugin.dva.Dva;

import app.thread.TaskExecutor;
import androidx.collection.ArrayMap;

import java.util.Map;

public class DynamicSoRegistry {
    // 1: 正在请求, 2: 已加载
    public static final Map<String, Integer> loadStates = new ArrayMap<>();

    public static Map getLoadStates() {
        return loadStates;
    }

    /**
     * Returns true only when the library is already loaded. The first call for a name records 1,
     * starts the install and returns false; later calls while the state is 1 also return false and
     * request nothing. The install request is made outside the lock.
     */
    public static boolean requestLibrary(String soName) {
        synchronized (loadStates) {
            Integer state = loadStates.get(soName);
            if (state != null) {
                return state == 2;
            } else {
                loadStates.put(soName, 1);
            }
        }
        Log.i("KwaiPlayerDynamicSo", "Requesting library " + soName);
        Dva.instance().getPluginInstallManager().requestInstall(soName).addListener(TaskExecutor.getExecutor(), new DynamicSoLoadCallback(soName));
        return false;
    }
}
