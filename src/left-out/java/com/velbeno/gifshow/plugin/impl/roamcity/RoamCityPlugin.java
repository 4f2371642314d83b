/*
 * Declares how other code opens a city or point-of-interest browsing screen from an Activity, and
 * how it recognizes and wraps the page lists that screen uses. Only the signatures appear here, so
 * behavior comes from whichever implementation is bound to this interface.
 */
package com.velbeno.gifshow.plugin.impl.roamcity;

import android.app.Activity;

import com.kuaishou.android.model.mix.Distance;
import com.kuaishou.android.model.mix.Location;
import com.velbeno.gifshow.page.PageList;
import com.velbeno.gifshow.page.wrapper.PageListWrapper;
import com.velbeno.utility.plugin.Plugin;

public interface RoamCityPlugin extends Plugin {
    void startRoamCityActivity(Activity activity);

    void startRoamCityActivity(Activity activity, Location location, String identifyTag);

    void startRoamCityActivity(Activity activity, String id, String name, String source);

    void startRoamCityActivity(Activity activity, String cityCode, String name, Distance distance, String identifyTag);

    void startPoiRoamCity(Activity activity, String poiId, String name, String intro, String identifyTag);

    /**
     * This check and getPoiPhotoItemPageListWrapper take the same PageList, so a caller can test a
     * generic list before asking for its wrapper.
     */
    boolean isPoiPhotoItemPageList(PageList pageList);

    PageListWrapper getPoiPhotoItemPageListWrapper(PageList pageList);
}
