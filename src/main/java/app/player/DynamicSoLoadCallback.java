/*
 * Handles the result of a native library install task. On success it loads the library and sets
 * its entry in DynamicSoRegistry's shared map to 2 (loaded); on failure it only logs. If
 * loadLibrary throws, the exception is swallowed and the entry stays at 1, so requestLibrary keeps
 * returning false without requesting again.
 */
package app.player;

import android.util.Log;

import com.velbeno.gifshow.log.Logger;
import com.velbeno.utility.SafelyLibraryLoader;

import app.task.Task;
import app.task.TaskHooks;

public final class DynamicSoLoadCallback implements Task.TaskListener<String> {

    public final String libName;

    public DynamicSoLoadCallback(String libName) {
        this.libName = libName;
    }

    @Override
    public void onStart() {
        TaskHooks.notifyStart(this);
    }

    @Override
    public void onProgress(float percent) {
    }

    @Override
    public void onSucceed(String result) {
        Log.i("KwaiPlayerDynamicSo", "Loading library " + libName);
        Logger.logCustomEvent("player_dynamic_so_request:success", libName);
        try {
            SafelyLibraryLoader.loadLibrary(libName);
            // This locks the same map object that requestLibrary locks, so the state check there
            // and this update never interleave.
            synchronized (DynamicSoRegistry.getLoadStates()) {
                DynamicSoRegistry.getLoadStates().put(libName, 2);
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onFailed(Exception e) {
        Logger.logCustomEvent("player_dynamic_so_request:fail", libName);
        e.printStackTrace();
    }
}
