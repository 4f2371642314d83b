/*
 * Immutable holder for four flags that travel together as one value: cached, empty, guide showing,
 * and whether to show follow recommendations.
 */
package com.velbeno.gifshow.follow;

public class FollowHeaderParam {

  public final boolean mIsCache;
  public final boolean mIsEmpty;
  public final boolean mIsGuideShowing;
  public final boolean mNeedShowFollowRecommend;

  public FollowHeaderParam(boolean isCache, boolean isEmpty, boolean isGuideShowing, boolean needShowRecommend) {
    mIsCache = isCache;
    mIsEmpty = isEmpty;
    mIsGuideShowing = isGuideShowing;
    mNeedShowFollowRecommend = needShowRecommend;
  }
}
