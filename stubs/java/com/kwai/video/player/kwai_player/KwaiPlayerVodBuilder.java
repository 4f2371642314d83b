// Stands in for the video player SDK's on-demand player builder (a native player, not to be had
// here): the settings the app's player setup and players make, kept by name.
package com.kwai.video.player.kwai_player;

import android.content.Context;

/**
 * Each setter only records its value by name, and a two-value setter records two names. The
 * inherited build() makes a KsMediaPlayer without passing any of them on, so none of these
 * settings changes playback.
 */
public class KwaiPlayerVodBuilder extends KwaiPlayerBaseBuilder {

  public KwaiPlayerVodBuilder(Context context) {
    super(context);
  }

  public void setEnableModifyBlock(boolean enable) {
    mOptions.put("enableModifyBlock", enable);
  }

  public void enableAvSyncOpt(boolean enable) {
    mOptions.put("avSyncOpt", enable);
  }

  public void enableAvSyncOpt2(boolean enable) {
    mOptions.put("avSyncOpt2", enable);
  }

  public void enableEglReleaseOnVout(boolean enable) {
    mOptions.put("eglReleaseOnVout", enable);
  }

  public void setHevcDcoderName(String name) {
    mOptions.put("hevcDecoderName", name);
  }

  public void setKs265DecExtraParams(String params) {
    mOptions.put("ks265DecExtraParams", params);
  }

  public void setEnableAudioGain(boolean enable, int level) {
    mOptions.put("enableAudioGain", enable);
    mOptions.put("audioGainLevel", level);
  }

  public void setEnableCacheSeek(boolean enable) {
    mOptions.put("enableCacheSeek", enable);
  }

  public void setEnableAccurateSeek(boolean enable) {
    mOptions.put("enableAccurateSeek", enable);
  }

  public void setMaxBufferTimeMs(int ms) {
    mOptions.put("maxBufferTimeMs", ms);
  }

  public void setLibKwaivppBits(int bits) {
    mOptions.put("kwaivppBits", bits);
  }

  public void setPostprocessOpt(boolean enable) {
    mOptions.put("postprocessOpt", enable);
  }

  public void setLibKwaivppLimitFpsMaxInput(float fps) {
    mOptions.put("kwaivppLimitFpsMaxInput", fps);
  }

  public void setUseMediaCodecOesSurface(boolean use) {
    mOptions.put("useMediaCodecOesSurface", use);
  }

  public void setUseVppFrc(boolean use) {
    mOptions.put("useVppFrc", use);
  }

  public void setFFmpegSocketRecvBufferSize(int size) {
    mOptions.put("socketRecvBufferSize", size);
  }

  public void setFFmpegSocketSendBufferSize(int size) {
    mOptions.put("socketSendBufferSize", size);
  }

  public void setFadeinEndTimeMs(int ms) {
    mOptions.put("fadeinEndTimeMs", ms);
  }

  public void setVodManifestMaxResolution(int resolution) {
    mOptions.put("vodManifestMaxResolution", resolution);
  }

  public void setPreLoadDurationMs(int type, long ms) {
    mOptions.put("preLoadType", type);
    mOptions.put("preLoadDurationMs", ms);
  }

  public void setStartPlayBlockBufferMs(int bufferMs, int blockMs) {
    mOptions.put("startPlayBufferMs", bufferMs);
    mOptions.put("startPlayBlockMs", blockMs);
  }

  public void setMaxBufferStrategy(int strategy) {
    mOptions.put("maxBufferStrategy", strategy);
  }

  public void setMaxBufferTimeBspMs(int ms) {
    mOptions.put("maxBufferTimeBspMs", ms);
  }

  public void setDccAlgorithm(boolean enable) {
    mOptions.put("dccAlgorithm", enable);
  }

  public void setDccAlgMBTh_10(int threshold) {
    mOptions.put("dccAlgMBTh10", threshold);
  }

  public void setDccAlgPreReadMs(int ms) {
    mOptions.put("dccAlgPreReadMs", ms);
  }

  public void setUseNatvieCache(boolean use) {
    mOptions.put("useNativeCache", use);
  }

  public void setCacheKey(String key) {
    mOptions.put("cacheKey", key);
  }
}
