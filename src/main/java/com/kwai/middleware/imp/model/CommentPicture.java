/*
 * A comment picture as an id and URL pair, bound from the pictureId and pictureUrl JSON keys.
 */
package com.kwai.middleware.imp.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CommentPicture implements Serializable {

  public static final long serialVersionUID = 5970973184309796733L;

  @SerializedName("pictureId")
  public String mPicId;

  @SerializedName("pictureUrl")
  public String mPicUrl;
}
