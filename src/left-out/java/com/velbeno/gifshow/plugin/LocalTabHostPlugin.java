/*
 * Declares the nearby-tab host plugin contract: a fragment check, a topic request that delivers
 * through an RxJava emitter, a submodule factory and an experiment flag.
 */
package com.velbeno.gifshow.plugin;

import androidx.fragment.app.Fragment;

import com.velbeno.gifshow.nasa.NasaSubmodule;
import com.velbeno.gifshow.plugin.impl.record.NearbyCommunityParams;
import com.velbeno.utility.plugin.Plugin;

import io.reactivex.ObservableEmitter;

public interface LocalTabHostPlugin extends Plugin {

  boolean isTabCurrentNearbyTopic(Fragment fragment);

  /**
   * Results are pushed into the given ObservableEmitter instead of returned, so the caller wraps
   * this call in Observable.create and reads NearbyCommunity values from that Observable.
   */
  void requestNearbyTopicDefault(String tabSubId, ObservableEmitter<NearbyCommunityParams.NearbyCommunity> viewModel);

  NasaSubmodule createSubmodule();

  boolean isTopicExp();
}
