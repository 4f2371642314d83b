/*
 * Fallback dir environment used when none was assigned. The cache, photo and root folders all take
 * AppContextHolder.APP_DIR_NAME, so they share one folder on external storage. Private dirs are
 * never forced, and the app flag is true, which lets migrateDir run.
 */
package app.cache.dir;

import com.velbeno.gifshow.IKwaiDirEnv;

import common.utility.app.context.AppContextHolder;

public class DefaultDirEnv implements IKwaiDirEnv {
    public final AppDirManager manager;

    public DefaultDirEnv(AppDirManager manager) {
        this.manager = manager;
    }

    @Override // com.velbeno.gifshow.IKwaiDirEnv
    public String getCacheDirName() {
        return AppContextHolder.APP_DIR_NAME;
    }

    @Override // com.velbeno.gifshow.IKwaiDirEnv
    public String getPhotoDirName() {
        return AppContextHolder.APP_DIR_NAME;
    }

    @Override // com.velbeno.gifshow.IKwaiDirEnv
    public String getRootDirName() {
        return AppContextHolder.APP_DIR_NAME;
    }

    @Override // com.velbeno.gifshow.IKwaiDirEnv
    public boolean forceUsePrivateExternalDir() {
        return false;
    }

    @Override // com.velbeno.gifshow.IKwaiDirEnv
    public boolean isKuaishouApp() {
        return true;
    }
}
