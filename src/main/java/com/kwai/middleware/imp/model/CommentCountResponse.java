/*
 * Holds the comment count from a response's commentCount key; a missing key leaves zero.
 */
package com.kwai.middleware.imp.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CommentCountResponse implements Serializable {
  public static final long serialVersionUID = -2488813841725932364L;

  @SerializedName("commentCount")
  public int commentCount;
}
