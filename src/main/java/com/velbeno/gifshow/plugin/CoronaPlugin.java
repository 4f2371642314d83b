/*
 * Declares the Corona plugin contract: a host fragment class and a fragment-with-arguments pair
 * for navigation, immersive mode and bar colour scheme, a bottom-bar flag, landscape guide
 * clearing, a home launcher and a submodule factory.
 */
package com.velbeno.gifshow.plugin;

import android.app.Activity;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.velbeno.gifshow.nasa.NasaBarColorScheme;
import com.velbeno.gifshow.nasa.NasaSubmodule;
import com.velbeno.gifshow.recycler.fragment.BaseFragment;
import com.velbeno.utility.plugin.Plugin;

import androidx.core.util.Pair;

public interface CoronaPlugin extends Plugin {
  /**
   * @return 返回Fragment类对象
   */
  Class<? extends BaseFragment> getCoronaHostFragmentClass();

  boolean isCoronaFeedFragment(Fragment fragment);

  /**
   * Returns the fragment class with its argument Bundle as an androidx Pair, letting the caller
   * create the fragment and attach the Bundle itself.
   */
  Pair<Class<? extends BaseFragment>, Bundle> getCoronaFeedsFragmentPair(
      String userId, String photoId, int slidePlayId);

  void applyImmersiveModeInNasa(Activity activity);

  @NasaBarColorScheme
  int nasaBarColorScheme();

  //用于判断是否应该显示底tab
  boolean enableShowBottomBar();

  void clearLandscapeGuide();

  /**
   * index is passed through as an int with no range stated in the signature.
   */
  void startCoronaHome(Activity activity, int index);

  NasaSubmodule createNasaModule();
}
