/*
 * Declares a plugin contract for a reminder feature: starting the reminder screen and its message,
 * news and notice screens, recognising that activity, pulling URIs from bundles and intents, and
 * adapting fragment views to Nasa mode. Ten of the fifteen methods take a BaseFragment or
 * GifshowActivity marked NonNull, so callers must pass a non-null instance.
 */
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

import androidx.annotation.NonNull;

public interface ReminderPlugin extends Plugin {
    /**
     * The views form a varargs list, so a call may pass none, several, or an array.
     */
    void adaptNasaMode(@NonNull BaseFragment baseFragment, View... views);

    boolean isReminderActivity(Context context);

    void startReminderActivity(@NonNull GifshowActivity gifshowActivity, String source);

    void showTitleDivider(@NonNull BaseFragment baseFragment, boolean show);

    Uri getSchemeUri(@NonNull Bundle bundle);

    Uri getUriFromNasaHomeActivity(@NonNull Intent intent);

    @NonNull
    Class<?> getReminderActivityClass();

    @NonNull
    NasaSubmodule createNasaSubmodule();

    PresenterV2 getHomeMenuBubblePresenter(@NonNull View view);

    boolean isNasaMode(@NonNull BaseFragment baseFragment);

    boolean isReminderSelected(@NonNull BaseFragment baseFragment);

    void startReminderMessageActivity(@NonNull GifshowActivity gifshowActivity);

    void startReminderNewsActivity(@NonNull GifshowActivity gifshowActivity);

    void startReminderNoticeActivity(@NonNull GifshowActivity gifshowActivity);

    BaseFragment getReminder(@NonNull BaseFragment baseFragment);
}
