/*
 * Response body for one page of replies and the cursor for the next; replies default to an empty
 * list, the cursor to null.
 */
package com.kwai.middleware.imp.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SubCommentListResponse implements Serializable {

  public static final long serialVersionUID = 8163393215896968796L;

  @SerializedName("subComments")
  public List<SubComment> subComments = new ArrayList<>();

  @SerializedName("pcursor")
  public String pageCursor;
}
