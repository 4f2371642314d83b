/*
 * Peer side of the home tab host, exposing its action bar, environment, sliding pane holder and
 * layout, an Observable of integer color scheme values, and a way to refresh the current tab.
 */
package com.velbeno.gifshow.bridge;

import android.view.View;

import androidx.slidingpanelayout.widget.KwaiSlidingPaneLayout;

import com.velbeno.gifshow.fragment.bridge.Peer;
import com.velbeno.gifshow.homepage.HomeTabHostEnv;
import com.velbeno.gifshow.homepage.SlidingPaneHolder;

import androidx.annotation.NonNull;

import io.reactivex.Observable;

public interface HomeTabHostPeer extends Peer {
    View getActionBar();

    @NonNull
    HomeTabHostEnv getHomeTabHostEnv();

    SlidingPaneHolder getSlidingPaneHolder();

    KwaiSlidingPaneLayout getSlidingPaneLayout();

    Observable<Integer> nasaColorSchemeObservable();

    boolean refreshCurrentTab();
}
