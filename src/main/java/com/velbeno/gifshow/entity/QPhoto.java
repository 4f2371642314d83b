/*
 * Wraps a feed so the photo pages read its parts through one object. Each getter asks the feed for
 * a meta or a User by its class. The id, tag, sequence-id and size getters give null or 0 when the
 * feed has no CommonMeta or User. The kind checks test the feed's runtime class, and equality and
 * hash go wholly by the feed.
 */
package com.velbeno.gifshow.entity;

import androidx.annotation.NonNull;

import com.kuaishou.android.model.feed.ImageFeed;
import com.kuaishou.android.model.feed.LiveStreamFeed;
import com.kuaishou.android.model.feed.VideoFeed;
import com.kuaishou.android.model.mix.CommonMeta;
import com.kuaishou.android.model.mix.CoverMeta;
import com.kuaishou.android.model.mix.PhotoMeta;
import com.kwai.framework.model.feed.BaseFeed;
import com.kwai.framework.model.user.User;

import java.io.Serializable;

/**
 * A feed item as the photo pages handle it: the feed (mEntity) with the reads they make on it.
 */
public class QPhoto implements Serializable {

  private static final long serialVersionUID = 1L;

  @NonNull
  public BaseFeed mEntity;

  /**
   * The feed is kept by reference, so reads through this wrapper see later changes to the same
   * feed.
   */
  public QPhoto(@NonNull BaseFeed entity) {
    mEntity = entity;
  }

  @NonNull
  public BaseFeed getEntity() {
    return mEntity;
  }

  /**
   * Looked up on the feed at each call and never cached here; every CommonMeta getter below goes
   * through it.
   */
  public CommonMeta getCommonMeta() {
    return mEntity.get(CommonMeta.class);
  }

  public PhotoMeta getPhotoMeta() {
    return mEntity.get(PhotoMeta.class);
  }

  public CoverMeta getCoverMeta() {
    return mEntity.get(CoverMeta.class);
  }

  public String getPhotoId() {
    return mEntity.getId();
  }

  public User getUser() {
    return mEntity.get(User.class);
  }

  public String getUserId() {
    User user = getUser();
    // Null when the feed has no User.
    return user == null ? null : user.getId();
  }

  public String getExpTag() {
    CommonMeta meta = getCommonMeta();
    return meta == null ? null : meta.mExpTag;
  }

  public String getServerExpTag() {
    CommonMeta meta = getCommonMeta();
    return meta == null ? null : meta.mServerExpTag;
  }

  public String getListLoadSequenceID() {
    CommonMeta meta = getCommonMeta();
    return meta == null ? null : meta.mListLoadSequenceID;
  }

  public int getWidth() {
    CommonMeta meta = getCommonMeta();
    // Gives 0 when there is no CommonMeta, so callers dividing by a size must check for 0.
    return meta == null ? 0 : meta.mWidth;
  }

  public int getHeight() {
    CommonMeta meta = getCommonMeta();
    return meta == null ? 0 : meta.mHeight;
  }

  public boolean isLiveStream() {
    return mEntity instanceof LiveStreamFeed;
  }

  public boolean isVideoType() {
    return mEntity instanceof VideoFeed;
  }

  public boolean isImageType() {
    return mEntity instanceof ImageFeed;
  }

  @Override
  public boolean equals(Object o) {
    // Equal only to another QPhoto whose feed equals this one's; hashCode uses the feed's hash to
    // match.
    return o instanceof QPhoto && mEntity.equals(((QPhoto) o).mEntity);
  }

  @Override
  public int hashCode() {
    return mEntity.hashCode();
  }
}
