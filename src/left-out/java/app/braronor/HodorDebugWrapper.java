/*
 * Creates the Hodor debug info implementation through the HP plugin's class loader and exposes its
 * view, which is null until creation succeeds. While the plugin is not loaded and
 * HpPluginHolder.maxRetry is above 0, each attempt starts an install and decrements that static
 * counter, which PlayerDebugWrapper also uses.
 */
package app.braronor;

import android.view.View;

import com.kwai.debugtools.plugin.api.HodorDebugInfoWrapperApi;
import com.velbeno.utility.Log;

import app.player.plugin.HpPluginInstallCallback;
import app.player.plugin.hp.HpPluginHolder;
import app.player.plugin.hp.HpPluginInstaller;

public class HodorDebugWrapper {

    public HodorDebugInfoWrapperApi wrapper = null;


    public HodorDebugWrapper() {

        this.loadWrapper();
    }

    public View getView() {

        return wrapper != null ? this.wrapper.getHodorView() : null;
    }


    /**
     * Calling this again after an install completes is how the implementation gets picked up. At
     * maxRetry 0 an unloaded plugin leaves wrapper null and starts no install, and any load or
     * instantiation exception is logged with wrapper left as it was.
     */
    public void loadWrapper() {
        try {
            if (HpPluginHolder.isLoaded()) {
                this.wrapper = (HodorDebugInfoWrapperApi) HpPluginHolder.getPlugin().getClassLoader().loadClass("com.kwai.debugtools.plugin.HodorDebugInfoWrapperImpl").newInstance();
            } else if (HpPluginHolder.maxRetry > 0) {
                HpPluginInstaller.install(new HpPluginInstallCallback());
                --HpPluginHolder.maxRetry;
                Log.i("HPPlugin:", "HPPlugin has not been installed! try to install HPPlugin..");
            }
        } catch (Exception e) {
            Log.e("HPPlugin:", "load or new " + "com.kwai.debugtools.plugin.HodorDebugInfoWrapperImpl" + " occur some exception ! :( ");
            e.printStackTrace();
        }
    }
}
