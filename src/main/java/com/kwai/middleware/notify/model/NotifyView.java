/*
 * Gson-mapped notify entry: id, time and type; head and content strings; lists of head URLs,
 * TextView segments and NotifyCdnView thumbnails; an optional follow button; free-form extParams;
 * and an unread flag.
 */
package com.kwai.middleware.notify.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class NotifyView implements Serializable {

  @SerializedName(value = "id")
  public long mId;

  @SerializedName(value = "time")
  public long mTime;

  @SerializedName(value = "type")
  public int mType;

  @SerializedName(value = "headScheme")
  public String mHeadScheme = "";

  @SerializedName(value = "contentUrl")
  public String mContentUrl = "";

  @SerializedName(value = "headUrls")
  public List<String> mHeadUrls = new ArrayList<>();

  @SerializedName(value = "text")
  public List<TextView> mText = new ArrayList<>();

  @SerializedName(value = "thumbnails")
  public List<NotifyCdnView> mThumbnails = new ArrayList<>();

  /**
   * Null when the entry has no followButton key.
   */
  @SerializedName(value = "followButton")
  public NotifyFollowButton mFollowButton;

  /**
   * Typed as Object, so Gson fills it with generic maps, lists, strings, doubles or booleans that
   * mirror the JSON.
   */
  @SerializedName(value = "extParams")
  public Object mExtParams;

  @SerializedName(value = "unread")
  public boolean mUnread;
}
