package com.kuaishou.android.model.feed;

import com.google.gson.annotations.SerializedName;
import com.kuaishou.android.model.mix.CommonMeta;
import com.kuaishou.android.model.mix.ExtMeta;
import com.kwai.framework.model.feed.BaseFeed;
import com.kwai.framework.model.user.User;

/**
 * The followed users banner in the follow feed.
 */
public class FollowingUserBannerFeed extends BaseFeed {

  private static final long serialVersionUID = 1L;

  @SerializedName("commonMeta")
  public CommonMeta mCommonMeta;

  @SerializedName("ext_params")
  public ExtMeta mExtMeta;

  @SerializedName("logUser")
  public User mLogUser;

  @SerializedName("userBannerInfos")
  public UserBannerInfoList mUserBannerInfoList;

  /** One followed user of the banner. */
  public static class UserBannerInfo implements java.io.Serializable {
    private static final long serialVersionUID = 1L;

    @SerializedName("user")
    public User mUser;
  }

  /** The banner's users, in the order they are shown. */
  public static class UserBannerInfoList implements java.io.Serializable {
    private static final long serialVersionUID = 1L;

    @SerializedName("list")
    public java.util.List<UserBannerInfo> mUserBannerInfos;
  }

  /** Writes a UserBannerInfo with its user through the app's User adapter (so its follow status goes along). */
  public static class UserBannerInfoSerializer
      implements com.google.gson.JsonSerializer<UserBannerInfo> {

    public static void register() {
      app.gson.config.GsonHolder.registerTypeAdapter(UserBannerInfo.class,
          new UserBannerInfoSerializer());
    }

    @Override
    public com.google.gson.JsonElement serialize(UserBannerInfo src, java.lang.reflect.Type typeOfSrc,
        com.google.gson.JsonSerializationContext context) {
      com.google.gson.JsonObject json = new com.google.gson.JsonObject();
      json.add("user", context.serialize(src.mUser, User.class));
      return json;
    }
  }
}
