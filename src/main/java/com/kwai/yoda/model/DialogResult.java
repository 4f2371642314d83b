package com.kwai.yoda.model;

import com.google.gson.annotations.SerializedName;

/** Which part of the dialog the user chose: confirm, cancel or mask. */
public class DialogResult {
  @SerializedName("target")
  public String mTarget;
}
