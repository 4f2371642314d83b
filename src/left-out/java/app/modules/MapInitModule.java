/*
 * Sets up map support when the application is created. It installs a MapAdapterImpl first, then
 * starts location on the background pool when the login gate allows it and the crash protector has
 * not disabled that map type. Finally it either disables or preloads the other map, depending on
 * that map's own crash-protector flag.
 */
package app.modules;

import android.app.Application;

import com.kwai.framework.exceptionhandler.constant.CrashProtectorConstants;
import com.velbeno.gifshow.plugin.impl.map.MapConfig;
import com.velbeno.plugin.baidu.map.BaiduMapManager;
import com.velbeno.plugin.tencent.map.MapManager;
import com.velbeno.utility.WorkerHandler;

import app.crash.protector.CrashProtector;
import app.init.InitModule;
import app.init.ThreadPools;
import app.login.gate.LoginGate;

public class MapInitModule extends InitModule {
    /**
     * Sets the map adapter, starts the Tencent location in the background
     * and preloads or disables the Baidu map.
     */
    public final void initMaps() {
        // Installed before the steps below, so any SDK call made during them finds an adapter.
        MapConfig.setMapAdapter(new MapAdapterImpl(this));
        try {
            if (LoginGate.isAccessAllowed()
                    && !CrashProtector.shouldDisable(CrashProtectorConstants.CrashType.TENCENT_MAP)) {
                // Runs on the single background thread of ThreadPools; initLocation receives the
                // looper of WorkerHandler's handler.
                ThreadPools.submitBackground(
                        () -> MapManager.initLocation(WorkerHandler.getHandler().getLooper()));
            }
            if(CrashProtector.shouldDisable(CrashProtectorConstants.CrashType.BAIDU_MAP)){
                BaiduMapManager.disableBaiduMap();
            }
            else{
                BaiduMapManager.preloadMap();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getFT() {
        return 1;
    }

    @Override
    public void onApplicationCreate(Application application) {
        initMaps();
    }
}
