package com.velbeno.gifshow.camera.record.prettify.beauty;

import androidx.annotation.NonNull;

import com.velbeno.gifshow.camera.record.base.CameraController;
import com.velbeno.gifshow.camera.record.base.CurrentStatus;
import com.velbeno.gifshow.melrivan.ICamera;
import com.velbeno.gifshow.melrivan.evdelia.Effects;
import com.velbeno.gifshow.melrivan.recorder.RecordInfo;
import com.velbeno.gifshow.model.PrettyGuideInfo;
import com.velbeno.gifshow.plugin.impl.prettify.PrettifyPlugin;
import com.velbeno.gifshow.plugin.impl.record.CameraPageType;
import com.velbeno.gifshow.prettify.IPrettifyCallback;
import com.velbeno.gifshow.prettify.IPrettifyController;
import com.velbeno.gifshow.prettify.base.interfaces.IPrettifyLifecycleListener;
import com.velbeno.gifshow.prettify.base.options.BeautyOption;
import com.velbeno.gifshow.prettify.base.options.OptionConstant;
import com.velbeno.gifshow.prettify.base.options.PrettifyOption;
import com.velbeno.gifshow.prettify.beauty.BeautyFilterItem;
import com.velbeno.gifshow.prettify.beauty.RecordBeautyRepo;
import com.velbeno.gifshow.prettify.beauty.interfaces.DefaultBeautyEventListener;
import com.velbeno.gifshow.prettify.beauty.repo.BeautyDataManager;
import com.velbeno.gifshow.record.event.PanelShowEvent;
import com.velbeno.gifshow.record.model.BeautifyConfig;
import com.velbeno.gifshow.recycler.fragment.BaseFragment;
import com.velbeno.gifshow.util.resource.BaseCategory;
import com.velbeno.utility.Log;
import com.velbeno.utility.plugin.PluginManager;

import app.gson.config.GsonHolder;

import base.sdk.proto.photo.meta.ActionHost;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * The camera page's beauty: it keeps the beauty config in use (the last one chosen, from the
 * record beauty store), puts it on the camera's effects, fills the beauty panel's option with it
 * and takes the panel's choices back, and writes the config into the record for the edit page.
 */
public class BeautifyController extends CameraController implements IPrettifyController, IPrettifyLifecycleListener {

    public static final String TAG = "BeautifyController";

    /** The prettify guide tabs of the beauty panel: its category list and a category's items. */
    public static final int GUIDE_TAB_CATEGORY = 1;
    public static final int GUIDE_TAB_ITEM = 2;

    public final IPrettifyCallback mPrettifyCallback;
    public final RecordBeautyRepo mBeautyRepo = new RecordBeautyRepo();
    /** Read from the store when first needed. */
    public BeautyDataManager mBeautyDataManager;
    /** The config on the camera; null until the camera is handed on. */
    public BeautifyConfig mBeautifyConfig;

    /** The panel's choices: each one becomes the config in use and the stored last config. */
    public final DefaultBeautyEventListener mBeautyEventListener = new DefaultBeautyEventListener() {
        @Override
        public void onCategorySelect(@NonNull BeautifyConfig config) {
            onBeautifyConfigChanged(config);
            super.onCategorySelect(config);
        }

        @Override
        public void onItemSelect(@NonNull BeautifyConfig config, @NonNull BeautyFilterItem item) {
            onBeautifyConfigChanged(config);
            super.onItemSelect(config, item);
        }

        @Override
        public void onItemIntensityChanged(@NonNull BeautifyConfig config) {
            onBeautifyConfigChanged(config);
            super.onItemIntensityChanged(config);
        }

        @Override
        public void onCategoryReSelect(@NonNull BeautifyConfig config) {
            onBeautifyConfigChanged(config);
            super.onCategoryReSelect(config);
        }

        @Override
        public void onBackClick(@NonNull BeautifyConfig config) {
            onBeautifyConfigChanged(config);
            super.onBackClick(config);
        }
    };

    public BeautifyController(@NonNull CameraPageType pageType, @NonNull BaseFragment fragment,
            IPrettifyCallback prettifyCallback) {
        super(pageType, fragment);
        mPrettifyCallback = prettifyCallback;
    }

    /** True where the page may have beauty (every camera page has it). */
    public static boolean isFeatureDisabledStaticly() {
        return true;
    }

    public BeautyDataManager getBeautyDataManager() {
        if (mBeautyDataManager == null) {
            mBeautyDataManager = new BeautyDataManager(mBeautyRepo);
        }
        return mBeautyDataManager;
    }

    @Override
    public void setCameraHelper(@NonNull ICamera cameraHelper) {
        super.setCameraHelper(cameraHelper);
        mBeautifyConfig = getBeautyDataManager().getLastBeautyConfig();
        applyBeautify();
    }

    /** Puts the config in use on the camera and refreshes the prettify button. */
    public void applyBeautify() {
        if (mImageHelper != null && !isFeatureDisableDynamicly()) {
            mImageHelper.setBeautify(new Effects.BeautifyEffect(mBeautifyConfig, false));
        }
        if (mPrettifyCallback != null) {
            mPrettifyCallback.updatePrettifyBtn();
        }
    }

    public void onBeautifyConfigChanged(BeautifyConfig config) {
        Log.i(TAG, "onBeautifyConfigChanged " + (config == null ? -1 : config.mId));
        mBeautifyConfig = config;
        getBeautyDataManager().setLastBeautyConfig(config);
        applyBeautify();
    }

    @Override
    public void fillCurrentStatus(CurrentStatus currentStatus) {
        super.fillCurrentStatus(currentStatus);
        currentStatus.mBeautifyConfig = isFeatureDisableDynamicly() ? null : mBeautifyConfig;
    }

    @Override
    public List<BaseCategory> getResourceCategories() {
        return null;
    }

    /** The beauty panel takes the guides to its category list and to a category's items. */
    @Override
    public boolean handlePrettifyGuideInfo(PrettyGuideInfo prettyGuideInfo) {
        return prettyGuideInfo != null
                && (prettyGuideInfo.mTabId == GUIDE_TAB_CATEGORY || prettyGuideInfo.mTabId == GUIDE_TAB_ITEM);
    }

    @Override
    public void handlePrettifyOption(PrettifyOption prettifyOption) {
        if (isFeatureDisableDynamicly()) {
            return;
        }
        prettifyOption.getFragmentOption().getSubFeatures().add(OptionConstant.SubFeature.BEAUTY);
        BeautyOption beautyOption = prettifyOption.getBeautyOption();
        beautyOption.setLastBeautyConfig(mBeautifyConfig);
        beautyOption.setBeautyVersionType(PluginManager.get(PrettifyPlugin.class).getPostBeautyVersion());
        beautyOption.setIBeautyConfigRepo(mBeautyRepo);
        beautyOption.setIBeautyEventListener(mBeautyEventListener);
        beautyOption.setIPrettifyLifecycleListener(this);
    }

    /** A magic face that brings its own beauty turns the user's off. */
    @Override
    public boolean isFeatureDisableDynamicly() {
        return mImageHelper != null && mImageHelper.isCustomBeautifyDisabled();
    }

    @Override
    public boolean isFeatureSelected() {
        return !isFeatureDisableDynamicly() && mBeautifyConfig != null && mBeautifyConfig.mId > 0;
    }

    @Override
    public boolean isResourceExist() {
        return true;
    }

    @Override
    public void onResourceDownloaded(BaseCategory baseCategory) {
    }

    @Override
    public void onPFragmentCreateView() {
        EventBus.getDefault().post(new PanelShowEvent(mPageType, PanelShowEvent.PanelType.BEAUTIFY, mActivity, true));
    }

    @Override
    public void onPFragmentDestroyView() {
        EventBus.getDefault().post(new PanelShowEvent(mPageType, PanelShowEvent.PanelType.BEAUTIFY, mActivity, false));
    }

    /**
     * Writes a restored recording's beauty into the record: the config (none for a negative id)
     * and whether beauty was recorded (a config with id > 0 or any segment's beauty).
     */
    public void setRecordInfoData(RecordInfo recordInfo, BeautifyConfig beautifyConfig, List<ActionHost> beauties) {
        if (recordInfo == null) {
            return;
        }
        boolean hasBeauties = beauties != null && !beauties.isEmpty();
        if (beautifyConfig == null && !hasBeauties) {
            return;
        }
        BeautifyConfig config = beautifyConfig != null && beautifyConfig.mId >= 0 ? beautifyConfig : null;
        recordInfo.mVideoContext.setBeautifyConfig(GsonHolder.AbTestJsonConverter.toJson(config));
        recordInfo.mVideoContext.setRecordBeauty((beautifyConfig != null && beautifyConfig.mId > 0) || hasBeauties);
    }
}
