/*
 * Turns plugin-install task events into PluginLoadCallback calls. Success calls onSuccess, and
 * failure calls onFail before printing the stack trace. Start is reported to TaskHooks, and
 * progress is only logged.
 */
package app.player.plugin.hp;

import com.velbeno.utility.Log;

import app.task.Task;
import app.task.TaskHooks;

public final class HpPluginInstallListener implements Task.TaskListener<String> {
    public final PluginLoadCallback callback;

    public HpPluginInstallListener(PluginLoadCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onStart() {
        TaskHooks.notifyStart(this);
    }

    @Override
    public void onSucceed(String pluginName) {
        callback.onSuccess();
    }

    @Override
    public void onFailed(Exception e) {
        callback.onFail();
        e.printStackTrace();
    }

    @Override
    public void onProgress(float progress) {
        // The progress value is ignored.
        Log.i("HPPlugin:", "load in progress");
    }

}
