/*
 * Holds one instance of each discern helper, so the controller and its helpers share the same
 * data, state, flashing and toast objects. Field order matters: mDataManager is declared before
 * mSdkHelper, so the SDK helper is built with this same, already created data manager.
 */
package com.velbeno.gifshow.camera.record.intelligentidentify;

import com.velbeno.gifshow.camera.record.intelligentidentify.model.IIDataManager;
import com.velbeno.gifshow.camera.record.intelligentidentify.model.IIStateManager;

import androidx.annotation.NonNull;

/**
 * 识物相关各个类共用的context
 */
public final class IIContext {
    public final IIDataManager mDataManager = new IIDataManager();
    public final IIStateManager mStateManager = new IIStateManager();
    public final IntelligentIdentifySdkHelper mSdkHelper = new IntelligentIdentifySdkHelper(mDataManager);
    public final FlashingViewManager mFlashingViewManager = new FlashingViewManager();
    public final IIToastHelper mToastHelper = new IIToastHelper();

    @NonNull
    public IIDataManager getDataManager() {
        return mDataManager;
    }

    @NonNull
    public FlashingViewManager getFlashingManager() {
        return mFlashingViewManager;
    }

    @NonNull
    public IntelligentIdentifySdkHelper getSDKHelper() {
        return mSdkHelper;
    }

    @NonNull
    public IIStateManager getStateManager() {
        return mStateManager;
    }

    @NonNull
    public IIToastHelper getToastHelper() {
        return mToastHelper;
    }
}
