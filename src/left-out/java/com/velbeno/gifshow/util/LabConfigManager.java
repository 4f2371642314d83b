/*
 * Declares the contract for lab configuration: reacting to a lab config response for the
 * slide-play guide, opening the lab config page, checking by key and storing item configs.
 */
package com.velbeno.gifshow.util;

import com.velbeno.gifshow.activity.GifshowActivity;
import com.velbeno.gifshow.model.response.LabConfigResponse;
import com.velbeno.page.router.ActivityCallback;

import androidx.annotation.NonNull;

import java.util.List;

public interface LabConfigManager {
    public static final String PHOTO_SLIDE_PLAY_TYPE = "PHOTO_FEED_SLIDE";

    void checkShouldShowSlidePlayLabGuide(@NonNull LabConfigResponse labConfigResponse);

    void gotoLabConfigPage(GifshowActivity gifshowActivity, ActivityCallback activityCallback);

    boolean hasLabConfig(String str);

    void setLabItemConfigResponses(List<LabConfigResponse.LabItemConfigResponse> list);
}
