/*
 * Declares the follow-feed plugin contract that other modules call without knowing the
 * implementation: availability, auto-play and experiment checks, the update-tab and incentive
 * callbacks, feed-style card handlers, presenter and view factories, an activity Intent builder
 * and live-feed helpers. The update-tab callback has a setter and a getter, so whatever the
 * implementation keeps between those two calls is shared state across callers.
 */
package com.velbeno.gifshow.plugin;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.kuaishou.android.model.feed.FollowingUserBannerFeed;
import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.gifshow.activity.GifshowActivity;
import com.velbeno.gifshow.callback.FollowFeedsIncentiveCallback;
import com.velbeno.gifshow.callback.FollowFeedsUpdateTabCallback;
import com.velbeno.gifshow.entity.QPhoto;
import com.velbeno.gifshow.interfaces.FeedsCardHandler;
import com.velbeno.gifshow.nasa.NasaSubmodule;
import com.velbeno.utility.plugin.Plugin;

import androidx.annotation.NonNull;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;
import java.util.Map;

public interface FollowFeedsPlugin extends Plugin {

  @Override
  boolean isAvailable();

  boolean isShowAutoPlaySwitch();

  boolean enableFollowPageAutoPlay();

  /**
   * Write side of the callback that getFeedsUpdateTabCallback returns by type; the argument must
   * not be null.
   */
  void setFollowFeedsUpdateTabCallback(@NonNull FollowFeedsUpdateTabCallback callback);

  FollowFeedsUpdateTabCallback getFeedsUpdateTabCallback();

  Map<String, String> getQueryDataParam(String extParam);

  boolean isExperimentEnable();

  void setFollowFeedsIncentiveCallback(@NonNull FollowFeedsIncentiveCallback incentiveCallback);

  NasaSubmodule createFollowFeedsNasaSubmodule();

  /**
   * Returns a plain int with the same type as getCardHandler's style argument; the FollowFeedStyle
   * constants below name 0 and 1.
   */
  int getFollowFeedStyle();

  /**
   * SOURCE retention drops this annotation from class files, so it serves only compile-time and
   * lint checks and cannot be read by reflection.
   */
  @Retention(RetentionPolicy.SOURCE)
  @interface FollowFeedStyle {
    int FOLLOW_FEED_STYLE_NORMAL = 0;
    int FOLLOW_FEED_STYLE_FEEDS = 1;
  }

  FeedsCardHandler getCardHandler(int style);

  /**
   * Unlike HomeFollowPlugin.interceptTabClick, this variant also takes a forwardTab flag;
   * pageParams must not be null.
   */
  boolean interceptTabClick(@NonNull String pageParams, boolean forwardTab, Fragment fragment);

  PresenterV2 newPymiUserItemPresenter();

  View createPymiUserItemPresenterView(@NonNull ViewGroup parent);

  PresenterV2 newPymiUserItemNotifyPresenter();

  PresenterV2 newPymiUserListFloatPublishButtonPresenter();

  /**
   * Every argument except the listener and requestCode is marked non-null; the Intent is returned
   * rather than started.
   */
  Intent createPymiUserDetailListActivityIntent(
          @NonNull FollowingUserBannerFeed.UserBannerInfo userBannerInfo,
          @NonNull List<FollowingUserBannerFeed.UserBannerInfo> userBannerInfoList,
          @NonNull GifshowActivity activity,
          ViewPager.f_2 listener,
          int requestCode);

  /**
   * Returns a Class rather than an instance, so the caller creates the fragment itself; the result
   * is promised non-null.
   */
  @NonNull
  Class<? extends Fragment> getFollowFeedsFragmentClass();

  /**
   * Both parameters are typed Object, so the compiler checks nothing about them; only activity is
   * marked non-null.
   */
  void openLive(@NonNull Object activity, Object feeds);

  String getFollowLiveFeedSlideId(int count, List<QPhoto> list);
}
