package com.velbeno.gifshow.models;

import java.io.Serializable;

/**
 * One folder of the phone's album: the media whose file sits directly in {@link #getPath()}. An empty
 * path is the album of all media.
 */
public class QAlbum implements Serializable {

  private static final long serialVersionUID = 1L;

  private String mName;
  private String mPath;
  private String mCoverPath;
  private int mCount;

  public QAlbum(String name, String path, String coverPath, int count) {
    mName = name;
    mPath = path;
    mCoverPath = coverPath;
    mCount = count;
  }

  public String getName() {
    return mName;
  }

  public void setName(String name) {
    mName = name;
  }

  public String getPath() {
    return mPath;
  }

  public void setPath(String path) {
    mPath = path;
  }

  /** The path of the newest media of the album, shown as its cover. */
  public String getCoverPath() {
    return mCoverPath;
  }

  public void setCoverPath(String coverPath) {
    mCoverPath = coverPath;
  }

  public int getCount() {
    return mCount;
  }

  public void setCount(int count) {
    mCount = count;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof QAlbum)) {
      return false;
    }
    QAlbum other = (QAlbum) o;
    return mPath == null ? other.mPath == null : mPath.equals(other.mPath);
  }

  @Override
  public int hashCode() {
    return mPath == null ? 0 : mPath.hashCode();
  }

  @Override
  public String toString() {
    return "QAlbum(" + mName + ", " + mPath + ", " + mCount + ")";
  }
}
