/*
 * Holds one AcFun video item as Gson reads it: each public field takes the JSON value under its
 * @SerializedName key, and a key absent from the JSON leaves its field null.
 */
package com.kuaishou.android.model.feed;

import com.kuaishou.android.model.mix.AcFunMeta;
import com.google.gson.annotations.SerializedName;
import com.kuaishou.android.model.mix.CommonMeta;
import com.kuaishou.android.model.mix.CoverMeta;
import com.kuaishou.android.model.mix.ExtMeta;
import com.kuaishou.android.model.mix.PhotoMeta;
import com.kwai.framework.model.feed.BaseFeed;
import com.kwai.framework.model.user.User;

/**
 * A video from the AcFun channel.
 */
public class ACFunFeed extends BaseFeed {

  private static final long serialVersionUID = 1L;

  @SerializedName("commonMeta")
  public CommonMeta mCommonMeta;

  @SerializedName("coverMeta")
  public CoverMeta mCoverMeta;

  /**
   * The JSON key is ext_params, so changing this annotation or the key leaves the field null for
   * the same payload.
   */
  @SerializedName("ext_params")
  public ExtMeta mExtMeta;

  @SerializedName("photoMeta")
  public PhotoMeta mPhotoMeta;

  @SerializedName("user")
  public User mUser;

  @SerializedName("acFunMeta")
  public AcFunMeta mAcFunMeta;
}
