/*
 * Declares trending entry points: recognizing an Intent aimed at trending detail, creating the
 * trending container Fragment, and returning non-null PresenterV2 instances for two detail
 * variants. It also updates logger page parameters on a GifshowActivity.
 */
package com.velbeno.gifshow.plugin.impl.trending;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.gifshow.activity.GifshowActivity;
import com.velbeno.utility.plugin.Plugin;

import androidx.annotation.NonNull;

public interface TrendingPlugin extends Plugin {
    boolean isEnterTrendingDetailUri(Intent intent);

    Fragment newTrendingContainerFragment();

    @NonNull
    PresenterV2 createTrendingDetailPresenters();

    @NonNull
    PresenterV2 createTrendingThanosDetailPresenters();

    void updateLoggerPageParams(GifshowActivity gifshowActivity);
}
