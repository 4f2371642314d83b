/*
 * Response body for adding a comment; holds the new comment's id from JSON.
 */
package com.kwai.middleware.imp.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CommentAddResponse implements Serializable {

  public static final long serialVersionUID = -2592978747447691482L;

  @SerializedName("commentId")
  public String commentId;
}
