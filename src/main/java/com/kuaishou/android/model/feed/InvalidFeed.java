/*
 * Holds an item that is no longer available, as Gson reads it. FeedDeserializer picks this class
 * when commonMeta.type is 22 (INVALID_FEED), and the class declares only commonMeta, photoMeta and
 * user fields.
 */
package com.kuaishou.android.model.feed;

import com.google.gson.annotations.SerializedName;
import com.kuaishou.android.model.mix.CommonMeta;
import com.kuaishou.android.model.mix.PhotoMeta;
import com.kwai.framework.model.feed.BaseFeed;
import com.kwai.framework.model.user.User;

/**
 * A feed item that is no longer available.
 */
public class InvalidFeed extends BaseFeed {

  private static final long serialVersionUID = 1L;

  @SerializedName("commonMeta")
  public CommonMeta mCommonMeta;

  @SerializedName("photoMeta")
  public PhotoMeta mPhotoMeta;

  @SerializedName("user")
  public User mUser;
}
