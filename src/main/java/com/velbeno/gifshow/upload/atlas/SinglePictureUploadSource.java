/*
 * Describes a single-picture post as atlas type 3: the upload info's file path is the cover, the
 * music path and volume come from its AtlasInfo, and the picture list is empty. Without an
 * existing music file the uploader skips the key request and publishes the cover alone. Only the
 * cover path is needed for validity.
 */
package com.velbeno.gifshow.upload.atlas;

import com.velbeno.gifshow.encode.AtlasInfo;
import com.velbeno.gifshow.upload.UploadInfo;
import com.velbeno.utility.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class SinglePictureUploadSource extends BaseAtlasUploadSource {
  @SerializedName("pictureInfo")
  public AtlasInfo mPictureInfo;

  @SerializedName("coverPath")
  public String mCoverPath;

  public SinglePictureUploadSource(UploadInfo uploadInfo) {
    super(uploadInfo);
    mPictureInfo = uploadInfo.getAtlasInfo();
    mCoverPath = uploadInfo.getFilePath();
  }

  @Override
  public String getCoverFile() {
    return mCoverPath;
  }

  @Override
  public String getMusicFile() {
    return mPictureInfo.mMusicFilePath;
  }

  @Override
  public float getMusicVolume() {
    return mPictureInfo.mMusicVolume;
  }

  @Override
  public List<String> getPictureFiles() {
    return new ArrayList<>(0);
  }

  @Override
  public boolean isValid() {
    return !TextUtils.isEmpty(getCoverFile());
  }

  @Override
  public int getAtlasType() {
    return 3;
  }
}
