package com.kwai.yoda.model;

import com.google.gson.annotations.SerializedName;

/** A title bar button or the title a page sets: its text, colour and the page action it runs (close, backOrClose). */
public class ButtonParams {
  @SerializedName("title")
  public String mTitle;

  @SerializedName("textColor")
  public String mTextColor;

  @SerializedName("pageAction")
  public String mPageAction;
}
