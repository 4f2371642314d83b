package com.kwai.middleware.notify.model;

import g.n.e.a.c_2;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class NotifyView implements Serializable {

  @c_2(value = "id")
  public long mId;

  @c_2(value = "time")
  public long mTime;

  @c_2(value = "type")
  public int mType;

  @c_2(value = "headScheme")
  public String mHeadScheme = "";

  @c_2(value = "contentUrl")
  public String mContentUrl = "";

  @c_2(value = "headUrls")
  public List<String> mHeadUrls = new ArrayList<>();

  @c_2(value = "text")
  public List<TextView> mText = new ArrayList<>();

  @c_2(value = "thumbnails")
  public List<NotifyCdnView> mThumbnails = new ArrayList<>();

  @c_2(value = "followButton")
  public NotifyFollowButton mFollowButton;

  @c_2(value = "extParams")
  public Object mExtParams;

  @c_2(value = "unread")
  public boolean mUnread;
}
