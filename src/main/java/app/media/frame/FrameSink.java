package app.media.frame;

/**
 * 媒体流数据接收者
 */
public interface FrameSink {
  /**
   * 数据处理
   *
   * @param frame 音视频数据
   */
  void onFrame(MediaFrame frame);
}
