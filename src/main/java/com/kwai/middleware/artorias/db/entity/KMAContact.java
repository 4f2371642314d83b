/*
 * Holds one contact record: the related user's id, a relation type, find-way data, a group,
 * timestamps, an alias with pinyin forms, and an embedded user profile. Gson maps the annotated
 * fields by their serialized names. Android parceling writes and reads the fields in one fixed
 * order, with the profile last as a Serializable. The unique key is targetId, so a page loader's
 * filterUnique drops a later contact with the same target user.
 */
package com.kwai.middleware.artorias.db.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.kwai.middleware.artorias.internal.Unique;
import com.velbeno.utility.TextUtils;
import com.kwai.middleware.bizbase.Optional;
import com.kwai.middleware.ztrelation.model.UserBasicProfile;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class KMAContact implements Serializable, Parcelable, Unique<Long> {

  /**
   * Changing this number makes Java serialization reject instances that were written under the old
   * value.
   */
  public static final long serialVersionUID = 739491320072233696L;

  public static final Creator<KMAContact> CREATOR = new Creator<KMAContact>() {
    @Override
    public KMAContact createFromParcel(Parcel in) {
      return new KMAContact(in);
    }

    @Override
    public KMAContact[] newArray(int size) {
      return new KMAContact[size];
    }
  };

  /**
   * Column-name strings equal to the Gson names of the alias, targetId and relationType fields.
   */
  public static final String COLUMN_ALIAS = "alias";
  public static final String COLUMN_TARGET_ID = "targetId";
  public static final String COLUMN_RELATION_TYPE = "relationType";
  @SerializedName("id")
  public long id;
  @SerializedName("targetId")
  public long targetId;
  @SerializedName("relationType")
  public int relationType;
  /**
   * String fields start empty instead of null only through the no-argument constructor; the other
   * constructors store whatever they receive, null included.
   */
  @SerializedName("bizData")
  public String bizData = "";
  @SerializedName("createTime")
  public long createTime;
  @SerializedName("findWay")
  public int findWay;
  @SerializedName("findWayExtra")
  public String findWayExtra = "";
  @SerializedName("groupId")
  public long groupId;
  @SerializedName("updateTime")
  public long updateTime;
  @SerializedName("alias")
  public String alias = "";
  /**
   * aliasPinyin and namePinyin have no SerializedName, so Gson uses these field names for them.
   */
  public String aliasPinyin = "";
  public String namePinyin = "";
  @SerializedName("profile")
  public UserBasicProfile mProfile = new UserBasicProfile();

  public KMAContact(
      final long id, final long targetId, final int relationType, final String bizData,
      final long createTime, final int findWay, final String findWayExtra, final long groupId,
      final long updateTime, final String alias, final String aliasPinyin,
      final String namePinyin, final UserBasicProfile mProfile) {
    this.id = id;
    this.targetId = targetId;
    this.relationType = relationType;
    this.bizData = bizData;
    this.createTime = createTime;
    this.findWay = findWay;
    this.findWayExtra = findWayExtra;
    this.groupId = groupId;
    this.updateTime = updateTime;
    this.alias = alias;
    this.aliasPinyin = aliasPinyin;
    this.namePinyin = namePinyin;
    this.mProfile = mProfile;
  }

  public KMAContact() {
  }

  public String getAlias() {
    return alias;
  }

  public String getAliasPinyin() {
    return aliasPinyin;
  }

  public String getBizData() {
    return bizData;
  }

  public long getCreateTime() {
    return createTime;
  }

  /**
   * Returns the alias when TextUtils reports it non-empty; otherwise it returns the nickname from
   * the profile, with a freshly built UserBasicProfile passed to Optional.or as the fallback.
   */
  public String getDisplayName() {
    return TextUtils.isEmpty(getAlias()) ? Optional.of(getProfile())
        .or(new UserBasicProfile()).mNickName : getAlias();
  }

  public int getFindWay() {
    return findWay;
  }

  public String getFindWayExtra() {
    return findWayExtra;
  }

  public long getGroupId() {
    return groupId;
  }

  public long getId() {
    return id;
  }

  /**
   * Returns the same field as getProfile.
   */
  public UserBasicProfile getMProfile() {
    return this.mProfile;
  }

  public String getNamePinyin() {
    return namePinyin;
  }

  public UserBasicProfile getProfile() {
    return mProfile;
  }

  public int getRelationType() {
    return relationType;
  }

  public long getTargetId() {
    return targetId;
  }

  public long getUpdateTime() {
    return updateTime;
  }

  public void setAlias(String alias) {
    this.alias = alias;
  }

  public void setAliasPinyin(String aliasPinyin) {
    this.aliasPinyin = aliasPinyin;
  }

  public void setBizData(String bizData) {
    this.bizData = bizData;
  }

  public void setCreateTime(long createTime) {
    this.createTime = createTime;
  }

  public void setFindWay(int findWay) {
    this.findWay = findWay;
  }

  public void setFindWayExtra(String findWayExtra) {
    this.findWayExtra = findWayExtra;
  }

  public void setGroupId(long groupId) {
    this.groupId = groupId;
  }

  public void setId(long id) {
    this.id = id;
  }

  public void setMProfile(UserBasicProfile mProfile) {
    this.mProfile = mProfile;
  }

  public void setNamePinyin(String namePinyin) {
    this.namePinyin = namePinyin;
  }

  /**
   * Unlike the other setters, this one and setTargetId return the instance so they can be chained,
   * e.g. new KMAContact().setTargetId(42L).setRelationType(1).
   */
  public KMAContact setRelationType(int relationType) {
    this.relationType = relationType;
    return this;
  }

  public KMAContact setTargetId(long targetId) {
    this.targetId = targetId;
    return this;
  }

  public void setUpdateTime(long updateTime) {
    this.updateTime = updateTime;
  }

  /**
   * Reads fields in exactly the order writeToParcel writes them; changing the order or adding a
   * field in only one of the two methods shifts every later read.
   */
  public KMAContact(Parcel in) {
    id = in.readLong();
    targetId = in.readLong();
    relationType = in.readInt();
    bizData = in.readString();
    createTime = in.readLong();
    findWay = in.readInt();
    findWayExtra = in.readString();
    groupId = in.readLong();
    updateTime = in.readLong();
    alias = in.readString();
    aliasPinyin = in.readString();
    namePinyin = in.readString();
    mProfile = (UserBasicProfile) in.readSerializable();
  }

  @Override
  public int describeContents() {
    // Zero: the parcel holds no file descriptors.
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeLong(id);
    dest.writeLong(targetId);
    dest.writeInt(relationType);
    dest.writeString(bizData);
    dest.writeLong(createTime);
    dest.writeInt(findWay);
    dest.writeString(findWayExtra);
    dest.writeLong(groupId);
    dest.writeLong(updateTime);
    dest.writeString(alias);
    dest.writeString(aliasPinyin);
    dest.writeString(namePinyin);
    dest.writeSerializable(mProfile);
  }

  @NonNull
  @Override
  public Long getUniqueKey() {
    // Boxes targetId, so two contacts for the same target user share a key even when their id
    // fields differ.
    return getTargetId();
  }
}
