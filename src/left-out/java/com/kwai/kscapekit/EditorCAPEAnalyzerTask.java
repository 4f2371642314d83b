/*
 * Holds one native CAPE analyzer task by its address and drives it from Java: the constructor
 * validates the temp directory and creates the task, setBenchmarkResult or setEncodeSpeed supplies
 * encode speeds, and run assembles an EncodeAnalyzerConfig and passes it to runNative with a
 * FrameDecoder and an UploadDecisionMaker. onNativeResultCallback receives the results, rewrites
 * encoder type, bitrate and x264 params on the ExportOptions object given to run, and stores stats
 * that the getters return. A zero mNativeTaskAddress marks a task that was never created, and run,
 * cancel, release and setEncodeSpeed then do no native work.
 */
package com.kwai.kscapekit;

import android.text.TextUtils;
import android.util.Pair;

import androidx.annotation.Keep;

import com.kwai.kscapekit.data.CAPEAnalyzeStats;
import com.kwai.kscapekit.data.CAPEBizType;
import com.kwai.kscapekit.data.CAPERunParams;
import com.kwai.kscapekit.data.CAPEStatsUnit;
import com.kwai.kscapekit.data.EncodeAnalyzerConfig;
import com.kwai.kscapekit.data.PrivateEncodeParams;
import com.kwai.kscapekit.data.UploadDecisionStats;
import com.kwai.kscapekit.logger.KSCAPELogger;
import com.kwai.video.editorsdk2.EditorSdk2Utils;
import com.kwai.video.editorsdk2.benchmark.BenchmarkEncodeResult;
import com.kwai.video.editorsdk2.benchmark.BenchmarkResult;
import com.kwai.video.editorsdk2.benchmark.BenchmarkSizeResult;
import com.kwai.video.editorsdk2.decoder.FrameDecoder;
import com.kwai.video.editorsdk2.model.nano.EditorSdk2;

import java.io.File;
import java.io.IOException;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

@Keep
public class EditorCAPEAnalyzerTask {

  private native long newNativeCAPEAnalyzerTask(int bizType,
                                                boolean isTaskSerial,
                                                boolean isDynamicGop,
                                                int mUploadSkipMaxBytes);

  private native void deleteNativeCAPEAnalyzerTask(long nativeTask);
  private native int runNative(long nativeTask,
                               EncodeAnalyzerConfig encodeAnalyzerConfig,
                               FrameDecoder frameDecoder,
                               UploadDecisionMaker uploadDecisionMaker,
                               int runFlag);
  private native void cancelNative(long nativeTask);
  private native void setEncodeSpeedNative(long nativeTask,
                                           boolean isSupportEncode, double swSpeed, double hwSpeed);


  public static final String TAG = "capekit-EditorCAPEAnalyzerTask";
  /**
   * Zero means no native task; it is assigned only at the end of a constructor that passed every
   * check.
   */
  public volatile long mNativeTaskAddress = 0;
  public final Object mLock = new Object();
  public BenchmarkResult mBenchmarkResult = null;
  /**
   * Once true, run stops deriving speeds from mBenchmarkResult; it is set by setEncodeSpeed or by
   * run itself.
   */
  public boolean mIsSpeedSet = false;
  /**
   * The same object as the last run's runParams.exportOptions, so edits made by the callback land
   * in the caller's options.
   */
  public EditorSdk2.ExportOptions mExportOptions = null;
  public boolean mSkipTranscode = false;
  public String mTempPath;
  public String mSessionId;
  /**
   * A positive value also makes skipTranscodeCode true whenever run is not asked to judge skipping
   * itself.
   */
  public int mUploadSkipMaxBytes = 0;
  public CAPEStatsUnit capeStatsUnit = new CAPEStatsUnit();
  // benchmark 分辨率档位
  public static final int EXPORT_WIDTH_540P = 576;
  public static final int EXPORT_HEIGHT_540P = 1024;

  public static final int EXPORT_WIDTH_720P = 720;
  public static final int EXPORT_HEIGHT_720P = 1280;

  public static final int EXPORT_WIDTH_1080P = 1080;
  public static final int EXPORT_HEIGHT_1080P = 1920;

  public static final int EXPORT_WIDTH_4K = 2160;
  public static final int EXPORT_HEIGHT_4K = 3840;
  // run() 返回值
  public static final int RUN_RESULT_SUC = 0;
  public static final int RUN_RESULT_RUN_ERROR = -1;
  public static final int RUN_RESULT_INIT_ERROR = -2;
  public static final int RUN_RESULT_SPEED_NOT_SET_ERROR = -3;
  public static final int RUN_RESULT_INVALID_RUN_PARAM_ERROR = -4;

  public EditorCAPEAnalyzerTask(CAPEBizType bizType , boolean isTaskSerial,
                                boolean isDynamicGop, int uploadSkipMaxBytes, String tempPath, String sessionId) throws IOException {
    // An empty or null tempPath throws; a missing or non-directory path, or a null bizType, only
    // logs and returns, so mNativeTaskAddress stays 0 and a later run returns
    // RUN_RESULT_INIT_ERROR.
    if(TextUtils.isEmpty(tempPath)){
      throw new IOException("EditorCAPEAnalyzerTask error: tempPath is empty");
    }else{
      File file = new File(tempPath);
      if(!file.exists() || !file.isDirectory()){
        KSCAPELogger.error("new EditorCAPEAnalyzerTask error, file path invalid");
        return;
      }
    }
    if (bizType == null) {
      KSCAPELogger.error("new EditorCAPEAnalyzerTask error, bizType is null");
      return;
    }
    mTempPath = tempPath;
    if(sessionId != null){
      mSessionId = sessionId;
    }else{
      // An empty session id makes run derive one from an MD5 of the project's assets and export
      // size.
      mSessionId = "";
    }

    mUploadSkipMaxBytes = uploadSkipMaxBytes;
    // bizType is passed by ordinal, so reordering the CAPEBizType constants changes the value the
    // native task receives.
    mNativeTaskAddress = newNativeCAPEAnalyzerTask(bizType.ordinal(), isTaskSerial, isDynamicGop, uploadSkipMaxBytes);
  }

  /**
   * Writes into mExportOptions, which only run assigns, so it must follow a run call; bitrate and
   * encoder type replace the caller's settings unconditionally, while the old x264 params are kept
   * when the new value is empty.
   */
  public void onNativeResultCallback(PrivateEncodeParams privateEncodeParams,
                                     CAPEAnalyzeStats analyzeStats,
                                     UploadDecisionStats uploadDecisionStats) {
    KSCAPELogger.info(TAG, "onNativeResultCallback is_use_hw_encoding="
            +privateEncodeParams.is_use_hw_encoding
            +",skip_transcode=" + privateEncodeParams.skip_transcode
            +",hw_encoder_bitrate=" + privateEncodeParams.hw_encoder_bitrate
            +",x264_params=" + privateEncodeParams.x264_params);
    // Encoder type 5 marks hardware and 1 marks software; run reads back the same 5 to set
    // isUseHwEncoding.
    mExportOptions.videoEncoderType = privateEncodeParams.is_use_hw_encoding
            ? 5 : 1;
    mSkipTranscode = privateEncodeParams.skip_transcode;
    mExportOptions.videoBitrate = privateEncodeParams.hw_encoder_bitrate;
    // x264_params
    if (!TextUtils.isEmpty(privateEncodeParams.x264_params)) {
      mExportOptions.x264Params = privateEncodeParams.x264_params;
    } else {
      KSCAPELogger.error(TAG, "onNativeResultCallback, x264_params is null");
    }
    //transmit cape analyze data
    if(analyzeStats != null){
      capeStatsUnit.setCapeAnalyzeStats(analyzeStats);
    }
    if(uploadDecisionStats != null){
      capeStatsUnit.setUploadDecisionStats(uploadDecisionStats);
    }
  }

  public void cancel(CAPERunParams.AnalyzerFlag analyzerFlag) {
    if (mNativeTaskAddress == 0) {
      KSCAPELogger.error("EditorCAPEAnalyzerTask cancel error, mNativeTaskAddress is null");
      return;
    }
    cancelNative(mNativeTaskAddress);
  }

  public void setBenchmarkResult(BenchmarkResult benchmarkResult) {
    mBenchmarkResult = benchmarkResult;
  }

  public void release() {
    if (mNativeTaskAddress == 0) {
      KSCAPELogger.error("EditorCAPEAnalyzerTask release error, mNativeTaskAddress is null");
      return;
    }
    deleteNativeCAPEAnalyzerTask(mNativeTaskAddress);
  }

  public static class SpeedParams {
    /**
     * Both speeds default to 0 and are handed unchanged to setEncodeSpeedNative.
     */
    public double swEncodeSpeed = 0;
    public double mcsEncodeSpeed = 0;
  }

  public void setEncodeSpeed(boolean isSupportEncode, SpeedParams speedParams) {
    // Ignored without a native task or with null params; once it succeeds run no longer takes
    // speeds from a benchmark result, so calling it before run overrides setBenchmarkResult.
    if (mNativeTaskAddress == 0)  {
      return;
    }
    if (speedParams == null) {
      return;
    }
    setEncodeSpeedNative(mNativeTaskAddress, isSupportEncode, speedParams.swEncodeSpeed, speedParams.mcsEncodeSpeed);
    mIsSpeedSet = true;
  }

  // 1: 540p, 2: 720p, 4: 1080p, 8: 4K
  public static int getBenchmarkType(int checkVideoWidth, int checkVideoHeight) {
    int benchmarkType;
    int sampleSize = checkVideoWidth * checkVideoHeight;
    int sample540Size = EXPORT_WIDTH_540P * EXPORT_HEIGHT_540P;
    int sample720Size = EXPORT_WIDTH_720P * EXPORT_HEIGHT_720P;
    int sample1080Size = EXPORT_WIDTH_1080P * EXPORT_HEIGHT_1080P;
    int sample4KSize = EXPORT_WIDTH_4K * EXPORT_HEIGHT_4K;
    // Tiers are chosen by pixel count against each tier's product: 1280x720 (921600) gives 2 and
    // 1080x1350 (1458000) gives 4; anything above the 4K product also maps to 8.
    if (sampleSize <= sample540Size) {
      benchmarkType = 1;
    } else if (sampleSize <= sample720Size) {
      benchmarkType = 2;
    } else if (sampleSize <= sample1080Size) {
      benchmarkType = 4;
    } else if (sampleSize <= sample4KSize) {
      benchmarkType = 8;
    } else {
      benchmarkType = 8;
    }
    return benchmarkType;
  }

  /**
   * Returns null when benchmarkResult is null; otherwise returns whatever the matching tier getter
   * returns, which run still checks for null.
   */
  public static BenchmarkSizeResult getBenchmarkEncodeResultBySize(int checkVideoWidth, int checkVideoHeight, BenchmarkResult benchmarkResult) {
    BenchmarkSizeResult benchmarkSizeResult = null;
    if (benchmarkResult == null) {
      KSCAPELogger.error(TAG, "getBenchmarkEncodeResultBySize benchmarkResult is null");
      return null;
    }
    int benchmarkType = getBenchmarkType(checkVideoWidth, checkVideoHeight);
    if (benchmarkType == 1) {
      benchmarkSizeResult = benchmarkResult.getTest540Result();
    } else if (benchmarkType == 2) {
      benchmarkSizeResult = benchmarkResult.getTest720Result();
    } else if (benchmarkType == 4) {
      benchmarkSizeResult = benchmarkResult.getTest1080Result();
    } else if (benchmarkType == 8) {
      benchmarkSizeResult = benchmarkResult.getTest4KResult();
    } else {
      KSCAPELogger.error(TAG, "getBenchmarkEncodeResultBySize benchmarkType " + benchmarkType + " is invalid");
    }
    return benchmarkSizeResult;
  }

  /**
   * Validates the task and params, fixes encode speeds, builds the config, then returns
   * runNative's code directly; the codes -2, -4 and -3 are returned before any native call.
   */
  public int run(CAPERunParams runParams) {
    if (mNativeTaskAddress == 0)  {
      KSCAPELogger.error("EditorCAPEAnalyzerTask run error, mNativeTaskAddress is null");
      return RUN_RESULT_INIT_ERROR;
    }
    // trackAssets[0] must be non-null because its assetPath becomes sourcePath below.
    if (runParams == null
            ||runParams.exportOptions == null
            || runParams.project == null
            || runParams.capeModelType == null
            || runParams.project.trackAssets == null
            || runParams.project.trackAssets.length == 0
            || runParams.project.trackAssets[0] == null) {
      KSCAPELogger.error("EditorCAPEAnalyzerTask run error, runParams invalid");
      return RUN_RESULT_INVALID_RUN_PARAM_ERROR;
    }
    // Kept so the native result callback can rewrite these same options in place.
    mExportOptions = runParams.exportOptions;

    // This resolution feeds the benchmark tier choice, the config's width and height, the support
    // check and the session id key.
    Pair<Integer, Integer> exportResrulotion = CAPEKitUtils.getExportResulotion(
            runParams.project, runParams.exportOptions, EditorSdk2Utils.PreviewSizeLimitation.PREVIEW_SIZE_LIMITATION_MAX_GL_SIZE);
    // 设置速度
    if (!mIsSpeedSet && mBenchmarkResult != null) {
      BenchmarkSizeResult benchmarkSizeResult = getBenchmarkEncodeResultBySize(exportResrulotion.first, exportResrulotion.second, mBenchmarkResult);
      if (benchmarkSizeResult != null && benchmarkSizeResult.getH264EncodeResult() != null) {
        BenchmarkEncodeResult benchmarkEncodeResult = benchmarkSizeResult.getH264EncodeResult();
        setEncodeSpeedNative(mNativeTaskAddress,
                benchmarkEncodeResult.getMcsEncodeResult().isSupportEncode(),
                benchmarkEncodeResult.getSwEncodeResult().getEncodeSpeed(),
                benchmarkEncodeResult.getMcsEncodeResult().getEncodeSpeed());
        mIsSpeedSet = true;
      } else {
        KSCAPELogger.error(TAG, "getBenchmarkEncodeResultBySize fail skip setEncodeSpeed");
      }
    }

    // Without speeds only runs that skip the upload decision may proceed; RUN_ALL and
    // RUN_UPLOAD_DECISION return -3 here.
    if (!mIsSpeedSet
            && (runParams.runFlag == CAPERunParams.AnalyzerFlag.RUN_ALL
            || runParams.runFlag == CAPERunParams.AnalyzerFlag.RUN_UPLOAD_DECISION)) {
      KSCAPELogger.error(TAG, "speed not set, can not run upload decision");
      return RUN_RESULT_SPEED_NOT_SET_ERROR;
    }

    // 输入一些参数
    EncodeAnalyzerConfig encodeAnalyzerConfig = new EncodeAnalyzerConfig();
    // fps
    encodeAnalyzerConfig.fps = CAPEKitUtils.calcExportFps(runParams.project, runParams.exportOptions);
    // width
    encodeAnalyzerConfig.width = exportResrulotion.first;
    // height
    encodeAnalyzerConfig.height = exportResrulotion.second;
    // NOTE：only remux fmp4 will be this case，now mp4/mov will remux fmp4
    // 是否执行fmp4配置
    encodeAnalyzerConfig.isFmp4 = CAPEKitUtils.shouldExportFmp4(runParams.exportOptions, runParams.exportFilePath);
    // inputOptions x264Params
    encodeAnalyzerConfig.x264Params = runParams.exportOptions.x264Params;
    // inputOptions hw_encoder_bitrate
    encodeAnalyzerConfig.hwAvgBitrate = runParams.exportOptions.videoBitrate;
    // inputOptions is_use_hw_encoding
    encodeAnalyzerConfig.isUseHwEncoding = (runParams.exportOptions.videoEncoderType == 5);
    // duration
    encodeAnalyzerConfig.duration = runParams.project.privateData.computedDuration;
    // gopSize
    encodeAnalyzerConfig.videoGopSize = runParams.exportOptions.videoGopSize;
    // sourcePath
    encodeAnalyzerConfig.sourcePath = runParams.project.trackAssets[0].assetPath;
    // exportPath
    encodeAnalyzerConfig.outputPath = runParams.exportFilePath;
    // 是否支持cape runtime check
    encodeAnalyzerConfig.isCapeSupport = CAPEKitUtils.checkCapeAnalyzerSupport(encodeAnalyzerConfig.width , encodeAnalyzerConfig.height, runParams.project);
    // cape模型类型
    encodeAnalyzerConfig.modelIndex = runParams.capeModelType.ordinal();
    // min_sw_bitrate
    encodeAnalyzerConfig.minSwBitrate = runParams.minSwBitrate;
    // min_hw_bitrate
    encodeAnalyzerConfig.minHwBitrate = runParams.minHwBitrate;

    if(!TextUtils.isEmpty(mTempPath)){
      // A session id is derived only when none was supplied or an earlier hash failed; once set,
      // every later run of this task reuses it, even for another project.
      if(TextUtils.isEmpty(mSessionId)){
        StringBuilder sb = new StringBuilder();
        for (EditorSdk2.TrackAsset trackAsset
                : runParams.project.trackAssets) {
          if (trackAsset == null) {
            continue;
          }
          // The key is path_start_duration_ for each non-null asset, with 0 for a missing
          // clippedRange, followed by width_height_1.
          sb.append(trackAsset.assetPath).append("_")
                  .append(trackAsset.clippedRange == null ? 0 : trackAsset.clippedRange.start).append("_")
                  .append(trackAsset.clippedRange == null ? 0 : trackAsset.clippedRange.duration).append("_");
        }
        sb.append(encodeAnalyzerConfig.width).append("_").append(encodeAnalyzerConfig.height).append("_").append(1);
        try {

          // Create MD5 Hash
          byte bytesOfMessage[] = sb.toString().getBytes();

          MessageDigest md;
          md = MessageDigest.getInstance("md5");

          byte[] thedigest = md.digest(bytesOfMessage);
          // Signum 1 keeps the hex positive; leading zero bits are dropped, so the id can be
          // shorter than 32 hex digits.
          mSessionId =  new BigInteger(1, thedigest).toString(16);
        }catch (NoSuchAlgorithmException e){
          KSCAPELogger.error("generate sessionId fail, md5 not support");
          // Left empty so the next run attempts the hash again.
          mSessionId = "";
        }
      }
      encodeAnalyzerConfig.tempDir = mTempPath;
      encodeAnalyzerConfig.sessionId = mSessionId;
    }
    // With judgeSkipInternal the editor decides, using useWeaver true; otherwise skipping is
    // allowed exactly when mUploadSkipMaxBytes is positive.
    encodeAnalyzerConfig.skipTranscodeCode = runParams.judgeSkipInternal
                                         ? CAPEKitUtils.willTranscodeSkip(runParams.project, runParams.exportOptions, true)
                                         : (mUploadSkipMaxBytes > 0);

    // 模拟解码
    FrameDecoder frameDecoder = new FrameDecoder(encodeAnalyzerConfig.width, encodeAnalyzerConfig.height, 10, runParams.project);

    // 其他参数
    UploadDecisionMaker uploadMaker = new UploadDecisionMaker(mSessionId);
    // runFlag is passed by ordinal, so the AnalyzerFlag constant order is part of the native
    // contract.
    return runNative(mNativeTaskAddress, encodeAnalyzerConfig, frameDecoder, uploadMaker, runParams.runFlag.ordinal());
  }

  public CAPEStatsUnit getCAPEStatsUnit() {
    return capeStatsUnit;
  }

  /**
   * Set by the native callback; false until a run has reported a result.
   */
  public boolean shouldSkipTranscode() {
    return mSkipTranscode;
  }

  /**
   * Null before the first run; afterwards it is the options object passed to run, possibly
   * rewritten by the callback.
   */
  public EditorSdk2.ExportOptions getTargetExportOptions() {
    return mExportOptions;
  }

}
