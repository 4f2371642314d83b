/*
 * At application create, initializes DensityHelper, first applying a mock DPI in debug builds.
 * Global DPI adaptation is turned on or off according to the configured adapt mode.
 */
package com.velbeno.gifshow.init.module;

import android.app.Application;

import com.velbeno.gifshow.density.DensityHelper;
import com.velbeno.utility.SystemUtil;

import app.experiment.ABTestManager;
import app.init.InitModule;
import app.framework.core.density.DensityConfig;

public class DensityAdapterInitModule extends InitModule {

    public static final String DENSITY_ENABLE_GLOBAL_ADAPT_DPI = "enableGlobalAdaptDpi";

    @Override
    public void onApplicationCreate(Application application) {
        if (SystemUtil.isDebug()) {
            DensityHelper.setMockDpi(DensityConfig.getMockDpi());
        }
        DensityHelper.init(application, enableGlobalAdaptDpi());
    }

    private boolean enableGlobalAdaptDpi() {
        // Mode 0 leaves the choice to the enableGlobalAdaptDpi A/B flag, mode 1 forces adaptation
        // on, and any other mode, such as 2, turns it off.
        switch (DensityConfig.getAdaptMode()) {
            case 0:
                return ABTestManager.getBoolean(DENSITY_ENABLE_GLOBAL_ADAPT_DPI);
            case 1:
                return true;
            default:
                return false;
        }
    }

    @Override
    public int getFT() {
        return 6;
    }
}
