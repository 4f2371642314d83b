/*
 * Copies the debug flag, application context, root directory, app version and a shared-preferences
 * source into GlobalConfig, either at attach time or through run() with the held base context.
 */
package app.modules;

import android.content.Context;

import com.kwai.middleware.artorias.util.KwaiSharedPreferences;
import com.velbeno.utility.GlobalConfig;
import com.velbeno.utility.internal.BuildConfig;
import com.velbeno.utility.singleton.Singleton;

import app.cache.dir.AppDirManager;
import app.context.AppContextHolder;
import app.init.InitModule;

public class GlobalConfigModule extends InitModule {

    @Override
    public void onApplicationAttachBaseContext(Context context) {
        GlobalConfig.setDebug(BuildConfig.DEBUG);
        GlobalConfig.setApplicationContext(context);
        GlobalConfig.setRootDir(Singleton.get(AppDirManager.class).getRootDirCompat());
        // Reads the fields that BuildInfoModule fills, so that module must run first; otherwise
        // this passes whatever values the holder has at that moment.
        GlobalConfig.setApplicationVersion(AppContextHolder.versionName, AppContextHolder.versionCode);
        // A method reference, so the imported preferences class's obtain runs each time
        // GlobalConfig asks for preferences.
        GlobalConfig.setSpObtainListener(KwaiSharedPreferences::obtain);
    }

    @Override
    public void run() {
        onApplicationAttachBaseContext(AppContextHolder.baseContext);
    }

    @Override
    public int getFT() {
        return 6;
    }

}
