// Stands in for the resource-manager middleware SDK's MaterialSimpleInfo: a material named by id only.
package com.kwai.middleware.resourcemanager.material.cache.model;

import com.google.gson.annotations.SerializedName;

public class MaterialSimpleInfo {
  @SerializedName("id")
  public String mId;
}
