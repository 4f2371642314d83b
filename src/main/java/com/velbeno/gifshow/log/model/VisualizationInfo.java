/*
 * Gson payload for one debug image: a base64 image string, its width and height under "size", and
 * the ViewInfo elements whose rectangles go out under "elements". The element list starts empty
 * rather than null.
 */
package com.velbeno.gifshow.log.model;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/*
 * @Feature 可视化上报sdk
 * @Description 可视化上报数据载体
 */

public class VisualizationInfo {

  @SerializedName("image")
  public String mImageBase64;

  @SerializedName("size")
  public ImageSize mImageSize;

  @SerializedName("elements")
  @NonNull
  public List<ViewInfo> mViewInfoList = new ArrayList<>();

  public static class ImageSize {
    @SerializedName("width")
    public int mImageWidth;

    @SerializedName("height")
    public int mImageHeight;
  }
}
