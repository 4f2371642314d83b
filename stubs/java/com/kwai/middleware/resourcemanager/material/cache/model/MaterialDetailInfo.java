// Stands in for the resource-manager middleware SDK's MaterialDetailInfo: one material of a library
// (its id, name, version, icon and resource urls, and the business's own "ext" object and "extParams" text).
package com.kwai.middleware.resourcemanager.material.cache.model;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.annotations.SerializedName;
import com.kwai.middleware.resourcemanager.cache.adt.HasId;
import com.kwai.middleware.resourcemanager.material.download.adt.InfoWithResource;
import com.velbeno.gifshow.model.CDNUrl;

import java.util.List;

public class MaterialDetailInfo implements InfoWithResource, HasId {
  private static final Gson GSON = new Gson();

  @SerializedName("id")
  private String mId;
  @SerializedName("groupId")
  private String mGroupId;
  @SerializedName("name")
  private String mMaterialName;
  @SerializedName("version")
  private int mVersion;
  @SerializedName("iconUrls")
  private List<CDNUrl> mIconUrls;
  @SerializedName("resourceUrls")
  private List<CDNUrl> mResourceUrls;
  @SerializedName("ext")
  private JsonElement mExt;
  @SerializedName("extParams")
  private String mExtParams;

  private transient Class<?> mExtClass;
  private transient Object mExtObject;

  @Override
  public String getId() {
    return mId;
  }

  @Override
  public String getGroupId() {
    return mGroupId;
  }

  public String getMaterialName() {
    return mMaterialName;
  }

  public int getVersion() {
    return mVersion;
  }

  public List<CDNUrl> getIconUrls() {
    return mIconUrls;
  }

  @Override
  public List<CDNUrl> getResourceUrls() {
    return mResourceUrls;
  }

  /** The business's own parameters of the material, as JSON text. */
  public String getExtParams() {
    return mExtParams;
  }

  public Class<?> getExtClass() {
    return mExtClass;
  }

  public void setExtClass(Class<?> extClass) {
    mExtClass = extClass;
    mExtObject = null;
  }

  /** The "ext" object read as the business's class (BizConfig.extClass), or null. */
  public Object getExtObject() {
    if (mExtObject == null && mExt != null && mExtClass != null) {
      mExtObject = GSON.fromJson(mExt, mExtClass);
    }
    return mExtObject;
  }
}
