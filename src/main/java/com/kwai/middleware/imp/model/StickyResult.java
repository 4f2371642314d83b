/*
 * Holds the updateResult flag from a sticky-update response; false when the key is absent.
 */
package com.kwai.middleware.imp.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class StickyResult implements Serializable {

  public static final long serialVersionUID = 7157763392044562749L;

  @SerializedName("updateResult")
  public boolean updateResult;
}
