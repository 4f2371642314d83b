/*
 * Plugin contract for the rank-gather screens: recognising an Intent for the detail page, creating
 * the container fragment and building its non-null detail presenter.
 */
package com.velbeno.gifshow.plugin.impl.local;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.utility.plugin.Plugin;

import androidx.annotation.NonNull;

public interface RankGatherPlugin extends Plugin {
    boolean isEnterRankGatherDetailUri(Intent intent);

    Fragment newRankGatherContainerFragment();

    @NonNull
    PresenterV2 createRankGatherDetailPresenters();
}
