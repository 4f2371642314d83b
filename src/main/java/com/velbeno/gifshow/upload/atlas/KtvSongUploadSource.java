/*
 * Describes a karaoke song upload as an atlas of type 4: no pictures, the output audio as the
 * music segment at full volume, and the output cover for publishing. With no pictures the uploader
 * requests a key for zero items and uploads only the audio, at index 0. The source is valid only
 * when both the cover and audio paths are non-empty.
 */
package com.velbeno.gifshow.upload.atlas;

import com.velbeno.gifshow.plugin.impl.record.KtvInfo;
import com.velbeno.gifshow.upload.UploadInfo;
import com.velbeno.utility.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class KtvSongUploadSource extends BaseAtlasUploadSource {
  @SerializedName(KEY_KTV_INFO)
  public KtvInfo mKtvInfo;

  public static final String KEY_KTV_INFO = "ktvInfo";

  public KtvSongUploadSource(UploadInfo uploadInfo) {
    super(uploadInfo);
    mKtvInfo = uploadInfo.getKtvInfo();
  }

  @Override
  public String getCoverFile() {
    return mKtvInfo.mOutputCoverPath;
  }

  @Override
  public String getMusicFile() {
    return mKtvInfo.mOutputAudioPath;
  }

  @Override
  public List<String> getPictureFiles() {
    return new ArrayList<>(0);
  }

  @Override
  public boolean isValid() {
    return !TextUtils.isEmpty(getCoverFile()) && !TextUtils.isEmpty(getMusicFile());
  }

  @Override
  public int getAtlasType() {
    return 4;
  }

  @Override
  public float getMusicVolume() {
    return 1.0f;
  }
}
