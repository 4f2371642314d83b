/*
 * Keeps a single registry of camera controller factories in the inherited mPModuleMap. init hands
 * the registry to a PModuleRegisterDelegate and marks it initialised. clear empties the map and
 * resets that mark, so init can run again. foreach passes each stored factory to a consumer.
 */
package com.velbeno.gifshow.camera.record;

import com.velbeno.gifshow.camera.record.base.CameraBaseFragment;
import com.velbeno.gifshow.camera.record.base.CameraController;
import com.velbeno.gifshow.melrivan.recorder.RecordInfo;
import com.velbeno.gifshow.plugin.impl.record.CameraPageType;
import com.velbeno.gifshow.prettify.beauty.BeautifyLogger;
import com.velbeno.gifshow.record.PModuleRegisterDelegate;
import com.velbeno.utility.Log;

import app.module.ModuleRegistry;
import androidx.core.util.Consumer;

/**
 * This class is used for register a module
 */
public class RecordPModuleRegister extends ModuleRegistry<RecordPModuleRegister.CameraControllerFactory> {

    /**
     * Created eagerly when the class loads; getInstance returns this same object.
     */
    public static final RecordPModuleRegister INSTANCE = new RecordPModuleRegister();
    public static RecordPModuleRegister getInstance() {
        return INSTANCE;
    }
    /**
     * Static, so every caller sees one value: init sets it, clear resets it, isInit reads it.
     */
    public static boolean sHasInit = false;
    public static final String TAG = "RecordPModuleRegister";

    public void clear() {
        Log.d(TAG, "clear");
        // Emptying the map and resetting the flag together keeps isInit from reporting true for an
        // empty registry.
        mPModuleMap.clear();
        sHasInit = false;
    }

    public void foreach(Consumer<CameraControllerFactory> consumer) {
        // Visits the map's values in the map's own order; an empty map results in no consumer
        // calls.
        for (CameraControllerFactory cameraControllerFactory : mPModuleMap.values()) {
            consumer.accept(cameraControllerFactory);
        }
    }

    public abstract static class CameraControllerFactory<T extends CameraController> {

        public abstract CameraController newInstance(CameraPageType cameraPageType, CameraBaseFragment cameraBaseFragment);
        public abstract void hideFragment();
        public abstract void clear();
        public abstract void fillCaptureInfo(CameraPageType type, BeautifyLogger.CaptureInfo mCaptureInfo, RecoverContext mRecoverContext);
        public abstract void prepareDataForPreviewActivity(RecordInfo builder, RecoverContext context);
        public abstract void prefetch();
    }

    // PModule name
    public static final String PRETTIFY = "PRETTIFY";


    @Override
    public void init() {
        Log.d(TAG, "init");
        // The delegate is constructed with this registry, and no reference to it is kept here.
        new PModuleRegisterDelegate(this);
        sHasInit = true;
    }

    public boolean isInit() {
        return sHasInit;
    }


}
