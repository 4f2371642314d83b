/*
 * Plugin interface through which other modules reach the Nasa home feature set. It covers mode
 * checks, and creation of the home fragment, initial tab holders and submodules for the home,
 * local and feature tabs. It also covers opening live streams, fragment-type checks and layout
 * values such as the bottom bar height. Callers depend only on these declarations.
 */
package com.velbeno.gifshow.nasa;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.velbeno.gifshow.homepage.HomeFragmentInterface;
import com.velbeno.gifshow.homepage.HomeTab;
import com.velbeno.gifshow.homepage.tab.IHomeTabStore;
import com.velbeno.gifshow.homepage.tab.InitialTabHolder;
import com.velbeno.gifshow.recycler.fragment.BaseFragment;
import com.velbeno.utility.plugin.Plugin;

import androidx.annotation.NonNull;

import app.init.InitModule;

import io.reactivex.Observable;

public interface NasaPlugin extends Plugin {

    View getAsyncView(int layoutResId);

    /**
     * Returns the badge and bottom-bar environment for the given fragment, and is declared
     * non-null.
     */
    @NonNull
    NasaEnv getNasaEnv(@NonNull Fragment fragment);

    boolean isFragmentNasaTab(@NonNull Fragment fragment);

    boolean isNasaModeOn();

    boolean enableFeaturedFullScreenAdaptV2();

    boolean enableFeaturedToProfileSlidePlay();

    boolean enableFeaturedSmallWindow();

    /**
     * Any LiveEntranceParam passed here has come through Builder.build, so its activity and photo
     * were non-null when built.
     */
    void openLive(@NonNull LiveEntranceParam param);

    InitModule newSpeedInitModule();

    HomeFragmentInterface createHomeFragment();

    Class<? extends BaseFragment> getFeatureFragmentClass();

    InitialTabHolder createInitialTabHolder(@NonNull IHomeTabStore dispatcher);

    NasaSubmodule createNasaHomeTabSubmodule();

    NasaSubmodule createNasaLocalTabSubmodule();

    int getNasaHomeLayoutId();

    Fragment findNasaItemFragment(@NonNull Fragment parent);

    NasaSubmodule createFeatureTabSubmodule(@NonNull Fragment parent);

    Observable<HomeTab> observableInitSelectedTabEvent(Fragment fragment);

    void preRequestFeaturedApi(FragmentActivity activity);

    boolean checkFragmentInNasaMode(@NonNull Fragment fragment);

    boolean inNasaDetailFragment(@NonNull Fragment fragment);

    boolean inFeatureFragment(@NonNull Fragment fragment);

    boolean isFeatureLiveFragment(Fragment fragment);

    Fragment newFeatureLiveFragment();

    InitialTabHolder getInitialTabHolder();

    void refreshNasaModeSwitch();

    int getBottomNavBarHeight();

}
