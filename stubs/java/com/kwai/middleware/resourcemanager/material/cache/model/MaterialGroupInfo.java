// Stands in for the resource-manager middleware SDK's MaterialGroupInfo: one group of a material
// library (its id, name, type and version, and the details of its materials) as the server lists it.
package com.kwai.middleware.resourcemanager.material.cache.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MaterialGroupInfo {

  @SerializedName("groupId")
  private String mGroupId;

  @SerializedName("groupName")
  private String mGroupName;

  @SerializedName("groupType")
  private int mGroupType;

  @SerializedName("version")
  private int mVersion;

  @SerializedName("materials")
  private List<MaterialDetailInfo> mDetailInfoList;

  public String getGroupId() {
    return mGroupId;
  }

  public String getGroupName() {
    return mGroupName;
  }

  public int getGroupType() {
    return mGroupType;
  }

  public int getVersion() {
    return mVersion;
  }

  public List<MaterialDetailInfo> getDetailInfoList() {
    return mDetailInfoList;
  }
}
