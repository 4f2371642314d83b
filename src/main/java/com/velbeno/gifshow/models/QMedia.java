package com.velbeno.gifshow.models;

import androidx.annotation.IntDef;

import com.velbeno.gifshow.album.vm.viewdata.ISelectableData;

import java.io.File;
import java.io.Serializable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * One picture or video of the phone's album, with how the user clipped and framed it for export.
 */
public class QMedia implements Serializable, ISelectableData {

  private static final long serialVersionUID = 1L;

  /** type: 0 a picture, 1 a video, 2 a video made from pictures. */
  @IntDef({0, 1, 2})
  @Retention(RetentionPolicy.SOURCE)
  public @interface MediaType {
  }

  public long id;
  public String path;
  public long duration;
  public long created;
  /** The file's size in bytes, as the media store gives it. */
  public long size;
  @MediaType
  public int type;

  public long mModified;
  public String mAlbum;
  public int mWidth;
  public int mHeight;
  public float mRatio;
  public File mThumbnailFile;

  // Clip and frame chosen for export.
  public long mClipStart;
  public long mClipDuration;
  public float mExportPositionX = 0.5f;
  public float mExportPositionY = 0.5f;
  public String mExportFilePath;

  public QMedia(long id, String path, long duration, long created, int type) {
    this.id = id;
    this.path = path;
    this.duration = duration;
    this.created = created;
    this.type = type;
    mClipDuration = duration;
  }

  /** A media store row: size in bytes, created and modified times as the store gives them. */
  public QMedia(long id, String path, long duration, long size, long created, long modified,
      int type) {
    this(id, path, duration, created, type);
    this.size = size;
    this.mModified = modified;
  }

  @Override
  public String getPath() {
    return path;
  }

  @Override
  public long getDuration() {
    return duration;
  }

  @Override
  public long getClipDuration() {
    return mClipDuration;
  }

  @Override
  public void setClipDuration(long clipDuration) {
    mClipDuration = clipDuration;
  }

  @Override
  public boolean isImage() {
    return type == 0;
  }

  @Override
  public boolean isVideo() {
    return type == 1 || type == 2;
  }

  @Override
  public long getSize() {
    return size;
  }

  /** The kind named in log events: "photo" for a picture, else "video". */
  @Override
  public String getTypeLoggerStr() {
    return isImage() ? "photo" : "video";
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof QMedia)) {
      return false;
    }
    QMedia other = (QMedia) o;
    return id == other.id && type == other.type
        && (path == null ? other.path == null : path.equals(other.path));
  }

  @Override
  public int hashCode() {
    return (int) (id ^ (id >>> 32)) * 31 + (path == null ? 0 : path.hashCode());
  }
}
