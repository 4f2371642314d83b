/*
 * Creates the player debug info implementation from the HP plugin with the same load-or-install
 * steps as HodorDebugWrapper. It draws on the same static HpPluginHolder.maxRetry budget, so
 * installs started by either class count against one limit. Once loaded, the view getter and the
 * four setters hand strings straight to the implementation. While wrapper is null the setters do
 * nothing and the getter returns null, so info set before loading is dropped, not queued.
 */
package app.braronor;

import android.view.View;

import com.kwai.debugtools.plugin.api.PlayerDebugInfoWrapperApi;
import com.velbeno.utility.Log;

import app.player.plugin.HpPluginInstallCallback;
import app.player.plugin.hp.HpPluginHolder;
import app.player.plugin.hp.HpPluginInstaller;

public class PlayerDebugWrapper {

    public PlayerDebugInfoWrapperApi wrapper = null;

    public PlayerDebugWrapper() {

        this.loadWrapper();
    }

    /**
     * An exception from loading or instantiating the class is logged and leaves wrapper unchanged.
     * While maxRetry is above 0, a call with the plugin not yet loaded spends one retry.
     */
    public void loadWrapper() {
        try {
            if (HpPluginHolder.isLoaded()) {
                this.wrapper = (PlayerDebugInfoWrapperApi) HpPluginHolder.getPlugin().getClassLoader().loadClass("com.kwai.debugtools.plugin.PlayerDebugInfoWrapperImpl").newInstance();
            } else if (HpPluginHolder.maxRetry > 0) {
                HpPluginInstaller.install(new HpPluginInstallCallback());
                --HpPluginHolder.maxRetry;
                Log.i("HPPlugin:", "HPPlugin has not been installed! try to install HPPlugin..");
            }
        } catch (Exception e) {
            Log.e("HPPlugin:", "load or new " + "com.kwai.debugtools.plugin.PlayerDebugInfoWrapperImpl" + " occur some exception ! :( ");
            e.printStackTrace();
        }

    }

    public View getPlayerView() {
        return this.wrapper != null ? this.wrapper.getPlayerView() : null;
    }

    /**
     * Forwarded to setClientBasicFeatureInfo; the name differs from this method's.
     */
    public void setClientBasicInfo(String info) {
        if (this.wrapper != null) {
            this.wrapper.setClientBasicFeatureInfo(info);
        }
    }

    public void setExtraAppInfo(String info) {
        if (this.wrapper != null) {
            this.wrapper.setExtraAppInfo(info);
        }
    }

    public void setAppPlayRetryInfo(String info) {
        if (this.wrapper != null) {
            this.wrapper.setAppPlayRetryInfo(info);
        }

    }

    public void setAestheticsFeatureInfo(String info) {
        if (this.wrapper != null) {
            this.wrapper.setAestheticsFeatureInfo(info);
        }

    }
}
