/*
 * Size and CDN URL list of a moment picture, mapped from JSON by Gson and Java-serializable.
 */
package com.velbeno.gifshow.entity.feed;

import com.velbeno.gifshow.model.CDNUrl;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MomentPictureInfo implements Serializable {

  /**
   * A fixed serialVersionUID keeps earlier serialized forms readable after compatible changes to
   * the class.
   */
  public static final long serialVersionUID = 6516125171468257549L;

  @SerializedName("cdnList")
  public CDNUrl[] mCDNUrls;

  @SerializedName("height")
  public int mHeight;

  @SerializedName("width")
  public int mWidth;
}
