package com.kuaishou.android.model.user;

import g.o.e.a.SerializedName;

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
