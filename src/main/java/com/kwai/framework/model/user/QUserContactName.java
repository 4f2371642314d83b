package com.kwai.framework.model.user;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The name the current user knows a user by on another platform (contacts, a third party).
 */
public class QUserContactName implements Serializable {

  private static final long serialVersionUID = 1L;

  @SerializedName("type")
  public int mType;

  @SerializedName("thirdPartyName")
  public String mThirdPartyName;
}
