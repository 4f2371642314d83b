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

import d.b.a_2;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;
import java.util.Map;

public interface FollowFeedsPlugin extends Plugin {

  /**
   * Redeclared from Plugin so this plugin states its own availability check.
   */
  @Override
  boolean isAvailable();

  boolean isShowAutoPlaySwitch();

  boolean enableFollowPageAutoPlay();

  void setFollowFeedsUpdateTabCallback(@a_2 FollowFeedsUpdateTabCallback callback);

  FollowFeedsUpdateTabCallback getFeedsUpdateTabCallback();

  Map<String, String> getQueryDataParam(String extParam);

  boolean isExperimentEnable();

  void setFollowFeedsIncentiveCallback(@a_2 FollowFeedsIncentiveCallback incentiveCallback);

  NasaSubmodule createFollowFeedsNasaSubmodule();

  /**
   * Returns a FollowFeedStyle value: 0 for the normal style, 1 for the feeds style.
   */
  int getFollowFeedStyle();

  /**
   * Source retention means the annotation is gone after compilation, so style values travel as
   * plain ints.
   */
  @Retention(RetentionPolicy.SOURCE)
  @interface FollowFeedStyle {
    int FOLLOW_FEED_STYLE_NORMAL = 0;
    int FOLLOW_FEED_STYLE_FEEDS = 1;
  }

  /**
   * style is expected to be one of the FollowFeedStyle values.
   */
  FeedsCardHandler getCardHandler(int style);

  boolean interceptTabClick(@a_2 String pageParams, boolean forwardTab, Fragment fragment);

  PresenterV2 newPymiUserItemPresenter();

  View createPymiUserItemPresenterView(@a_2 ViewGroup parent);

  PresenterV2 newPymiUserItemNotifyPresenter();

  PresenterV2 newPymiUserListFloatPublishButtonPresenter();

  Intent createPymiUserDetailListActivityIntent(
          @a_2 FollowingUserBannerFeed.UserBannerInfo userBannerInfo,
          @a_2 List<FollowingUserBannerFeed.UserBannerInfo> userBannerInfoList,
          @a_2 GifshowActivity activity,
          ViewPager.f_2 listener,
          int requestCode);

  @a_2
  Class<? extends Fragment> getFollowFeedsFragmentClass();

  /**
   * Both parameters are typed Object, so a wrong activity or feed type is not caught at compile
   * time.
   */
  void openLive(@a_2 Object activity, Object feeds);

  String getFollowLiveFeedSlideId(int count, List<QPhoto> list);
}
