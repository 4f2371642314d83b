/*
 * Holds the settings for one recording, filled in by the caller and read by a RecorderControl at
 * start. Only path and overwrite come through the constructor. The rest have defaults (speed 1,
 * frame rate 0, no audio, duration 0, default mode, not mirrored, orientation 0, quality 0), and
 * their setters store values without checks. Of these fields, AndroidMediaRecorder reads only the
 * path.
 */
package app.media.recorder;

import com.kwai.camerasdk.models.RecordMode;

public class RecordOptions {

  /**
   * 录制路径
   */
  public String path;

  /**
   * Has no setter, so it is fixed at construction unless the public field is assigned.
   */
  public boolean overwrite;
  /**
   * 速度
   */
  public float speed = 1;
  /**
   * 帧率
   */
  public int frameRate = 0;
  /**
   * 是否录制音频
   */
  public boolean audioEnabled = false;
  /**
   * 时长
   */
  public long duration = 0;
  /**
   * 模式
   */
  public RecordMode recordMode = RecordMode.kDefault;
  /**
   * 是否镜像
   */
  public boolean mirrored = false;
  /**
   * 方向
   */
  public int orientation = 0;
  /**
   * 质量
   */
  public int quality = 0;

  public RecordOptions(String path, boolean overwrite) {
    this.path = path;
    this.overwrite = overwrite;
  }

  /**
   * The value is stored as given; for example, 0 or a negative speed is not rejected.
   */
  public void setSpeed(float speed) {
    this.speed = speed;
  }

  public void setFrameRate(int frameRate) {
    this.frameRate = frameRate;
  }

  public RecordMode getRecordMode() {
    return recordMode;
  }

  public int getFrameRate() {
    return frameRate;
  }

  public int getOrientation() {
    return orientation;
  }

  public float getSpeed() {
    return speed;
  }

  public long getDuration() {
    return duration;
  }

  /**
   * With no setter, this stays false unless the public field is written directly.
   */
  public boolean isMirrored() {
    return mirrored;
  }

  public boolean isAudioEnabled() {
    return audioEnabled;
  }

  public boolean isOverwrite() {
    return overwrite;
  }

  public void setAudioEnabled(boolean audioEnabled) {
    this.audioEnabled = audioEnabled;
  }

  public String getPath() {
    return path;
  }

  public void setOrientation(int orientation) {
    this.orientation = orientation;
  }

  public void setDuration(long duration) {
    this.duration = duration;
  }

  public void setRecordMode(RecordMode recordMode) {
    this.recordMode = recordMode;
  }

  public void setQuality(int quality) {
    this.quality = quality;
  }

  public int getQuality() {
    return this.quality;
  }
}
