package com.kwai.yoda.model;

import com.google.gson.annotations.SerializedName;

/** What a page's ui.showToast shows. */
public class ToastParams {
  @SerializedName("text")
  public String mText;
}
