/*
 * Serializable Gson model that maps the JSON keys userId, headUrl and name. Its serialVersionUID
 * is fixed rather than computed from the class.
 */
package com.kwai.middleware.login.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UserInfo implements Serializable {

  public static final long serialVersionUID = 4699939805302697237L;
  @SerializedName("userId")
  public long mUserId;

  @SerializedName("headUrl")
  public String headUrl;

  @SerializedName("name")
  public String name;
}
