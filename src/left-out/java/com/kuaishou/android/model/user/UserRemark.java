/*
 * Serializable holder for a contact name and two strings; @SerializedName fixes their JSON keys,
 * and UserRemark$$Parcelable copies them to Parcels.
 */
package com.kuaishou.android.model.user;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UserRemark
  implements Serializable
{
  @SerializedName("contactName")
  public QUserContactName mContactName;
  @SerializedName("phoneContact")
  public String mPhoneContact;
  @SerializedName("qqNickName")
  public String mQQNickName;
}
