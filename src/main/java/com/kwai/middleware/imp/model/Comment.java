/*
 * Gson-bound comment record: author, text, timestamp, like state, pictures, flags, the comment it
 * replies to, and a first page of replies with their cursor and count. equals and hashCode use the
 * same nine fields: both ids, content, timestamp, author, replies, reply cursor, liked and like
 * count. They ignore pictures, extra params, reply count, hot, sticky, deleted and the reply
 * target. getUniqueKey returns the comment id.
 */
package com.kwai.middleware.imp.model;

import com.kwai.middleware.imp.internal.Unique;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Comment implements Serializable, Unique<String> {
  /**
   * Fixed stream version id; changing it stops older serialized comments from deserializing.
   */
  public static final long serialVersionUID = 4453961523409353054L;

  @SerializedName("commentId")
  public String mCommentId;

  @SerializedName("objectId")
  public String mObjectId;

  @SerializedName("content")
  public String mContent; //内容

  @SerializedName("timestamp")
  public long mTimestamp; //时间戳

  @SerializedName("commentUser")
  public CommentUser mCommentUser; //发布者信息

  /**
   * Gson keeps these defaults when a key is missing, but an explicit JSON null replaces them, so
   * equals and hashCode check for null.
   */
  @SerializedName("subComments")
  public List<SubComment> mSubComments = new ArrayList<>(); //子评论(2级评论)

  @SerializedName("subCommentPcursor")
  public String mSubPageCursor = "";

  @SerializedName("subCommentCount")
  public int mSubCommentCount = 0;

  @SerializedName("liked")
  public boolean mLiked; //是否已点赞

  @SerializedName("likedCount")
  public int mLikedCount; //获得点赞数

  @SerializedName("clientExtParams")
  public String mExtParams = "";

  @SerializedName("commentPictures")
  public List<CommentPicture> mCommentPics = new ArrayList<>();

  @SerializedName("hot")
  public boolean mHot; //是否是热评

  @SerializedName("sticky")
  public boolean mSticky; //是否为置顶评论

  @SerializedName("deleted")
  public boolean mDeleted; //是否删除

  @SerializedName("replyToComment")
  public Comment mReplyToComment; //回复的评论信息

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }

    Comment comment = (Comment) o;

    if (mTimestamp != comment.mTimestamp) {
      return false;
    }
    // Both ids are dereferenced without a null guard, so they must be set on this comment; the
    // fields below are compared null-safely.
    if (!mCommentId.equals(comment.mCommentId)) {
      return false;
    }
    if (!mObjectId.equals(comment.mObjectId)) {
      return false;
    }
    if (mContent != null ? !mContent.equals(comment.mContent) : comment.mContent != null) {
      return false;
    }
    // List equality calls each element's equals in order, so replies must match one by one,
    // including SubComment's reply fields.
    if (mSubComments != null ? !mSubComments.equals(comment.mSubComments) : comment.mSubComments != null) {
      return false;
    }
    if (mSubPageCursor != null ? !mSubPageCursor.equals(comment.mSubPageCursor) : comment.mSubPageCursor != null) {
      return false;
    }
    if (mLiked != comment.mLiked || mLikedCount != comment.mLikedCount) {
      return false;
    }
    // The author is compared last and must be non-null on this comment.
    return mCommentUser.equals(comment.mCommentUser);
  }

  @Override
  public int hashCode() {
    int result = mCommentId.hashCode();
    result = 31 * result + mObjectId.hashCode();
    result = 31 * result + (mContent != null ? mContent.hashCode() : 0);
    // Folds the 64-bit timestamp into an int by XOR of its halves; e.g. (1L << 32) | 5 gives 1 ^ 5
    // = 4.
    result = 31 * result + (int) (mTimestamp ^ (mTimestamp >>> 32));
    result = 31 * result + mCommentUser.hashCode();
    result = 31 * result + (mSubComments != null ? mSubComments.hashCode() : 0);
    result = 31 * result + (mSubPageCursor != null ? mSubPageCursor.hashCode() : 0);
    result = 31 * result + (mLiked ? 1 : 0);
    result = 31 * result + mLikedCount;
    return result;
  }

  public Comment() {
  }

  /**
   * Object id comes first, then comment id; every other field keeps its default.
   */
  public Comment(String objectId, String commentId) {
    this.mCommentId = commentId;
    this.mObjectId = objectId;
  }

  @Override
  @NonNull
  public String getUniqueKey() {
    return mCommentId;
  }
}
