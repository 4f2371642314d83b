/*
 * Listens on an injected publisher for beauty config updates and applies them to the video editor
 * project. Each update stores the config and reposts one main-thread task 10 ms later, so a burst
 * of updates leads to one project refresh with the latest config. The task turns the config into a
 * beauty filter parameter, or null for ids of 0 or below, sets it on every track asset and hands
 * the project back to the player view. The publisher and editor contract are filled by
 * EditBeautyVideoProjectPresenterInjector before onBind subscribes; onUnbind drops pending tasks
 * and the subscription.
 */
package com.velbeno.gifshow.v3.editor.prettify.beauty;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.kwai.video.editorsdk2.model.nano.EditorSdk2;
import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.gifshow.edit.previewer.utils.BeautyDraftUtil;
import com.velbeno.gifshow.plugin.impl.prettify.PrettifyPlugin;
import com.velbeno.gifshow.record.model.BeautifyConfig;
import com.velbeno.gifshow.util.RxObservableUtils;
import com.velbeno.gifshow.v3.editor.EditorHelperContract;
import com.velbeno.utility.Log;
import com.velbeno.utility.plugin.PluginManager;

import app.resources.strings.inject.core.BindingCallback;

import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.PublishSubject;

import java.util.HashMap;
import java.util.Map;

/**
 * 编辑器美颜，接收到配置后通知sdk
 */

public class EditBeautyVideoProjectPresenter extends PresenterV2 implements BindingCallback {

    public static final String TAG = "EditBeautyVideoProjectPresenter";

    /**
     * Config intensities are divided by this value, e.g. a soften of 50 becomes 0.5 for the editor
     * SDK.
     */
    public static final float BEAUTY_INTENSITY_UNIT = 100.0f;

    public PublishSubject<BeautifyConfig> mBeautyUpdatePublisher;

    public EditorHelperContract mEditorHelperContract;

    public BeautifyConfig mBeautifyConfig;

    public Disposable mBeautyUpdateObserver;

    public static final int NOTIFY_BEAUTIFY_FILTER_CHANGE_HANDLER_TIME = 10;
    /**
     * Bound to the main looper, so Task reads mBeautifyConfig and updates the player view on the
     * UI thread.
     */
    public Handler mHandler = new Handler(Looper.getMainLooper());

    public Runnable mTask = new Task();

    @Override
    public void onBind() {
        super.onBind();

        // Errors from the publisher are logged through Log.logCrashStackTrace.
        mBeautyUpdateObserver = RxObservableUtils.observe(mBeautyUpdateObserver, v ->
                mBeautyUpdatePublisher.subscribe(this::onBeautifyConfigUpdate, Log::logCrashStackTrace));
    }

    private void onBeautifyConfigUpdate(@NonNull BeautifyConfig config) {
        Log.d(TAG, "onBeautifyConfigUpdate config: " + config.toString());
        mBeautifyConfig = config;
        // Removing before posting debounces updates: updates at 0, 4 and 8 ms produce a single run
        // at about 18 ms with the last config.
        mHandler.removeCallbacks(mTask);
        mHandler.postDelayed(mTask, NOTIFY_BEAUTIFY_FILTER_CHANGE_HANDLER_TIME);
    }

    @Override
    public void onUnbind() {
        super.onUnbind();
        // A null token removes every pending callback and message on this handler, including a
        // queued Task.
        mHandler.removeCallbacksAndMessages(null);
        mBeautyUpdateObserver.dispose();
    }

    @Override
    public Object getObjectByTag(String tag) {
        // Only the tag "injector" yields an object; every other tag returns null.
        if (tag.equals("injector")) {
            return new EditBeautyVideoProjectPresenterInjector();
        }
        return null;
    }

    @Override
    public Map<Class, Object> getObjectsByTag(String tag) {
        Map<Class, Object> objects = new HashMap<>();
        if (tag.equals("injector")) {
            objects.put(EditBeautyVideoProjectPresenter.class, new EditBeautyVideoProjectPresenterInjector());
        } else {
            // Other tags still return a map, with the presenter class mapped to null.
            objects.put(EditBeautyVideoProjectPresenter.class, null);
        }
        return objects;
    }

    private class Task implements Runnable {
        @Override
        public void run() {
            // Clears any further pending post of this task before applying the config.
            mHandler.removeCallbacks(this);
            EditorSdk2.VideoEditorProject project =
                    mEditorHelperContract != null ? mEditorHelperContract.getVideoEditProject() : null;
            // Skips the update when the project, its track list or the player view is missing; the
            // stored config waits for the next update.
            if (project == null || project.trackAssets == null || mEditorHelperContract.getVideoSDKPlayerView() == null) {
                return;
            }

            EditorSdk2.WesterosBeautyFilterParam beautyFilterParam = null;
            // An id of 0 or below leaves the parameter null, which removes beauty from every
            // track.
            if (mBeautifyConfig.mId > 0) {
                beautyFilterParam = new EditorSdk2.WesterosBeautyFilterParam();
                // The beauty version comes from the prettify plugin, not from the config.
                beautyFilterParam.beautifyVersion = PluginManager.get(PrettifyPlugin.class).getPostBeautyVersion().getNumber();
                beautyFilterParam.softenIntensity = convertToSdkValue(mBeautifyConfig.mSmoothSkinConfig.mSoften);
                beautyFilterParam.brightIntensity = convertToSdkValue(mBeautifyConfig.mSmoothSkinConfig.mBright);
                beautyFilterParam.eyeBagRemoveIntensity = convertToSdkValue(mBeautifyConfig.mSmoothSkinConfig.mEyeBag);
                beautyFilterParam.eyeBrightenIntensity = convertToSdkValue(mBeautifyConfig.mSmoothSkinConfig.mEyeBrighten);
                beautyFilterParam.wrinkleRemoveIntensity = convertToSdkValue(mBeautifyConfig.mSmoothSkinConfig.mWrinkle);
                beautyFilterParam.teethBrightenIntensity = convertToSdkValue(mBeautifyConfig.mSmoothSkinConfig.mTeethBrighten);
                beautyFilterParam.beautifyLipsIntensity = convertToSdkValue(mBeautifyConfig.mSmoothSkinConfig.mBeautifyLips);
                beautyFilterParam.noseShadowIntensity = convertToSdkValue(mBeautifyConfig.mSmoothSkinConfig.mNoseShadow);
                beautyFilterParam.clarityIntensity = convertToSdkValue(mBeautifyConfig.mSmoothSkinConfig.mClarity);
                // The stereo value feeds the SDK's face shadow intensity.
                beautyFilterParam.faceShadowIntensity = convertToSdkValue(mBeautifyConfig.mSmoothSkinConfig.mStereo);
                beautyFilterParam.deformParams = BeautyDraftUtil.convertToSDKDeformParamMaps(mBeautifyConfig);
            }

            // Each track asset gets the same parameter object, so beauty is uniform across the
            // project.
            for (EditorSdk2.TrackAsset trackAsset : project.trackAssets) {
                trackAsset.westerosBeautyFilterParam = beautyFilterParam;
            }
            //实时刷新
            mEditorHelperContract.getVideoSDKPlayerView().setVideoProject(project);
            Log.i(TAG, "update project...");
        }
    }

    private float convertToSdkValue(float value) {
        return value / BEAUTY_INTENSITY_UNIT;
    }
}
