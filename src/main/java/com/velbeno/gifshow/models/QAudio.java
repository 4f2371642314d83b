package com.velbeno.gifshow.models;

import java.io.Serializable;

/**
 * One audio file of the phone's media store, as the album's audio list and the music upload read it.
 */
public class QAudio implements Serializable {

  private static final long serialVersionUID = 1L;

  public int mId;
  public String mPath;
  public long mDuration;
  public long mCreated;
  public String mName;
  public String mAuthor;
  public long mSize;
  public String mAlbum;

  public QAudio(int id, String path, long duration, long created, String name, String author,
      long size, String album) {
    mId = id;
    mPath = path;
    mDuration = duration;
    mCreated = created;
    mName = name;
    mAuthor = author;
    mSize = size;
    mAlbum = album;
  }

  /** Two entries of one file (the internal and the external volume list it twice) are the same audio. */
  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof QAudio)) {
      return false;
    }
    QAudio other = (QAudio) o;
    return mPath == null ? other.mPath == null : mPath.equals(other.mPath);
  }

  @Override
  public int hashCode() {
    return mPath == null ? 0 : mPath.hashCode();
  }
}
