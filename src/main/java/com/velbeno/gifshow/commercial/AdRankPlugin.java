/*
 * Declares the ad-ranking plugin contract: an enable check, filtering of a passed ArrayList of
 * photos under a boolean flag, presenter appending and a long-absence hook.
 */
package com.velbeno.gifshow.commercial;

import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.gifshow.entity.QPhoto;
import com.velbeno.utility.plugin.Plugin;

import java.util.ArrayList;

public interface AdRankPlugin extends Plugin {
  boolean enableAdRank();

  void filterAdByRank(ArrayList<QPhoto> photos, boolean flag);

  void appendThanosAdRankPresenter(PresenterV2 presenter);

  void onLongTimeAway();
}
