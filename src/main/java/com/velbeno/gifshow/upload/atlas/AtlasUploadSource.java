/*
 * Supplies the uploader with files and settings from the upload info's AtlasInfo: the finished
 * pictures, the cover path, the music path and volume, with the mixed type as the atlas type. The
 * source is valid only with at least one picture and a non-empty cover path.
 */
package com.velbeno.gifshow.upload.atlas;

import com.velbeno.gifshow.encode.AtlasInfo;
import com.velbeno.gifshow.upload.UploadInfo;
import com.velbeno.utility.CollectionUtils;
import com.velbeno.utility.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.util.Collections;
import java.util.List;

public class AtlasUploadSource extends BaseAtlasUploadSource {
  @SerializedName(KEY_ATLAS_INFO)
  public AtlasInfo mAtlasInfo;

  public static final String KEY_ATLAS_INFO = "atlasInfo";

  public AtlasUploadSource(UploadInfo uploadInfo) {
    super(uploadInfo);
    mAtlasInfo = uploadInfo.getAtlasInfo();
  }

  @Override
  public int getAtlasType() {
    return mAtlasInfo.mMixedType;
  }

  @Override
  public String getCoverFile() {
    return mAtlasInfo.mCoverFilePath;
  }

  @Override
  public String getMusicFile() {
    return mAtlasInfo.mMusicFilePath;
  }

  @Override
  public float getMusicVolume() {
    return mAtlasInfo.mMusicVolume;
  }

  @Override
  public List<String> getPictureFiles() {
    // A missing AtlasInfo yields an empty list, which makes isValid() false.
    if (mAtlasInfo == null) {
      return Collections.emptyList();
    }
    return mAtlasInfo.mDonePictures;
  }

  @Override
  public boolean isValid() {
    return !CollectionUtils.isEmpty(getPictureFiles()) && !TextUtils.isEmpty(getCoverFile());
  }
}
