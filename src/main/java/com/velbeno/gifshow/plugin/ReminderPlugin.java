package com.velbeno.gifshow.plugin;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.gifshow.activity.GifshowActivity;
import com.velbeno.gifshow.nasa.NasaSubmodule;
import com.velbeno.gifshow.recycler.fragment.BaseFragment;
import com.velbeno.utility.plugin.Plugin;

import d.b.a_2;

public interface ReminderPlugin extends Plugin {
    /**
     * The views are varargs, so callers may pass none, one or several views for the same fragment.
     */
    void adaptNasaMode(@a_2 BaseFragment baseFragment, View... views);

    boolean isReminderActivity(Context context);

    void startReminderActivity(@a_2 GifshowActivity gifshowActivity, String source);

    void showTitleDivider(@a_2 BaseFragment baseFragment, boolean show);

    /**
     * getSchemeUri reads from a Bundle, while getUriFromNasaHomeActivity reads from an Intent.
     */
    Uri getSchemeUri(@a_2 Bundle bundle);

    Uri getUriFromNasaHomeActivity(@a_2 Intent intent);

    @a_2
    Class<?> getReminderActivityClass();

    @a_2
    NasaSubmodule createNasaSubmodule();

    PresenterV2 getHomeMenuBubblePresenter(@a_2 View view);

    boolean isNasaMode(@a_2 BaseFragment baseFragment);

    boolean isReminderSelected(@a_2 BaseFragment baseFragment);

    /**
     * The three start methods each need an activity and, unlike startReminderActivity, take no
     * source string.
     */
    void startReminderMessageActivity(@a_2 GifshowActivity gifshowActivity);

    void startReminderNewsActivity(@a_2 GifshowActivity gifshowActivity);

    void startReminderNoticeActivity(@a_2 GifshowActivity gifshowActivity);

    BaseFragment getReminder(@a_2 BaseFragment baseFragment);
}
