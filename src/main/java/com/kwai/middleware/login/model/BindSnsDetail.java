/*
 * Serializable Gson model pairing the snsName and nickName JSON fields. Its serialVersionUID is
 * fixed rather than computed.
 */
package com.kwai.middleware.login.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BindSnsDetail implements Serializable {

  public static final long serialVersionUID = -2756421275532604211L;

  @SerializedName("snsName")
  public String mSnsName;

  @SerializedName("nickName")
  public String mNickName;
}
