/*
 * Plugin contract through which other modules reach the home page without depending on it
 * directly. It offers factories for page lists, presenters, init modules and fragments, and
 * queries about home UI mode and the hot channel. It also has launchers for the home activity,
 * optionally opened on a given HomeTab. The string constants name aggregate-page parameters.
 */
package com.velbeno.gifshow.homepage;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.gifshow.activity.GifshowActivity;
import com.velbeno.gifshow.entity.QPhoto;
import com.velbeno.gifshow.homepage.tab.IHomeTabStore;
import com.velbeno.gifshow.nasa.NasaSubmodule;
import com.velbeno.gifshow.page.PageList;
import com.velbeno.gifshow.recycler.PresenterHolder;
import com.velbeno.gifshow.recycler.fragment.BaseFragment;
import com.velbeno.gifshow.recycler.fragment.RecyclerFragment;
import com.velbeno.utility.plugin.Plugin;

import androidx.annotation.NonNull;

import app.init.InitModule;

import java.util.List;

public interface HomePagePlugin extends Plugin {
    public static final String AGGREGATE_KEY_PHOTO = "photo";
    public static final String AGGREGATE_PAGE2_NAME = "page2Name";
    public static final String AGGREGATE_PARAM_PAGETYPE = "pageType";
    /**
     * This constant holds the same string as AGGREGATE_KEY_PHOTO, so the two can't be told apart
     * by value.
     */
    public static final String HOME_LOGIN_SOURCE_URL = "photo";

    void addPageUrl(String url);

    NasaSubmodule createHomeHotNasaSubmodule();

    PageList<?, ?> createHomePageListForPrefetch(@RecoTabId int recoId);

    List<Object> createHotChannelContext(@NonNull RecyclerFragment recyclerFragment);

    PresenterV2 createHotChannelPresenter(BaseFragment baseFragment);

    /**
     * It builds a detail page list from the given photos, starting at the given photo and index.
     */
    PageList<?, QPhoto> createLocalSlideDetailPageList(List<QPhoto> list, QPhoto qPhoto, int index);

    PresenterV2 createNasaBottomSoftResidentPresenter();

    int getAsyncPage();

    @HomeUiModeId
    int getCurrentHomeUiMode();

    @HomeUiModeId
    int getCurrentHomeUiMode(Activity activity);

    @HomeUiModeId
    int getCurrentHomeUiMode(@NonNull Fragment fragment);

    PresenterHolder getFeedHolder(int type);

    Class<? extends Activity> getHomeActivityClass();

    RecyclerView.ItemDecoration getHomeItemDecoration();

    /**
     * It is declared non-null, so callers don't need to null-check the returned host environment.
     */
    @NonNull
    HomeTabHostEnv getHomeTabHostEnv(@NonNull Fragment fragment);

    IHomeTabStore getHomeTabStore();

    Class<? extends Fragment> getHotFragmentClass();

    Intent getLaunchIntent(Context context);

    Class<? extends Fragment> getLocalFragmentClass();

    Class<? extends Fragment> getOperateWevViewFragmentClass();

    boolean isHomeActivity(Context context);

    boolean isHotChannelBinded();

    boolean isHotChannelDetailActivity(Activity activity);

    boolean isHotChannelEnabled();

    boolean isHotChannelShareDirectEnabled(String photoId, String shareChannel);

    boolean isInHomeTabHostFragment(Fragment fragment);

    boolean isInSlideHomeTabHostFragment(Fragment fragment);

    boolean isLocalDetailDoubleStream();

    boolean isNasaHomeUiMode();

    boolean isNewRoamingPanel();

    boolean isSplashActivity(Context context);

    InitModule newDeviceLocalABInitModule();

    InitModule newHomeLoadInitModule();

    InitModule newHomeSpeedInitModule();

    BaseFragment newHomeTabHostFragment();

    PresenterV2 newNasaHomePostBubblePresenter(BaseFragment baseFragment, int type);

    GifshowActivity obtainAliveInstance();

    void onGameEntranceShown();

    void startActivity(Context context);

    /**
     * This overload lets the caller choose which HomeTab the home activity opens on.
     */
    void startActivity(Context context, HomeTab homeTab);

    /**
     * It launches the home activity while clearing the existing task.
     */
    void startActivityAndClearTask(Context context);
}
