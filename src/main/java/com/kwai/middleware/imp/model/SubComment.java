/*
 * A reply comment: all Comment fields plus the id and author of the comment it answers, with
 * equality extended over both.
 */
package com.kwai.middleware.imp.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SubComment extends Comment implements Serializable {

  public static final long serialVersionUID = -4555998232082347704L;

  @SerializedName("replyToCommentId")
  public String mReplyToCommentId;

  @SerializedName("replyToCommentUser")
  public CommentUser mReplyToUser;

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // Exact-class check, so a plain Comment with identical fields is not equal.
    if (o == null || SubComment.class != o.getClass()) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }

    SubComment that = (SubComment) o;

    if (mReplyToCommentId != null ? !mReplyToCommentId.equals(that.mReplyToCommentId)
        : that.mReplyToCommentId != null) {
      return false;
    }
    return mReplyToUser != null ? mReplyToUser.equals(that.mReplyToUser)
        : that.mReplyToUser == null;
  }

  @Override
  public int hashCode() {
    // Starts from Comment's hash, so the same non-null id and author rules apply, then mixes in
    // the reply target fields.
    int result = super.hashCode();
    result = 31 * result + (mReplyToCommentId != null ? mReplyToCommentId.hashCode() : 0);
    result = 31 * result + (mReplyToUser != null ? mReplyToUser.hashCode() : 0);
    return result;
  }
}
