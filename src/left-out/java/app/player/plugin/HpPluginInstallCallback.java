/*
 * Handles the outcome of a plugin install. It logs success or failure and, on success, loads the
 * plugin through HpPluginHolder. A toast appears only when isDebugEnabled holds.
 */
package app.player.plugin;

import android.widget.Toast;

import com.velbeno.utility.Log;

import app.common.AppContextHolder;

import app.player.plugin.hp.HpPluginHolder;
import app.player.plugin.hp.PluginLoadCallback;

public class HpPluginInstallCallback implements PluginLoadCallback {

    public final boolean isDebugEnabled() {
        // True only when the app context reports debug and the build code equals exactly 99999;
        // either condition alone is not enough.
        return AppContextHolder.getInstance().isDebug() && AppContextHolder.buildCode == 99999;
    }

    @Override
    public void onSuccess() {
        Log.i("HPPlugin:", "install success! :)");
        HpPluginHolder.loadPlugin();

        if (isDebugEnabled()) {
            Toast.makeText(AppContextHolder.getContext(), "安装HPPlugin插件成功!", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onFail() {
        Log.e("HPPlugin:", "install fail! :(");

        if (isDebugEnabled()) {
            Toast.makeText(AppContextHolder.getContext(), "安装HPPlugin插件失败!", Toast.LENGTH_SHORT).show();
        }
    }

}
