package com.velbeno.gifshow.bridge;

import android.view.View;

import androidx.slidingpanelayout.widget.KwaiSlidingPaneLayout;

import com.velbeno.gifshow.fragment.bridge.Peer;
import com.velbeno.gifshow.homepage.HomeTabHostEnv;
import com.velbeno.gifshow.homepage.SlidingPaneHolder;

import d.b.a_2;

import i.c.q_2;

/**
 * Peer view of the home tab host: action bar, sliding pane and environment.
 */
public interface HomeTabHostPeer extends Peer {
    View getActionBar();

    @a_2
    HomeTabHostEnv getHomeTabHostEnv();

    SlidingPaneHolder getSlidingPaneHolder();

    KwaiSlidingPaneLayout getSlidingPaneLayout();

    /**
     * The color scheme is delivered as a stream of Integer values.
     */
    q_2<Integer> nasaColorSchemeObservable();

    boolean refreshCurrentTab();
}
