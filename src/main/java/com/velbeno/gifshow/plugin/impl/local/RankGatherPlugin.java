package com.velbeno.gifshow.plugin.impl.local;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.utility.plugin.Plugin;

import d.b.a_2;

/**
 * Plugin contract for the rank gather screens, obtained through the plugin lookup.
 */
public interface RankGatherPlugin extends Plugin {
    boolean isEnterRankGatherDetailUri(Intent intent);

    Fragment newRankGatherContainerFragment();

    @a_2
    PresenterV2 createRankGatherDetailPresenters();
}
