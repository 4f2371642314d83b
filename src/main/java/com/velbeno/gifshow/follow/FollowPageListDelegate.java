/*
 * Holds per-list request state: an inject feed id and type that are handed out once, and the
 * highest-positioned feed seen so far, which is read back as an id and a numeric type code.
 */
package com.velbeno.gifshow.follow;

import android.text.TextUtils;
import android.util.Pair;

import androidx.annotation.NonNull;

import com.kuaishou.android.model.feed.PhotoType;
import com.kwai.framework.model.feed.BaseFeed;

public class FollowPageListDelegate {
  public String mInjectFeedId;
  public String mInjectFeedType;
  public Pair<Integer, BaseFeed> mLastFeed;

  /**
   * Reads once. A non-empty id is returned and cleared, so the next call yields null until it is
   * set again. An empty string also yields null but stays stored.
   */
  public String getInjectFeedId() {
    String result = null;
    if (!TextUtils.isEmpty(mInjectFeedId)) {
      result = mInjectFeedId;
      mInjectFeedId = null;
    }
    return result;
  }

  public String getInjectFeedType() {
    String result = null;
    if (!TextUtils.isEmpty(mInjectFeedType)) {
      result = mInjectFeedType;
      mInjectFeedType = null;
    }
    return result;
  }

  public String getLastFeedId() {
    if (mLastFeed != null && mLastFeed.second != null) {
      return mLastFeed.second.getId();
    }
    return null;
  }

  public int getLastFeedType() {
    if (mLastFeed != null && mLastFeed.second != null) {
      return mapFeedType(mLastFeed.second);
    }
    return 0;
  }

  public void setInjectFeedId(String injectFeedId) {
    mInjectFeedId = injectFeedId;
  }

  public void setInjectFeedType(String injectFeedType) {
    mInjectFeedType = injectFeedType;
  }

  /**
   * With reset, the given pair replaces the stored one, even when it is null. Otherwise a non-null
   * pair is kept only if nothing is stored or its first value is strictly larger. For example,
   * with 5 stored, an offer of 3 is ignored and an offer of 7 replaces it.
   */
  public void setLastFeed(Pair<Integer, BaseFeed> lastFeed, boolean reset) {
    if (reset) {
      mLastFeed = lastFeed;
    } else if (lastFeed != null) {
      if (mLastFeed == null) {
        mLastFeed = lastFeed;
      } else if ((int)lastFeed.first > (int)mLastFeed.first) {
        mLastFeed = lastFeed;
      }
    }
  }

  /**
   * Video and image both map to 1, live streams map to PhotoType's own int, and anything else maps
   * to 0, the same value getLastFeedType returns when no feed is stored.
   */
  private int mapFeedType(@NonNull BaseFeed feed) {
    PhotoType type = PhotoType.fromFeed(feed);
    switch (type) {
      case VIDEO:
      case IMAGE:
        return 1;
      case LIVESTREAM:
        return PhotoType.LIVESTREAM.toInt();
      default:
        return 0;
    }
  }
}
