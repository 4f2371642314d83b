/*
 * Plugin contract for user relations. It launches friend, following, user-list, contact and guide
 * screens, or builds their intents and URIs. It follows and unfollows users through RxJava
 * Observables and keeps an int recommendation-text scene for each user. It also extends
 * LiveFloatingWindowSupport. The lowercase string constants name the user-list page types, and the
 * nested annotation types hold the int codes.
 */
package com.velbeno.gifshow.plugin.impl.relation;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.annotation.NonNull;

import com.kwai.framework.model.user.User;
import com.kwai.framework.preference.startup.FriendSource;
import com.velbeno.gifshow.activity.GifshowActivity;
import com.velbeno.gifshow.plugin.impl.live.LiveFloatingWindowSupport;
import com.velbeno.gifshow.util.ContactPageFrom;
import com.velbeno.page.router.ActivityCallback;
import com.velbeno.utility.plugin.Plugin;

import app.init.InitModule;

import io.reactivex.Observable;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public interface RelationPlugin extends Plugin, LiveFloatingWindowSupport {
  /**
   * Unlike the lowercase page-type values, this constant and PROFILE_FOLLOWING have values equal
   * to their own names.
   */
  String FOLLOW_USER_BAR = "FOLLOW_USER_BAR";

  String USER_PAGE_FOLLOWING = "following";

  String USER_PAGE_FOLLOWER = "follower";

  String USER_PAGE_FRIEND_FOLLOWERS = "friend_followers";

  String USER_PAGE_FRIEND = "friend";

  String USER_PAGE_SAME_FOLLOWERS = "same_followers";

  String USER_PAGE_PHOTO_LIKE_USERS = "liker";

  String USER_PAGE_MOMENT = "moment";

  String USER_PAGE_FOLLOWING_IN_GROUP = "following_in_group";

  String USER_PAGE_FOLLOWER_IN_GROUP = "follower_in_group";

  String USER_PAGE_FRIEND_IN_GROUP = "friend_in_group";

  String USER_PAGE_MISSU_USERS = "missu";

  String USER_PAGE_NOTICE_USERS = "notice";

  String PROFILE_FOLLOWING = "PROFILE_FOLLOWING";

  /**
   * USER_PAGE_URI and SOURCE have no members and class retention; they only mark which String
   * parameters carry page types or sources.
   */
  @Retention(RetentionPolicy.CLASS)
  public @interface USER_PAGE_URI{};

  @Retention(RetentionPolicy.CLASS)
  public @interface SOURCE{};

  void startRelationFriendsActivity(@NonNull String source, boolean hasInitFollowGuideUser);

  void startFollowingFriendActivity(Context context, String userId, @SOURCE String from);

  /**
   * An overload of the call above: it takes a page type plus numberFormat instead of a user id.
   */
  void startFollowingFriendActivity(Context context, @USER_PAGE_URI String type, String numberFormat, @SOURCE String from);

  void startUserListActivity(Context context, @USER_PAGE_URI String type, String numberFormat);

  /**
   * Takes the same type and numberFormat as startUserListActivity, but returns the URI instead of
   * launching the screen.
   */
  Uri buildUserListActivityUri(@USER_PAGE_URI String type, String numberFormat);

  void startExploreContactActivity(@NonNull Context context);

  void startExploreRecommendActivity(@NonNull Context context);

  void startPlatformFriendsActivity(@NonNull Context context, @NonNull FriendSource friendSource);

  InitModule getContactInitModule();

  void startContactsListActivity(@NonNull Context context, boolean distance, @ContactPageFrom int contactPage);

  Intent createContactsListActIntent(@NonNull Context context, int contactPage);

  void startContactsListFromLogin(@NonNull Context context, boolean finishAfterFollow, @ContactPageFrom int contactPage, String outerFeedUrl);

  void logUserFollow(User user);

  /**
   * Returns an Observable with no declared element type, as does deleteFavorite, so the caller
   * must know what is emitted.
   */
  Observable addFavorite(GifshowActivity activity, User user, boolean isToast, boolean showToast, String param);

  Observable deleteFavorite(GifshowActivity activity, User user, boolean showProgress, boolean showToast, String param);

  void startUserContactsFriendsGuideActivity(GifshowActivity activity, String clientContent, ActivityCallback callback);

  void startUserRelationFriendsGuideActivity(GifshowActivity activity, String clientContent, ActivityCallback callback);

  int getRelationType(User user);

  /**
   * Emits a User. The source is one of the MissUSource codes, and two flags control whether the
   * user is also favourited and whether an at-message is sent.
   */
  Observable<User> missU(Context context, User user, @MissUSource int source,
      boolean autoAddFavorite, boolean sendAtMessage);

  /**
   * Paired with getRecoTextScene, which reads back the int stored for the user; the RecoTextScene
   * codes below have this int form.
   */
  void updateRecoTextScene(User user, int value);

  int getRecoTextScene(User user);

  /**
   * Fields of an annotation type are implicitly public static final, so this type acts as a holder
   * for the two source codes, 0 and 1.
   */
  @interface MissUSource{
    int MISSU_SOURCE_PROFILE = 0;
    int MISSU_SOURCE_FRIEND_LIST = 1;
  }

  /**
   * Source retention means this tag is dropped at compile time. The codes skip from 7 to 10, so 8
   * and 9 are unused here.
   */
  @Retention(RetentionPolicy.SOURCE)
  @interface RecoTextScene{
    int UNKNOWN_TYPE = 0;
    int HOT_SINGLE = 1;//单列模式
    int HOT_DOUBLE = 2;//双列模式
    int MOMENTS = 3;//动态
    int USER_RECO = 4;//用户推荐
    int USER_PROFILE = 5;//主页
    int RECO_ACQUAINTANCE = 6;//熟人推荐
    int FAN_LIST = 7;//粉丝列表
    int PUSH_LANDING = 10; // push落地页
  }
}
