// Stands in for the resource-manager middleware SDK's MaterialGroupInfo: one group of a material
// library (its id, name, type and version, its materials by id as the brief lists them, and their
// details as the repo fills them in).
package com.kwai.middleware.resourcemanager.material.cache.model;

import com.google.gson.annotations.SerializedName;
import com.kwai.middleware.resourcemanager.cache.adt.GroupWithDetails;

import java.util.List;

public class MaterialGroupInfo implements GroupWithDetails<MaterialDetailInfo, MaterialSimpleInfo> {

  @SerializedName("groupId")
  private String mGroupId;

  @SerializedName("groupName")
  private String mGroupName;

  @SerializedName("groupType")
  private int mGroupType;

  @SerializedName("version")
  private int mVersion;

  @SerializedName("briefs")
  private List<MaterialSimpleInfo> mSimpleInfoList;

  @SerializedName("materials")
  private List<MaterialDetailInfo> mDetailInfoList;

  @Override
  public List<MaterialSimpleInfo> getSimpleInfoList() {
    return mSimpleInfoList;
  }

  @Override
  public void setDetailInfoList(List<MaterialDetailInfo> details) {
    mDetailInfoList = details;
  }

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
