package com.kwai.yoda.model;

import com.google.gson.annotations.SerializedName;

/** What a page's ui.showDialog asks for: title, text and which buttons the dialog shows. */
public class DialogParams {
  @SerializedName("title")
  public String mTitle;

  @SerializedName("content")
  public String mContent;

  @SerializedName("showPositiveButton")
  public boolean mShowPositiveButton;

  @SerializedName("positiveText")
  public String mPositiveText;

  @SerializedName("showNegativeButton")
  public boolean mShowNegativeButton;

  @SerializedName("negativeText")
  public String mNegativeText;

  @SerializedName("dimCancelable")
  public boolean mDimCancelable;

  @SerializedName("backCancelable")
  public boolean mBackCancelable;
}
