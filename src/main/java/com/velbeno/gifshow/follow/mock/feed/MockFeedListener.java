/*
 * Callback contract for mock feed changes: a new immutable list of feed photos with post-work info
 * and a cancel flag, upload status with progress and speed, and a per-photo notice.
 */
package com.velbeno.gifshow.follow.mock.feed;

import com.google.common.collect.ImmutableList;
import com.velbeno.gifshow.entity.QPhoto;
import com.velbeno.gifshow.postwork.IPostWorkInfo;
import com.velbeno.gifshow.postwork.PostStatus;

public interface MockFeedListener {
  void onStatusChanged(ImmutableList<QPhoto> feeds, IPostWorkInfo workInfo, boolean hasCancel);

  void onProgressChanged(PostStatus status, int progress, float speed);

  void onNeedBoostFansTop(QPhoto photo);
}
