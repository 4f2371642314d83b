package com.velbeno.gifshow.v3.editor.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One text bubble of a work, as it is uploaded: its words, where it stands on its picture (the
 * draft's centre, rotation and scale) and the picture's size and one-based index.
 */
public class TextBubbleDetail implements Serializable {
  private static final long serialVersionUID = 1L;

  @SerializedName("text")
  public String mText;

  @SerializedName("centerX")
  public float mCenterX;

  @SerializedName("centerY")
  public float mCenterY;

  @SerializedName("rotate")
  public float mRotate;

  @SerializedName("scale")
  public float mScale;

  @SerializedName("pictureWidth")
  public int mPictureWidth;

  @SerializedName("pictureHeight")
  public int mPictureHeight;

  @SerializedName("pictureIndex")
  public int mPictureIndex;
}
