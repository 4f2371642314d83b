/*
 * Derives export sizes and reads a stored encode benchmark to decide hardware support and encode
 * speeds for an editor export. getExportSize fits a project into a maximum box with even sides,
 * and computePhotoMovieEncodeWH picks that box. getBenchmarkType maps a size to the 720p or 1080p
 * benchmark, checkNullEncodeResult guards the nested result chain, and isHwEncodeSupported and
 * getEncodeSpeed read it. initExportTaskUploadDecisionIfNeeded hands these to an ExportTask along
 * with a preset-choosing callback. The remaining methods gate encode analysis and upload decision
 * on experiments, OS version and project content, and set the frame-rate mode.
 */
package com.velbeno.gifshow.encode;

import android.os.Build;
import android.util.Pair;

import com.ks.ksuploader.KSEncodePreset;
import com.ks.ksuploader.KSSpeedTester;
import com.kuaishou.edit.draft.Workspace;
import com.kwai.video.editorsdk2.EditorSdk2Utils;
import com.kwai.video.editorsdk2.EncodeSpeedProvider;
import com.kwai.video.editorsdk2.ExportTask;
import com.kwai.video.editorsdk2.benchmark.BenchmarkEncodeProfile;
import com.kwai.video.editorsdk2.benchmark.BenchmarkResult;
import com.kwai.video.editorsdk2.model.nano.EditorSdk2;
import com.velbeno.gifshow.edit.previewer.utils.PostEditorSdkUtil;
import com.velbeno.gifshow.postwork.PostPlugin;
import com.velbeno.gifshow.util.GSConfig;
import com.velbeno.gifshow.util.PatternUtil;
import com.velbeno.gifshow.util.PostExperimentUtils;
import com.velbeno.gifshow.util.PostPreferenceUtils;
import com.velbeno.utility.Log;
import com.velbeno.utility.TextUtils;
import com.velbeno.utility.plugin.PluginManager;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

public final class EncodeComputeUtils {

    public static final String TAG = "EncodeComputeUtils";

    public static final String ENCODE_ANALYZE_TAG = "ENCODE_ANALYZE_TAG";

    /**
     * Config values matched ignoring case in initFrameRateMode, mapping to frame-rate modes 1 and
     * 2.
     */
    public static final String CFR = "cfr";
    public static final String VFR1000 = "vfr1000";

    public static final int EXPORT_WIDTH_1080 = 1080;
    public static final int EXPORT_HEIGHT_1080 = 1920;
    public static final int EXPORT_WIDTH_720 = 720;
    public static final int EXPORT_HEIGHT_720 = 1280;
    /**
     * Alignment applied to export sizes, and the only benchmark encode alignment
     * isHwEncodeSupported accepts.
     */
    public static final int PROJECT_WIDTH_ALIGNMENT = 2;

    /**
     * 1,048,576; multiplies decision totalSize values into the byte count passed to
     * KSEncodePreset.
     */
    public static final int MB = 1024 * 1024;

    /**
     * Encoder kind codes: HW selects the benchmark's Mcs result, any other value the software
     * result.
     */
    public static final int SW = 2;
    public static final int HW = 1;

    /**
     * Compared with the computed project duration times 1000 in isEnableEncodeAnalyze.
     */
    public static final int ENCODE_ANALYSIS_DURATION_THRESHOLD = 4000;

    /**
     * Multipliers on the 720x1280 and 1080x1920 pixel counts, giving an accepted export area of
     * 737,280 to 2,488,320 pixels.
     */
    public static final float CAPE_RESOLUTION_LOWER = 0.8f;
    public static final float CAPE_RESOLUTION_UPPER = 1.2f;

    /**
     * Has no members or meta-annotations; it only labels int parameters that take HW or SW.
     */
    public @interface EncodeType {}


    public static boolean isEnablePhotoMovieExport1080P() {
        return false;
    }

    /**
     * KTV multi-picture songs take their limit from the KTV MV encode config, other projects from
     * the GSConfig photo movie size.
     */
    public static Pair<Integer, Integer> computePhotoMovieEncodeWH(EditorSdk2.VideoEditorProject videoEditorProject, @NonNull EncodeInfo encodeInfo) {
        int maxEncodeWidth;
        int maxEncodeHeight;

        if (encodeInfo.isKtvMultiPicSong()) {
            maxEncodeWidth = PostPreferenceUtils.getKtvMvEncodeConfig().getWidth();
            maxEncodeHeight = PostPreferenceUtils.getKtvMvEncodeConfig().getHeight();
        } else {
            maxEncodeWidth = GSConfig.getPhotoMovieWidth();
            maxEncodeHeight = GSConfig.getPhotoMovieHeight();
        }
        //如果有图片动画或者轮播MV 强制宽高为GS或者服务器下发的宽高
        if (videoEditorProject.animatedSubAssets.length > 0 || encodeInfo.isKtvMultiPicSong()) {
            return PostEditorSdkUtil.getExportSizeForceSetProjectOutputDimension(videoEditorProject, maxEncodeWidth, maxEncodeHeight);
        } else {
            if (isEnablePhotoMovieExport1080P()) {
                maxEncodeWidth = 1080;
                maxEncodeHeight = 1920;
            }
            // The project's unlimited resolution is fitted into the limit by getExportSize.
            EditorSdk2.Size projectSize = EditorSdk2Utils.getProjectResolutionUnlimit(videoEditorProject);
            return getExportSize(projectSize.width, projectSize.height, maxEncodeWidth, maxEncodeHeight);
        }
    }

    /**
     * Fits a project into a max box without upscaling, then makes both sides even. Example:
     * 721x1280 with max 1080x1920 gives scale about 1.498, so nothing shrinks; 721 is odd, so
     * width becomes 722 and height (1280*722+720)/721 = 1282, returning 722x1282.
     */
    public static Pair<Integer, Integer> getExportSize(int projectWidth, int projectHeight, int maxEncodeWidth, int maxEncodeHeight) {

        Log.d(TAG, "getExportSize maxWidth: " + maxEncodeWidth + ", maxHeight: " + maxEncodeHeight
                + ", projectWidth: " + projectWidth + ", projectHeight: " + projectHeight);

        Log.d(TAG, "getExportSize projectWidth: " + projectWidth + ", projectHeight: " + projectHeight);
        // The long side is compared with the longer limit and the short side with the shorter, so
        // orientation doesn't matter; e.g. 1440x2560 into 720x1280 gives min(0.5, 0.5) = 0.5 and
        // 720x1280.
        double scale =
                Math.min(Math.max(maxEncodeWidth, maxEncodeHeight) * 1.0 / Math.max(projectWidth, projectHeight),
                        Math.min(maxEncodeWidth, maxEncodeHeight) * 1.0 / Math.min(projectWidth, projectHeight));
        int exportProjectWidth = projectWidth;
        int exportProjectHeight = projectHeight;
        // Only shrinks; width is truncated and height rounded up, so the scaled height never falls
        // below the exact product.
        if (scale < 1.0) {
            exportProjectWidth = (int) (scale * projectWidth);
            exportProjectHeight = (int) (Math.ceil(scale * projectHeight));
        }
        // width is aligned to 2, height follows the project's aspect ratio
        int alignValue = PROJECT_WIDTH_ALIGNMENT;
        if (exportProjectWidth % alignValue != 0) {
            int differenceWidth = alignValue - (exportProjectWidth % alignValue);
            exportProjectWidth += differenceWidth;

            // Integer ceiling division recomputes height from the new width, keeping the project's
            // aspect ratio rounded up.
            exportProjectHeight = (projectHeight * exportProjectWidth + projectWidth - 1) / projectWidth;
        }

        // Adding value % 2 raises an odd positive value by one and leaves an even one unchanged,
        // so both sides come out even.
        int finalProjectWidht = (int) (exportProjectWidth + (exportProjectWidth % alignValue));
        int finalProjectHeight = (int) (exportProjectHeight + (exportProjectHeight % alignValue));

        Log.d(TAG, "getExportSize final project width " + finalProjectWidht +
                ", final project height: " + finalProjectHeight);

        return new Pair<>(finalProjectWidht, finalProjectHeight);
    }

    /**
     * Returns true when any link from the benchmark result down to the chosen encoder's result is
     * null; callers walk that chain only after a false. HW reads the Mcs result, any other type
     * the software result.
     */
    public static boolean checkNullEncodeResult(BenchmarkResult benchmarkResult, int benchmarkType, int encodeType) {
        // benchmark type 2 is the 720p test, anything else the 1080p test
        if (benchmarkType == 2) {
            if (benchmarkResult.getTest720Result() == null) {
                return true;
            } else if (benchmarkResult.getTest720Result().getH264EncodeResult() == null) {
                return true;
            } else if (encodeType == HW ?
                    benchmarkResult.getTest720Result().getH264EncodeResult().getMcsEncodeResult() == null
                    : benchmarkResult.getTest720Result().getH264EncodeResult().getSwEncodeResult() == null) {
                return true;
            } else {
                return false;
            }
        } else {
            if (benchmarkResult.getTest1080Result() == null) {
                return true;
            } else if (benchmarkResult.getTest1080Result().getH264EncodeResult() == null) {
                return true;
            } else if (encodeType == HW ?
                    benchmarkResult.getTest1080Result().getH264EncodeResult().getMcsEncodeResult() == null
                    : benchmarkResult.getTest1080Result().getH264EncodeResult().getSwEncodeResult() == null) {
                return true;
            } else {
                return false;
            }
        }
    }

    /**
     * Needs API 24 (N) or later, a stored benchmark with alignment 2, a non-null hardware result
     * for the size's benchmark type, support reported true and a profile other than BASELINE; each
     * failure returns false with a log line.
     */
    public static boolean isHwEncodeSupported(int projectWidth, int projectHeight) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            Log.i(TAG, "isHwEncodeSupported os version lower N");
            return false;
        }
        BenchmarkResult benchmarkResult = PluginManager.get(PostPlugin.class).getPostWorkManager().getEncodeBenchmark();
        if (benchmarkResult == null) {
            Log.i(TAG, "isHwEncodeSupported no benchmark result");
            return false;
        } else if (benchmarkResult.getEncodeAlignment() != PROJECT_WIDTH_ALIGNMENT) {
            Log.i(TAG, "isHwEncodeSupported encoding alignment isn't 2");
            return false;
        } else {
            boolean isSupportEncode;
            BenchmarkEncodeProfile profile;
            int benchmarkType = getBenchmarkType(projectWidth, projectHeight);
            // Must come before the reads below, which dereference the whole result chain.
            if (checkNullEncodeResult(benchmarkResult, benchmarkType, HW)) {
                return false;
            }
            if (benchmarkType == 2) {
                isSupportEncode = benchmarkResult.getTest720Result().getH264EncodeResult().getMcsEncodeResult().isSupportEncode();
                profile = benchmarkResult.getTest720Result().getH264EncodeResult().getMcsEncodeResult().getEncodeProfile();
                if (!isSupportEncode) {
                    Log.i(TAG, "isHwEncodeSupported 720p hw encoding not support");
                    return false;
                }
                if (profile == BenchmarkEncodeProfile.BASELINE) {
                    Log.i(TAG, "isHwEncodeSupported 720p hw encoding just support baseline profile");
                    return false;
                }
            } else {
                isSupportEncode = benchmarkResult.getTest1080Result().getH264EncodeResult().getMcsEncodeResult().isSupportEncode();
                profile = benchmarkResult.getTest1080Result().getH264EncodeResult().getMcsEncodeResult().getEncodeProfile();
                if (!isSupportEncode) {
                    Log.i(TAG, "isHwEncodeSupported 1080p hw encoding not support");
                    return false;
                }
                if (profile == BenchmarkEncodeProfile.BASELINE) {
                    Log.i(TAG, "isHwEncodeSupported 1080p hw encoding just support baseline profile");
                    return false;
                }
            }
            return true;
        }
    }

    /**
     * 720x1280 is 921,600 pixels, so this checks the 720p hardware result.
     */
    public static boolean is720pHardEncodeSupport(){
        return isHwEncodeSupported(EXPORT_WIDTH_720, EXPORT_HEIGHT_720);
    }

    /**
     * Returns 0 when there is no benchmark or the chosen result chain has a null; otherwise the
     * stored speed for the size's benchmark type and encoder kind.
     */
    public static double getEncodeSpeed(int width, int height, @EncodeType int encodeType) {
        BenchmarkResult encodeBenchmark = PluginManager.get(PostPlugin.class).getPostWorkManager().getEncodeBenchmark();
        double speed = 0f;
        if (encodeBenchmark == null) {
            Log.d(TAG, "getEncodeSpeed no benchmark result");
        } else {
            int benchmarkType = getBenchmarkType(width, height);
            if (checkNullEncodeResult(encodeBenchmark, benchmarkType, encodeType)) {
                return speed;
            }
            if (benchmarkType == 2) {
                if (encodeType == HW) {
                    speed = encodeBenchmark.getTest720Result().getH264EncodeResult().getMcsEncodeResult().getEncodeSpeed();
                } else {
                    speed = encodeBenchmark.getTest720Result().getH264EncodeResult().getSwEncodeResult().getEncodeSpeed();
                }
            } else {
                if (encodeType == HW) {
                    speed = encodeBenchmark.getTest1080Result().getH264EncodeResult().getMcsEncodeResult().getEncodeSpeed();
                } else {
                    speed = encodeBenchmark.getTest1080Result().getH264EncodeResult().getSwEncodeResult().getEncodeSpeed();
                }
            }
        }

        return speed;
    }

    /**
     * Installs two callbacks on the export task: a speed provider that forwards to getEncodeSpeed
     * and isHwEncodeSupported, and an upload decision maker that picks among candidate presets
     * with KSSpeedTester.
     */
    public static void initExportTaskUploadDecisionIfNeeded(EncodeInfo encodeInfo, ExportTask exportTask, @NonNull String speedTesterParam) {
        Log.i(ENCODE_ANALYZE_TAG, "initExportTaskUploadDecisionIfNeeded");
        exportTask.setEncodeSpeedProvider(new EncodeSpeedProvider() {
            @Override
            public double getHwEncodeSpeed(int projectWidth, int projectHeight) {
                double encodeSpeed = EncodeComputeUtils.getEncodeSpeed(projectWidth, projectHeight, HW);
                Log.i(ENCODE_ANALYZE_TAG, "getHwEncodeSpeed width: " + projectWidth + ", height" + projectHeight
                        + ", encodeSpeed: " + encodeSpeed);
                return encodeSpeed;
            }

            @Override
            public double getSwEncodeSpeed(int projectWidth, int projectHeight) {
                double encodeSpeed = EncodeComputeUtils.getEncodeSpeed(projectWidth, projectHeight, SW);
                Log.i(ENCODE_ANALYZE_TAG, "getSwEncodeSpeed width: " + projectWidth + ", height: " + projectHeight
                        + ", encodeSpeed: " + encodeSpeed);
                return encodeSpeed;
            }

            @Override
            public boolean isHwEncodeSupport(int projectWidth, int projectHeight) {
                boolean isHwEncodeSupport = EncodeComputeUtils.isHwEncodeSupported(projectWidth, projectHeight);
                Log.i(ENCODE_ANALYZE_TAG, "isHwEncodeSupport width: " + projectWidth + ", height: " + projectHeight
                        + ", isHwEncodeSupport: " + isHwEncodeSupport);
                return isHwEncodeSupport;
            }
        });

        exportTask.setUploadDecisionMaker((uploadDecisionParamsArray) -> {
            Log.i(ENCODE_ANALYZE_TAG, "getBestIndex, uploadDecisionParams: size: " + uploadDecisionParamsArray.length);
            List<KSEncodePreset> presetList = new ArrayList<>();
            for (EditorSdk2.UploadDecisionParams uploadDecisionParams : uploadDecisionParamsArray) {
                // totalSize is scaled by MB and the times by 1000, each truncated; e.g. encodeTime
                // 2.5 becomes 2500 and totalSize 3.5 becomes 3,670,016.
                presetList.add(new KSEncodePreset(
                        uploadDecisionParams.encodeType,
                        (long) (uploadDecisionParams.totalSize * MB),
                        (int) (uploadDecisionParams.encodeTime * 1000),
                        (int) (uploadDecisionParams.duration * 1000),
                        (int) (uploadDecisionParams.segmentDuration * 1000)));
            }
            int bestIndex = KSSpeedTester.getEncodePreset(presetList, speedTesterParam);
            // When the chosen index is 1 and export options exist, the encoder type on
            // encodeInfo's options is set to 5; the index goes back to the export task either way.
            if (bestIndex == 1) {
                if (encodeInfo.mEncodeParams != null && encodeInfo.mEncodeParams.mExportOptions != null) {
                    encodeInfo.mEncodeParams.mExportOptions.videoEncoderType = 5;
                }
            }
            return bestIndex;
        });
    }

    /**
     * Each check must pass; the first failing one returns false.
     */
    public static boolean isEnableEncodeAnalyze(Workspace workspace, EditorSdk2.VideoEditorProject videoEditorProject, int exportWidth, int exportHeight, boolean isLoadVisionEngineSuccessfully) {
        if (!isLoadVisionEngineSuccessfully) {
            Log.i(TAG, "isEnableEncodeAnalyze visionEngine loaded failed, disable cape");
            return false;
        }
        if (!PostExperimentUtils.isEnableCapeEncodeAndr()) {
            Log.i(TAG, "isEnableEncodeAnalyze ab false");
            return false;
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            Log.i(TAG, "isEnableEncodeAnalyze os version lower LOLLIPOP");
            return false;
        }
        if (workspace == null) {
            Log.i(TAG, "isEnableEncodeAnalyze workspace is null");
            return false;
        }
        if (videoEditorProject == null) {
            Log.i(TAG, "isEnableEncodeAnalyze videoEditorProject is null");
            return false;
        }
        // Only capture and mixed-import sources qualify, and a mixed import must also have at most
        // one track.
        if (workspace.getSource() != Workspace.Source.CAPTURE && workspace.getSource() != Workspace.Source.IMPORT_MIXED) {
            Log.i(TAG, "isEnableEncodeAnalyze source is not capture or import_mixed");
            return false;
        }
        if(workspace.getSource() == Workspace.Source.IMPORT_MIXED && videoEditorProject.trackAssets.length > 1){
            Log.i(TAG, "isEnableEncodeAnalyze source is import mixed, track assets length > 1");
            return false;
        }
        // Any track whose path matches the image pattern disables analysis.
        for(EditorSdk2.TrackAsset trackAsset : videoEditorProject.trackAssets){
            if(PatternUtil.getImagePattern().matcher(trackAsset.assetPath).matches()){
                Log.d(TAG, "isEnableEncodeAnalyze trackAsset contain image");
                return false;
            }
        }
        // E.g. 720x1280 (921,600) passes, while 540x960 (518,400) is below 737,280 and fails.
        if (exportWidth * exportHeight < EXPORT_WIDTH_720 * EXPORT_HEIGHT_720 * CAPE_RESOLUTION_LOWER
                || exportWidth * exportHeight > EXPORT_WIDTH_1080 * EXPORT_HEIGHT_1080 * CAPE_RESOLUTION_UPPER) {
            Log.d(TAG, "isEnableEncodeAnalyze resolution is invalid");
            return false;
        }
        // E.g. a computed duration of 3.5 gives 3500, under 4000, so this returns false without a
        // log line.
        if (EditorSdk2Utils.getComputedDuration(videoEditorProject) * 1000 < ENCODE_ANALYSIS_DURATION_THRESHOLD) {
            return false;
        }
        return true;
    }

    public static boolean isEnableUploadDecision() {
        if (!PostExperimentUtils.isEnableDynamicEncodeTypeAndr()) {
            Log.d(TAG, "isEnableUploadDecision ab false");
            return false;
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            Log.i(TAG, "isEnableUploadDecision os version lower N");
            return false;
        }
        return true;
    }

    /**
     * Only captured, same-frame, follow-shoot or KTV chorus workspaces of video or KTV MV type are
     * changed. An empty configured mode sets 0, "cfr" sets 1 and "vfr1000" sets 2, ignoring case;
     * any other value leaves exportOptions.frameRateMode as it was.
     */
    public static void initFrameRateMode(@NonNull EncodeInfo encodeInfo, @NonNull EditorSdk2.ExportOptions exportOptions) {
        if (encodeInfo.mWorkspace == null) {
            Log.d(TAG, "initFrameRateMode workspace is null, skip");
            return;
        }

        if (!(encodeInfo.mWorkspace.getSource() == Workspace.Source.CAPTURE
                || encodeInfo.mWorkspace.getSource() == Workspace.Source.SAME_FRAME
                || encodeInfo.mWorkspace.getSource() == Workspace.Source.FOLLOW_SHOOT
                || encodeInfo.mWorkspace.getSource() == Workspace.Source.KTV_CHORUS)) {
            Log.d(TAG, "initFrameRateMode is not captured asset, skip");
            return;
        }

        if (!(encodeInfo.mWorkspace.getType() == Workspace.Type.VIDEO
                || encodeInfo.mWorkspace.getType() == Workspace.Type.KTV_MV)) {
            Log.d(TAG, "initFrameRateMode is not video && mv, skip");
            return;
        }
        Log.d(TAG, "initFrameRateMode");
        String frameRateMode = GSConfig.getImportFrameRateMode(true);
        if (TextUtils.isEmpty(frameRateMode)) {
            exportOptions.frameRateMode = 0;
            return;
        }
        if (CFR.equalsIgnoreCase(frameRateMode)) {
            exportOptions.frameRateMode = 1;
        } else if (VFR1000.equalsIgnoreCase(frameRateMode)) {
            exportOptions.frameRateMode = 2;
        }
    }
    /**
     * E.g. 1280x720 is exactly 921,600 and gives 2, while 1920x1080 is 2,073,600 and gives 4; the
     * product is an int and is widened only for the comparison.
     */
    public static int getBenchmarkType(int projectWidth, int projectHeight) {
        int benchmarkType;

        // up to 1280 * 720 pixels uses the 720p benchmark (2), larger the 1080p benchmark (4)
        if (projectWidth * projectHeight <= 921600L) {
            benchmarkType = 2;
        } else {
            benchmarkType = 4;
        }
        return benchmarkType;
    }
}
