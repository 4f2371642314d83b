/*
 * Implements PrettifyPlugin by choosing the beauty version from the device GPU score and a saved
 * device preference. It caches both decisions in static fields for the life of the process. It
 * also sums dimension resources to give the bottom panel height, forwards guide requests to the
 * shared API service, and logs a failed capture.
 */
package com.velbeno.gifshow.prettify.v4.prettify;

import com.kwai.video.westeros.GPUPerformance;
import com.kwai.video.westeros.models.BeautifyVersion;
import com.velbeno.gifshow.model.response.PrettyGuideResponse;
import com.velbeno.gifshow.plugin.impl.prettify.BeautifyVersionType;
import com.velbeno.gifshow.plugin.impl.prettify.PrettifyPlugin;
import com.velbeno.gifshow.plugin.prettify.R;
import com.velbeno.gifshow.prettify.beauty.BeautifyLogger;
import com.velbeno.gifshow.prettify.v4.magic.filter.PrettifyConfigView;
import com.velbeno.gifshow.util.CommonUtil;
import com.velbeno.retrofit.model.Response;
import com.velbeno.utility.Log;

import app.beauty.prefs.BeautyPrefs;

import io.reactivex.Observable;

public class PrettifyPluginImpl implements PrettifyPlugin {

    public static final String TAG = "PrettifyPluginImpl";
    /**
     * A null value means the result has not been computed yet; once set, the value is reused until
     * the process restarts.
     */
    public static Boolean sIsBeautyDownGradeMode = null;
    public static Boolean sIsLowPerf = null;
    public static final int ERROR_CODE_SAVE_EXIF_ERROR = 6;

    /**
     * Every GPU level other than best, high and medium counts as low performance, and the result
     * is computed once and cached.
     */
    private boolean isLowPerf() {
        if (sIsLowPerf != null) {
            return sIsLowPerf;
        }
        GPUPerformance.Level level = GPUPerformance.convertScoreToLevel(GPUPerformance.getDeviceGPUScore());
        Log.d(TAG, "Level is " + level);
        sIsLowPerf = level != GPUPerformance.Level.best
                && level != GPUPerformance.Level.high
                && level != GPUPerformance.Level.medium;
        return sIsLowPerf;
    }

    @Override
    public boolean isBeautyDownGradeMode() {
        if (sIsBeautyDownGradeMode != null) {
            return sIsBeautyDownGradeMode;
        }
        if (BeautyPrefs.isBeautyV4EnabledByDevice()) {
            Log.i(TAG, "EnableBeautyV4ByDevice isBeautyDownGradeMode" + false);
            sIsBeautyDownGradeMode = false;
        } else {
            sIsBeautyDownGradeMode = isLowPerf();
            Log.i(TAG, "isBeautyDownGradeMode" + sIsBeautyDownGradeMode);
        }
        return sIsBeautyDownGradeMode;
    }

    private BeautifyVersion getBeautifyV4OrDowngrade() {
        return isBeautyDownGradeMode() ? BeautifyVersion.kBeautifyVersion4_Downgrade : BeautifyVersion.kBeautifyVersion4;
    }

    @Override
    public BeautifyVersionType getLiveBeautyVersion() {
        // Live ignores the device preference and checks only the GPU level, so live can be
        // downgraded while post-capture is not.
        return new BeautifyVersionType(isLowPerf() ? BeautifyVersion.kBeautifyVersion4_Downgrade : BeautifyVersion.kBeautifyVersion4);
    }

    @Override
    public BeautifyVersionType getPostBeautyVersion() {
        return new BeautifyVersionType(getBeautifyV4OrDowngrade());
    }

    @Override
    public int getBottomViewHeight(boolean hasSeekbar) {
        // A zero sSeekbarHeight is handled like having no seek bar, which gives the same sum the
        // other branch would.
        if (!hasSeekbar || PrettifyConfigView.sSeekbarHeight == 0) {
            return CommonUtil.dimen(R.dimen.prettify_list_height_new_ui)
                    + CommonUtil.dimen(R.dimen.prettify_tab_container_height);
        }
        return CommonUtil.dimen(R.dimen.prettify_list_height_new_ui)
                + CommonUtil.dimen(R.dimen.prettify_tab_container_height)
                + PrettifyConfigView.sSeekbarHeight;
    }

    @Override
    public Observable<Response<PrettyGuideResponse>> getPrettyGuideInfo(PrettyGuideType guideTrigger) {
        // Sends the enum's mValue as the form field "entrance".
        return PrettifyDataManager.getApiService().getPrettyGuide(guideTrigger.mValue);
    }

    @Override
    public boolean isAvailable() {
        return true;
    }

    @Override
    public void logOnCaptureFinish() {
        // Records a failed, non-recording capture with error code 6.
        BeautifyLogger.onCaptureFinish(new BeautifyLogger.CaptureInfo().setRecord(false).setSuccess(false)
                .setErrorCode(ERROR_CODE_SAVE_EXIF_ERROR));
    }
}
