/*
 * Declares the home follow-tab plugin contract: factories for presenters, view holders, a page
 * list, a fragment delegate and a submodule; recording hooks for the Pymi and Pymk sections; and a
 * frequent-user call returning an RxJava Observable. Several methods come in create-and-recognise
 * pairs, such as newHomeFollowPageList with isHomeFollowPageList and getHomeFollowFragmentClass
 * with isHomeFollowFragment, so callers can tell whether an object came from this plugin without
 * depending on its concrete type.
 */
package com.velbeno.gifshow.plugin;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.kwai.framework.model.user.User;
import com.kwai.library.widget.viewpager.tabstrip.PagerSlidingTabStrip;
import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.gifshow.callback.FollowFeedsIncentiveCallback;
import com.velbeno.gifshow.callback.FollowFeedsUpdateTabCallback;
import com.velbeno.gifshow.model.PymiPriority;
import com.velbeno.gifshow.nasa.NasaSubmodule;
import com.velbeno.gifshow.page.PageList;
import com.velbeno.gifshow.recycler.BaseFragmentInterface;
import com.velbeno.gifshow.recycler.PresenterHolder;
import com.velbeno.patch.model.ActionResponse;
import com.velbeno.retrofit.model.Response;
import com.velbeno.utility.plugin.Plugin;

import androidx.annotation.NonNull;

import g.platform.home.tab.fragment.delegate.FragmentDelegate;

import io.reactivex.Observable;

public interface HomeFollowPlugin extends Plugin {

  /**
   * 创建认识的人Presenter
   */
  PresenterV2 createAcquaintanceRelationPresenter();

  /**
   * 创建认识的人ViewHolder
   */
  PresenterHolder createAcquaintanceViewHolder(ViewGroup parent);

  /**
   * @return 返回Fragment类对象
   */
  Class<? extends Fragment> getHomeFollowFragmentClass();

  /**
   * @return 判断是否为首页关注
   */
  boolean isHomeFollowFragment(BaseFragmentInterface baseFragmentInterface);

  /**
   * @return 是否拦截了Tab点击
   */
  boolean interceptTabClick(@NonNull String pageParams, Fragment fragment);

  /**
   * Raw Class return type, so callers get no compile-time check on what the class is.
   */
  Class getPymiUserDetailStaggerListActivity();

  boolean isPymiUserDetailStaggerFragmentItem(Fragment fragment);

  void tryHidePymiInHomeFollowFragment(Fragment fragment);

  void recordPymiExit();

  @PymiPriority
  int getPymiPriority();

  void recordPymkClosed();

  int getFollowPrefetchDataCount();

  /**
   * 创建关注tab对应的Fragment代理
   */
  @NonNull
  FragmentDelegate buildHomeFollowFragmentDelegate(PagerSlidingTabStrip.Tab slidingTabStrip, Bundle args);

  /**
   * Objects made here are the ones isHomeFollowPageList, declared next, is meant to recognise.
   */
  PageList newHomeFollowPageList();

  boolean isHomeFollowPageList(PageList pageList);

  /**
   * Returns an RxJava Observable, so the caller must subscribe to receive the wrapped
   * ActionResponse.
   */
  Observable<Response<ActionResponse>> manageFrequentUser(String targetId, int signal);

  /**
   * The user argument must not be null.
   */
  void removeUserFromFrequentUser(@NonNull User user);

  void addFollowHeader(PresenterV2 headerPresenter);

  PresenterV2 createPhotoItemPresenter();

  boolean isAcquaintanceCircleAvailable();

  FollowFeedsIncentiveCallback newFollowFeedsIncentiveCallback();

  FollowFeedsUpdateTabCallback newFollowFeedsUpdateTabCallback();

  PresenterHolder createRealtimeCardViewHolder(ViewGroup parent);

  PresenterV2 createHomeFollowRefreshPresenter();

  NasaSubmodule createHomeFollowNasaSubmodule();

  void logUpdateNasaTab(int i, boolean hasUpdate);

  PresenterV2 createLiveItemPresenter();

  boolean enableShowFrequentUsersSwitch();
}
