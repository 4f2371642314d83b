/*
 * Owns one native audio processor through its address: the constructor creates it, release frees
 * it, and finalize calls release as a fallback. The private native methods cover voice effects,
 * voice changing, denoise, source and destination formats, buffer processing and karaoke voice
 * activity detection, and each takes the address as its first argument. The two enums with their
 * option fields record a current choice, which starts at mode0 and VcoNone.
 */
package com.kwai.ksaudioprocesslib;

public class AudioProcessor {
  /**
   * Zero once released; it is written under lock and is volatile, so threads see the reset.
   */
  public volatile long nativeProcessor = 0;
  public final Object lock = new Object();
  public AudioProcessor() {
    synchronized (lock) {
      nativeProcessor = newNativeAudioProcessor();
    }
  }
  private native long newNativeAudioProcessor();
  private native void deleteNativeAudioProcessor(long nativeProcessor);

  /**
   * Frees the native processor. After this call nativeProcessor is 0.
   */
  public void release() {
    synchronized (lock) {
      // Checking and clearing under the lock means repeated or concurrent release calls free the
      // native processor only once.
      if (nativeProcessor != 0) {
        deleteNativeAudioProcessor(nativeProcessor);
        nativeProcessor = 0;
      }
    }
  }

  @Override
  protected void finalize() throws Throwable {
    try {
      // At collection this runs release again, which does nothing after an explicit release;
      // super.finalize runs even if release throws.
      release();
    } finally {
      super.finalize();
    }
  }

  public enum VoiceEffectOption {
    mode0,
    Chorus,
    Classic,
    Pop,
    Heavy,
    Reverb,
    KTV,
    BathRoom,
    Record,
    Studio,
    Stage,
    Concert,
    Light,
    SuperStar,
    Amazing,
    Amazing2,
    OldTimeRadio,
    UserDefine
  }

  /**
   * The native setter takes an int, not the VoiceEffectOption enum.
   */
  private native void setVoiceEffectOptionNative(long nativeProcessor, int voiceEffectOption);
  public VoiceEffectOption voiceEffectOption = VoiceEffectOption.mode0;

  public enum VoiceChangerOption {
    VcoNone,
    VcoEcho,
    VcoThriller,
    VcoRobot,
    VcoLorie,
    VcoUncle,
    VcoDieFat,
    VcoBadBoy,
    VcoXiaoHuangRen,
    VcoHeavyMetal,
    VcoDenon,
    VcoHeavyMechinery,
    VcoPowerCurrent,
    VcoCute
  }
  /**
   * Like the effect setter, this takes an int rather than the VoiceChangerOption enum.
   */
  private native void setVoiceChangerOptionNative(long nativeProcessor, int voiceChangerOption);
  public VoiceChangerOption voiceChangerOption = VoiceChangerOption.VcoNone;

  private native void setDenoiseLevelNative(long nativeProcessor, int level);

  private native void setDenoiseEnableNative(long nativeProcessor, boolean denoiseEnable);

  private native void setSrcAudioInfoNative(long nativeProcessor, int channelNumber, int sampleRate,
                                            int bytesPerSample);

  private native void setDstAudioInfoNative(long nativeProcessor, int channelNumber, int sampleRate,
                                            int bytesPerSample);

  private native byte[] processNative(long nativeProcessor, byte[] bytes, boolean isFlush);

  // KaraokeVad:
  private native void nativeInitKaraokeVad(long nativeProcessor, int sample_rate, String model_dir);
  private native void nativeUninitKaraokeVad(long nativeProcessor);
  private native int nativeKaraokeProcessFarByteArray(long nativeProcessor, byte[] pcmShort,
                                                      short frame_size);
  private native int nativeKaraokeProcessFar(long nativeProcessor, short[] pcmShort,
                                             short num_samples);
  private native int nativeKaraokeProcessNearByteArray(long nativeProcessor, byte[] pcmShort,
                                                        short frame_size, boolean enable_manual);
  private native int nativeKaraokeProcessNear(long nativeProcessor, short[] pcmShort,
                                               short frame_size, boolean enable_manual);
  private native int nativeKaraokeVadProcessByteArray(long nativeProcessor, byte[] output_voice,
                                                 byte[] pcmResult, short frame_size, boolean enable_auto_control);
  private native int nativeKaraokeVadProcess(long nativeProcessor, short[] output_voice,
                                                short[] result, short frame_size, boolean enable_auto_control);
  private native int nativeKaraokeRowJump(long nativeProcessor, int num_rows_ahead, long timestamp);
  private native int nativeKaraokeGetResult(long nativeProcessor, int[] result, int length);

  private native void clearBufferNative(long nativeProcessor);

  private native byte[] flushBufferNative(long nativeProcessor);
}
