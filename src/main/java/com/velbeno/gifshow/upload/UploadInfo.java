package com.velbeno.gifshow.upload;

import com.velbeno.gifshow.encode.AtlasInfo;
import com.velbeno.gifshow.plugin.impl.record.KtvInfo;

/**
 * One work to upload: the encoded file, and for picture works and karaoke songs the parts the
 * atlas upload sources take from it.
 */
public class UploadInfo {

  public String mFilePath;

  public AtlasInfo mAtlasInfo;

  public KtvInfo mKtvInfo;

  public String getFilePath() {
    return mFilePath;
  }

  public AtlasInfo getAtlasInfo() {
    return mAtlasInfo;
  }

  public KtvInfo getKtvInfo() {
    return mKtvInfo;
  }
}
