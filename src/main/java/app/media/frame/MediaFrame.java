/*
 * Base for media frames; subclasses report their kind through mediaType using the video or audio
 * constant.
 */
package app.media.frame;

public abstract class MediaFrame {

  public static final int kMediaDataTypeVideo = 0;
  public static final int kMediaDataTypeAudio = 1;

  /**
   * 媒体流类型数据
   *
   * @return int
   */
  public abstract int mediaType();
}
