/*
 * Connects the makeup panel to the camera effect pipeline: it applies the stored last makeup suite
 * once the camera and makeup models are ready, and turns each panel selection into effect
 * resources or an intensity change sent through setEffect2Sdk or setIntensity2Sdk.
 * handlePrettifyOption registers this object as the panel's event and lifecycle listener and must
 * run before any PanelShowEvent arrives, because the event handler reads mMakeupOption. Panel show
 * and hide moves are posted as PanelShowEvent on the EventBus and received back here to set up or
 * tear down the MaleMakeupGuide.
 */
package com.velbeno.gifshow.prettify.makeup;

import android.os.Bundle;
import android.view.View;

import com.kwai.video.westeros.models.MakeupResource;
import com.velbeno.gifshow.camera.record.base.CameraBaseFragment;
import com.velbeno.gifshow.melrivan.ICamera;
import com.velbeno.gifshow.experiment.PostExperimentUtils;
import com.velbeno.gifshow.model.MagicEmoji.EvdeLia;
import com.velbeno.gifshow.model.MakeupPart;
import com.velbeno.gifshow.plugin.impl.prettify.MakeupPlugin;
import com.velbeno.gifshow.plugin.impl.record.CameraPageType;
import com.velbeno.gifshow.prettify.IPrettifyCallback;
import com.velbeno.gifshow.prettify.base.interfaces.IPrettifyLifecycleListener;
import com.velbeno.gifshow.prettify.base.options.MakeupOption;
import com.velbeno.gifshow.prettify.base.options.PrettifyOption;
import com.velbeno.gifshow.prettify.makeup.interfaces.IMakeupEventListener;
import com.velbeno.gifshow.record.event.PanelShowEvent;
import com.velbeno.gifshow.util.EventBusUtils;
import com.velbeno.gifshow.util.resource.BaseCategory;
import com.velbeno.gifshow.util.resource.ResourceManager;
import com.velbeno.utility.ArrayUtil;
import com.velbeno.utility.Log;
import com.velbeno.utility.TextUtils;
import com.velbeno.utility.Utils;
import com.velbeno.utility.plugin.PluginManager;

import androidx.annotation.NonNull;

import app.makeup.event.MakeupEventDispatcher;
import app.preferences.AppPreferences;
import app.prettify.lifecycle.PrettifyLifecycleHelper;
import app.thread.TaskExecutor;
import app.thread.ThreadSchedulers;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MakeupController extends BaseMakeupController implements IMakeupEventListener, IPrettifyLifecycleListener {
    /**
     * Kept separately from the superclass so updateMakeup can ask it to refresh the prettify
     * button.
     */
    public IPrettifyCallback mPrettifyCallback;
    /**
     * Created lazily when the makeup panel is shown, and set to null after every tearDown so the
     * next show builds a fresh guide.
     */
    public MaleMakeupGuide mMakeupMalGuider;
    /**
     * Set only in handlePrettifyOption; both onEventMainThread and onPFragmentPause read it.
     */
    public MakeupOption mMakeupOption;

    public MakeupController(@NonNull CameraPageType pageType, @NonNull CameraBaseFragment fragment, IPrettifyCallback prettifyCallback) {
        super(pageType, fragment, prettifyCallback);
        mPrettifyCallback = prettifyCallback;
    }

    /**
     * Runs on TaskExecutor, off the calling thread. For each resource category of the stored last
     * suite, it downloads only those whose file is not yet on disk. It does nothing if there is no
     * last suite or mImageHelper is null.
     */
    private void autoDownloadLastMakeupResource() {
        TaskExecutor.execute(() -> {
            Log.i("MakeupController", "autoDownloadLastMakeupResource, pageType:" + mPageType);
            EvdeLia evdeLia = MakeupConfigManager.getInstance().getMakeupModules(mMakeupKey).getLastSuite();
            if (mImageHelper == null || evdeLia == null) {
                return;
            }
            for (BaseCategory baseCategory : getMakeupResourceList(evdeLia)) {
                if (!ResourceManager.isResourceFileExist(baseCategory)) {
                    Log.i("MakeupController", "need download " + baseCategory);
                    ResourceManager.downloadImmediately(baseCategory);
                } else {
                    Log.i("MakeupController", "don't need download " + baseCategory);
                }
            }
        });
    }

    /**
     * Reapplies the stored last suite with part and material null, which sends updateMakeup into
     * the whole-suite branch.
     */
    private void restoreLastMakeup() {
        Log.i("MakeupController", "restoreLastMakeup, pageType:" + mPageType);
        EvdeLia evdeLia = MakeupConfigManager.getInstance().getMakeupModules(mMakeupKey).getLastSuite();
        if (mImageHelper == null || evdeLia == null) {
            Log.w("MakeupController", "mImageHelper is null, or mMakeupSuite is null, or mMakeupSuite is normal suite.");
            return;
        }
        updateMakeup(evdeLia, null, null, false);
    }

    /**
     * Rebuilds mMakeupConfig from the suite and the current male-makeup flag, so it must be called
     * again whenever either one changes.
     */
    private void saveConfig(EvdeLia suite) {
        mMakeupConfig = MakeupConfigManager.getInstance().convertToMakeupConfig(mMakeupKey, suite, isMaleMakeupOn());
    }

    /**
     * Chooses what to send by input. The suite id "-10" sends a null effect. A null part or part
     * id "-100" sends every resource of the suite. A material with onlyUpdateIntensity false sends
     * that one material's resource. A material with onlyUpdateIntensity true sends only its stored
     * intensity for the part. A part with a null material sends nothing.
     */
    private void updateMakeup(EvdeLia suite, MakeupPart part, EvdeLia material, boolean onlyUpdateIntensity) {
        if (isFeatureDisableDynamicly() || suite == null) {
            return;
        }


        // Config and resource categories are updated before any branch runs, including the "-10"
        // case.
        saveConfig(suite);
        updateResourceCategories(suite);
        if (TextUtils.equals(suite.mId, "-10")) {
            // 原图
            setEffect2Sdk(null, false);
        } else if ((part == null || TextUtils.equals(part.mId, "-100"))) {
            // 更换套装
            List<MakeupResource> list = MakeupConfigManager.getInstance().convertToMakeupEffectResources(mMakeupKey, suite.mId);
            // If conversion gives no list, no effect is sent, but the config above is already
            // saved.
            if (list != null) {
                setEffect2Sdk(list, isMaleMakeupOn());
            }
        } else if (material != null) {
            // 选择素材
            if (!onlyUpdateIntensity) {
                // The one converted resource is wrapped in a list, because setEffect2Sdk takes a
                // list.
                setEffect2Sdk(ArrayUtil.asArrayList(
                        MakeupConfigManager.getInstance()
                                .convertToMakeupEffectResource(mMakeupKey, suite.mId, part.mId, material.mId)
                ), isMaleMakeupOn());
            } else {
                // 更新强度
                setIntensity2Sdk(MakeupConfigManager.getInstance().getMakeupModules(mMakeupKey)
                        .getMaterialIntensity(suite.mId, material.mId), part.mId);
            }
        }

        // The button refresh always runs on the UI thread, whatever thread called updateMakeup. It
        // runs even when no effect branch matched.
        Utils.runOnUiThread(() -> {
            if (mPrettifyCallback != null) {
                mPrettifyCallback.updatePrettifyBtn();
            }
        });
    }

    /**
     * True only when a guide exists, the feature is selected and male makeup is on.
     */
    public boolean canShowMaleMakeupGuide() {
        return mMakeupMalGuider != null
                && isFeatureSelected()
                && isMaleMakeupOn();
    }

    @Override
    public void handlePrettifyOption(PrettifyOption prettifyOption) {
        // Adds this controller's sub-feature to the fragment option and wires the makeup option to
        // this controller's key and listeners.
        prettifyOption.getFragmentOption().getSubFeatures().add(1);
        mMakeupOption = prettifyOption.getMakeupOption();
        prettifyOption.getMakeupOption().setMakeupKey(mMakeupKey);
        prettifyOption.getMakeupOption().setIMakeupEventListener(this);
        prettifyOption.getMakeupOption().setIPrettifyLifecycleListener(this);
        prettifyOption.getMakeupOption().setPartLayoutTabMode(PostExperimentUtils.isMakeupMaterialsMoveUp());

        // When magic config disables makeup, the tab is marked forbidden, but only if a forbid
        // option is present.
        if (getDisabledByMagicConf() && prettifyOption.getForbidOption() != null) {
            prettifyOption.getForbidOption().setForbiddenTabByMagicEmoji(2, true);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregisters from the EventBus registration made in onViewCreated and tears down any
        // guide, so no PanelShowEvent reaches a destroyed view.
        EventBusUtils.unRegisterSafely(this);
        if (mMakeupMalGuider != null) {
            mMakeupMalGuider.tearDown();
            mMakeupMalGuider = null;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(PanelShowEvent event) {
        // Events for another page type or activity are ignored. So is every event while the camera
        // helper is unset, because the guide needs it.
        if (event.mPageType != mPageType) {
            return;
        }

        if (!PanelShowEvent.isActivityMatch(mActivity, event)) {
            return;
        }

        if (mCameraHelper == null) {
            return;
        }

        // The guide is set up only for a shown makeup panel, when the guide has not been shown
        // before, the feature is not dynamically disabled and the male option is enabled. Any
        // other event drops an existing guide.
        if (event.mShow &&
                event.mPanelType == PanelShowEvent.PanelType.MAKEUP &&
                !AppPreferences.isHasShowMaleMakeupGuide() &&
                !isFeatureDisableDynamicly() &&
                mMakeupOption.getMaleOptionEnable()) {
            if (mMakeupMalGuider == null) {
                mMakeupMalGuider = new MaleMakeupGuide(mCameraHelper, mActivity, this);
            }
            mMakeupMalGuider.setUp();
        } else if (mMakeupMalGuider != null) {
            mMakeupMalGuider.tearDown();
            mMakeupMalGuider = null;
        }
    }

    @Override
    public void onItemSelect(EvdeLia suite, MakeupPart part, EvdeLia material,
                             boolean onlyUpdateIntensity) {
        updateMakeup(suite, part, material, onlyUpdateIntensity);
    }

    /**
     * This post and the two below reach onEventMainThread here and in any other registered
     * controller.
     */
    @Override
    public void onPFragmentCreateView() {
        EventBus.getDefault().post(
                new PanelShowEvent(mPageType, PanelShowEvent.PanelType.MAKEUP, mActivity, true));
    }

    @Override
    public void onPFragmentDestroyView() {
        EventBus.getDefault().post(
                new PanelShowEvent(mPageType, PanelShowEvent.PanelType.MAKEUP, mActivity, false));
    }

    @Override
    public void onPFragmentHiddenChanged(boolean hidden) {
        // Hiding the panel posts nothing, so the guide stays until a later event or view
        // destruction.
        if (!hidden) {
            EventBus.getDefault().post(
                    new PanelShowEvent(mPageType, PanelShowEvent.PanelType.MAKEUP, mActivity, true));
        }
    }

    @Override
    public void onPFragmentPause() {
        // Persists the modules under the key taken from mMakeupOption, which handlePrettifyOption
        // set to mMakeupKey.
        MakeupConfigManager.getInstance().saveMakeupConfig(
                MakeupConfigManager.getInstance().getMakeupModules(mMakeupOption.getMakeupKey()));
    }

    @Override
    public void onStopTrackingTouch(MakeupPart part, EvdeLia material) {
        MakeupLogger.onMaterialIntensityChange(part, material, "RECORD_PRODUCTION_MAKE_OPERATION");
    }

    @Override
    public void onViewCreated(View view) {
        super.onViewCreated(view);
        Log.i("MakeupController", "onViewCreated");
        // Registers before posting any panel events, so this controller receives its own
        // PanelShowEvent.
        EventBusUtils.registerSafely(this);
        EvdeLia evdeLia = MakeupConfigManager.getInstance().getMakeupModules(mMakeupKey).getLastSuite();
        // Saves the config for the last suite right away, before the models load, so mMakeupConfig
        // reflects it early.
        if (evdeLia != null) {
            saveConfig(evdeLia);
        }
        initAfterResume(() -> {
            if (isFeatureDisableDynamicly()) {
                return;
            }
            Log.i("MakeupController", "getMakeupResponse");
            // The subscription is tied to the fragment's auto-dispose, so it ends with the
            // fragment.
            mFragment.addToAutoDisposes(
            MakeupConfigManager.getInstance().initMakeupModels(mMakeupKey)
                    .observeOn(ThreadSchedulers.computationScheduler)
                    .subscribe(makeupResponse -> {
                        Log.i("MakeupController", "getMakeupResponse finish.");
                        PluginManager.get(MakeupPlugin.class).autoDownloadMakeup();
                        autoDownloadLastMakeupResource();
                        // Results arrive on the computation scheduler, so restoring the effect is
                        // posted back to the UI thread. The resource download runs on its own
                        // executor.
                        Utils.runOnUiThread(() -> restoreLastMakeup());
                    }, Log::logCrashStackTrace)
            );
        });
    }

    @Override
    public void setCameraHelper(@NonNull ICamera cameraHelper) {
        super.setCameraHelper(cameraHelper);

        if (isFeatureDisableDynamicly()) {
            return;
        }

        // Restores again once a camera is attached. restoreLastMakeup does nothing if mImageHelper
        // is still null.
        restoreLastMakeup();
    }

    @Override
    public void onItemShow(View activity, int pos, EvdeLia item) {
        // Forwards item exposure to MakeupEventDispatcher together with this controller.
        MakeupEventDispatcher.onMakeupSuiteClicked(this, activity, pos, item);
    }

    @Override
    public void onPFragmentCreate() {
        // Each fragment lifecycle callback from here on only forwards to PrettifyLifecycleHelper,
        // passing this controller.
        PrettifyLifecycleHelper.onCreate(this);
    }

    @Override
    public void onPFragmentDestroy() {
        PrettifyLifecycleHelper.onDestroy(this);
    }

    @Override
    public void onPFragmentResume() {
        PrettifyLifecycleHelper.onResume(this);
    }

    @Override
    public void onPFragmentStart() {
        PrettifyLifecycleHelper.onStart(this);
    }

    @Override
    public void onPFragmentStop() {
        PrettifyLifecycleHelper.onStop(this);
    }

    @Override
    public void onPFragmentViewCreated(View view, Bundle bundle) {
        PrettifyLifecycleHelper.onViewCreated(this, view, bundle);
    }
}
