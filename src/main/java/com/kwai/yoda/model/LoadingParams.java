package com.kwai.yoda.model;

import com.google.gson.annotations.SerializedName;

/** What a page's ui.showLoading shows. */
public class LoadingParams {
  @SerializedName("title")
  public String mTitle;

  @SerializedName("text")
  public String mText;
}
