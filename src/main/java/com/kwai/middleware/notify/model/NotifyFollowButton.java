/*
 * Gson-mapped follow button: a user id, plus text and URL strings that default to empty.
 */
package com.kwai.middleware.notify.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class NotifyFollowButton implements Serializable {

  /**
   * Primitive long, so it reads 0 when the key is missing.
   */
  @SerializedName(value = "followUserId")
  public long mFollowUserId;

  @SerializedName(value = "buttonText")
  public String mButtonText = "";

  @SerializedName(value = "buttonUrl")
  public String mButtonUrl = "";
}
