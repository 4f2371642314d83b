/*
 * Supplies the startup module list by delegating to the single ProcessInitModuleConfigMain created
 * in the constructor.
 */
package com.velbeno.gifshow.init;

import android.util.Log;

import com.velbeno.utility.SystemUtil;

import common.utility.app.context.AppContextHolder;
import app.init.ModuleSupplier;
import app.init.InitModule;

import java.util.Collection;

public class KwaiInitConfigSupplier implements ModuleSupplier {

    public final ProcessInitModuleConfigMain mConfig;

    public KwaiInitConfigSupplier() {
        String processName = SystemUtil.getProcessName(AppContextHolder.get().getAppContext());
        String packageName = AppContextHolder.get().getAppContext().getPackageName();
        mConfig = new ProcessInitModuleConfigMain();
        Log.e("mocktest", "new ProcessInitModuleConfigMain");
    }

    @Override
    public Collection<InitModule> get() {
        // getInitModules builds a new set each time, so every get returns fresh module instances
        // in the same order.
        return mConfig.getInitModules();
    }
}
