package com.velbeno.gifshow.encode;

import java.io.Serializable;
import java.util.List;

/**
 * A picture work (atlas) ready to upload: its type, the finished pictures, the cover and the
 * background music with its volume.
 */
public class AtlasInfo implements Serializable {

  private static final long serialVersionUID = 1L;

  /** Which kind of picture work this is (the atlas uploader takes 1 and 2 as several pictures). */
  public int mMixedType;

  public List<String> mDonePictures;

  public String mCoverFilePath;

  public String mMusicFilePath;

  public float mMusicVolume;
}
