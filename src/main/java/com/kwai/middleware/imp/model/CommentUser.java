/*
 * Comment author identity: user id, avatar URL read from userHead, and name, with value equality
 * over all three fields.
 */
package com.kwai.middleware.imp.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CommentUser implements Serializable {

  public static final long serialVersionUID = -6727608664264496385L;

  @SerializedName("userId")
  public String mUserId;

  @SerializedName("userHead")
  public String mAvatar;

  @SerializedName("userName")
  public String mUserName;

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // Exact class check, so subclasses never equal a CommentUser.
    if (o == null || CommentUser.class != o.getClass()) {
      return false;
    }

    CommentUser that = (CommentUser) o;

    // mUserId must be non-null on this object; avatar and name are compared null-safely.
    if (!mUserId.equals(that.mUserId)) {
      return false;
    }
    if (mAvatar != null ? !mAvatar.equals(that.mAvatar) : that.mAvatar != null) {
      return false;
    }
    return mUserName != null ? mUserName.equals(that.mUserName)
        : that.mUserName == null;
  }

  @Override
  public int hashCode() {
    // Uses the same three fields as equals, so equal users hash alike; mUserId must be non-null.
    int result = mUserId.hashCode();
    result = 31 * result + (mAvatar != null ? mAvatar.hashCode() : 0);
    result = 31 * result + (mUserName != null ? mUserName.hashCode() : 0);
    return result;
  }
}
