/*
 * Holds a rewarded host the user does not follow, as Gson reads it. Each public field takes the
 * JSON value under its @SerializedName key, and a key missing from the JSON leaves its field null.
 */
package com.kuaishou.android.model.feed;

import com.kuaishou.android.model.mix.HostInfoModel;
import com.google.gson.annotations.SerializedName;
import com.kuaishou.android.model.mix.CommonMeta;
import com.kuaishou.android.model.mix.CoverMeta;
import com.kuaishou.android.model.mix.ExtMeta;
import com.kwai.framework.model.feed.BaseFeed;
import com.kwai.framework.model.user.User;

/**
 * A rewarded host the user does not follow.
 */
public class RewardNotFocusHostFeed extends BaseFeed {

  private static final long serialVersionUID = 1L;

  @SerializedName("commonMeta")
  public CommonMeta mCommonMeta;

  @SerializedName("coverMeta")
  public CoverMeta mCoverMeta;

  @SerializedName("ext_params")
  public ExtMeta mExtMeta;

  @SerializedName("user")
  public User mUser;

  /**
   * Read from the hostInfoModel key, separately from the user key.
   */
  @SerializedName("hostInfoModel")
  public HostInfoModel mHostInfoModel;
}
