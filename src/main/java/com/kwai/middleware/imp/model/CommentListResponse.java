/*
 * Response body for one page of comments: regular, hot and sticky lists, plus a total count and a
 * cursor string for the next request.
 */
package com.kwai.middleware.imp.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CommentListResponse implements Serializable {
  public static final long serialVersionUID = -5496905914217001924L;

  /**
   * Null when the JSON omits pcursor, unlike the lists, which default to empty.
   */
  @SerializedName("pcursor")
  public String pageCursor;

  @SerializedName("comments")
  public List<Comment> comments = new ArrayList<>();

  @SerializedName("commentCount")
  public int commentCount;

  @SerializedName("hotComments")
  public List<Comment> hotComments = new ArrayList<>();

  @SerializedName("stickyComments")
  public List<Comment> stickyComments = new ArrayList<>();
}
