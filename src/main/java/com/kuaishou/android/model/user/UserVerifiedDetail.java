package com.kuaishou.android.model.user;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * How a user is verified; mType tells the badge (UserExt: 1 is the yellow one).
 */
public class UserVerifiedDetail implements Serializable {

  private static final long serialVersionUID = 1L;

  @SerializedName("type")
  public int mType;
}
