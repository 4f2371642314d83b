package com.kuaishou.android.model.mix;

import com.google.gson.annotations.SerializedName;
import com.kuaishou.android.model.feed.LiveStreamFeed;
import com.kuaishou.android.model.user.UserProfileMissUInfo;
import java.io.Serializable;

/**
 * What the author's avatar on a feed card shows: a live stream the author is in, a miss-you mark.
 */
public class FeedUserAvatarInfo implements Serializable {

  private static final long serialVersionUID = 1L;

  @SerializedName("status")
  public Integer mStatus;

  @SerializedName("liveStreamFeed")
  public LiveStreamFeed mLiveStreamFeed;

  @SerializedName("missUInfo")
  public UserProfileMissUInfo mMissUInfo;
}
