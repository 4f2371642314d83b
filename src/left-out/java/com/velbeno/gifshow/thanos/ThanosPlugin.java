/*
 * Declares, as a Plugin, what an implementation must supply for the Thanos screens. This covers
 * creating home tab host, detail (vertical and horizontal) and hot live fragments, and checks that
 * tell such fragments apart. It also covers layout ids keyed by ThanosResId, home tab settings,
 * and registering presenters, init modules and texture size adapters. Only signatures appear here,
 * so behaviour and null handling beyond the @NonNull marks belong to the implementing class.
 */
package com.velbeno.gifshow.thanos;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.gifshow.activity.GifshowActivity;
import com.velbeno.gifshow.detail.slideplay.fullscreenadapter.TextureViewSizeAdapterChain;
import com.velbeno.gifshow.homepage.HomeFragmentInterface;
import com.velbeno.gifshow.homepage.HomeTab;
import com.velbeno.gifshow.homepage.HomeTabHostEnv;
import com.velbeno.gifshow.page.PageList;
import com.velbeno.page.router.ActivityCallback;
import com.velbeno.utility.plugin.Plugin;

import androidx.annotation.NonNull;

import app.init.InitModule;

import java.util.LinkedHashSet;

public interface ThanosPlugin extends Plugin {

    /**
     * Keys for getThanosLayoutResId; the int returned for each key comes from the implementation.
     */
    enum ThanosResId {
        THANOS_HOME_TAB_RES_ID,

        THANOS_HOT_RES_ID
    }

    public void clearAllCachedPrefetchFeedResponse();

    public int getThanosLayoutResId(ThanosResId resId);

    public boolean isThanosHomeTabHostFragment(Fragment fragment);

    public HomeFragmentInterface newHomeTabHostFragment();

    public boolean isInSlideHomeTabHostFragment(Fragment fragment);

    public boolean isThanosDetailFragment(Fragment fragment);

    public boolean isThanosVerticalDetailFragment(Fragment fragment);

    public boolean isThanosHorizontalDetailFragment(Fragment fragment);

    public Fragment newDetailFragment();

    public Fragment newVerticalDetailFragment();

    public Fragment newHorizontalDetailFragment();

    public boolean isThanosHotLiveFragment(Fragment fragment);

    public Fragment newHotLiveFragment();

    public Object getThanosGlobalParams();

    public PageList getThanosHotPageList();

    public boolean isThanosHomeHot();

    public boolean forceUseThanos(Intent intent);

    public void setTabClickable(@NonNull Fragment homeFragment, boolean clickable);

    @NonNull
    public HomeTabHostEnv getHomeTabHostEnv(@NonNull Fragment homeFragment);

    public float getToastLeftOffset(Fragment fragment);

    void getInitialTabParams(Fragment homeFragment, HomeTab initialTab, StringBuilder tabName);

    public void setTextureSizeAdapters(TextureViewSizeAdapterChain adaptersChain);

    public void appendThanosGlobalPresenter(
            PresenterV2 presenters, int thanosLayout, boolean follow);

    public boolean enableShowHotLiveStream();

    /**
     * The set is a LinkedHashSet, which keeps modules in insertion order and ignores one already
     * present.
     */
    public void addThanosInitModule(LinkedHashSet<InitModule> initModules);

    public void startBrowseSettingsActivity(
            GifshowActivity activity, int requestCode, ActivityCallback callback);

    public void appendThanosMenuPresenterV3(PresenterV2 presenters);
}
