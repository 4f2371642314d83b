/*
 * Lists pictures returned after an upload; unlike other list responses, mPics stays null when the
 * key is absent.
 */
package com.kwai.middleware.imp.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class UploadPicturesResponse implements Serializable {
  public static final long serialVersionUID = -6662154281738784303L;

  @SerializedName("pictures")
  public List<CommentPicture> mPics;
}
