package com.kwai.framework.model.user;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * What kind of profile page a user has.
 */
public class ProfilePageInfo implements Serializable {

  private static final long serialVersionUID = 1L;

  @SerializedName("userType")
  public int mUserType;
}
