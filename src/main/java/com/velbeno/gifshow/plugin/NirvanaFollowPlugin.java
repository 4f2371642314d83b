/*
 * Answers queries for Nirvana follow detail: checks on a Context, an Intent or a PageList, boolean
 * style and entry flags, and a layout id. It also builds a slide-play String, a container Fragment
 * and a swipe-out action for an Activity.
 */
package com.velbeno.gifshow.plugin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.velbeno.gifshow.entity.QPhoto;
import com.velbeno.gifshow.page.PageList;
import com.velbeno.gifshow.util.swipe.SmoothSwipeRightOutAction;
import com.velbeno.utility.plugin.Plugin;

public interface NirvanaFollowPlugin extends Plugin {

    int getNirvanaDetailLayout();

    boolean isEnhancedStyle();

    boolean isNirvanaPymiDetailActivity(Context context);

    /**
     * Takes a PageList typed to QPhoto, unlike buildNirvanaSlidePlay, which takes a raw PageList.
     */
    boolean hasPreInsertedPhoto(PageList<?, QPhoto> pageList);

    boolean isNirvanaDetail(Intent intent);

    boolean isSameTypeFilter();

    boolean isMainAppOpenNirvanaDetail();

    boolean isThanosOpenNirvanaDetail();

    String buildNirvanaSlidePlay(Fragment fragment, PageList pageList);

    Fragment newContainerFragment();

    SmoothSwipeRightOutAction getSmoothSwipeRightOutAction(Activity activity);

    /**
     * Redeclared without a body, so any class implementing this interface must supply isAvailable
     * itself or inherit it from a superclass, even if Plugin gives it a default.
     */
    @Override
    boolean isAvailable();
}
