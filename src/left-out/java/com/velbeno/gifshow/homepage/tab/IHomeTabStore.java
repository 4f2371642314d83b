/*
 * Declares a source of top and bottom home tab lists and of tab-id lookups at startup or from
 * realtime data, each lookup returning an int annotated as a RecoTabId. getInitialTabHolder hands
 * out the holder that settles the first tab.
 */
package com.velbeno.gifshow.homepage.tab;

import com.google.common.collect.ImmutableList;
import com.velbeno.gifshow.homepage.HomeTab;
import com.velbeno.gifshow.homepage.RecoTabId;
import com.velbeno.gifshow.realtime.RealtimeTabData;

public interface IHomeTabStore {

    boolean useNasaSimpleMenu();

    ImmutableList<HomeTab> getTopHomeTabList();

    ImmutableList<HomeTab> getBottomHomeTabList();

    HomeTab getDefaultTopTab();

    @RecoTabId
    int findRtTopTabId(RealtimeTabData tabData);

    @RecoTabId
    int findRtBottomTabId(RealtimeTabData tabData);



    @RecoTabId
    int findStartUpTopTabId();


    @RecoTabId
    int findStartupBottomTabId();

    /**
     * The varargs overloads take raw tab ids instead of a RealtimeTabData object.
     */
    @RecoTabId
    int findRtTopTabId(int... realTimeTabIds);

    @RecoTabId
    int findRtBottomTabId(int... realTimeTabIds);

    InitialTabHolder getInitialTabHolder();
}
