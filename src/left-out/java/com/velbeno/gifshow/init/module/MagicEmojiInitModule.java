/*
 * Runs the magic emoji plugin's init after resource configuration completes, listening on EventBus
 * while the home activity exists. Registration happens when the home activity is created and
 * removal when it is destroyed. Each completion event schedules a delayed init that checks a
 * download flag first.
 */
package com.velbeno.gifshow.init.module;

import android.app.Activity;
import android.os.Bundle;

import com.kuaishou.gifshow.network.degrade.RequestTiming;
import com.velbeno.gifshow.event.ResourceConfigCompleteEvent;
import com.velbeno.gifshow.plugin.impl.magicemoji.MagicEmojiPlugin;
import com.velbeno.utility.plugin.PluginManager;

import app.init.HomeActivityModule;
import app.init.ThreadPools;
import app.core.launch.common.DownloadExtras;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MagicEmojiInitModule extends HomeActivityModule {
    @Override
    public void onHomeActivityCreate(Activity activity, Bundle savedInstanceState) {
        // The check keeps a recreated home activity from registering this module a second time,
        // which EventBus treats as an error.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onHomeActivityDestroy(Activity activity) {
        super.onHomeActivityDestroy(activity);
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onResourceConfigEvent(ResourceConfigCompleteEvent event) {
        ThreadPools.runDelayed4s(() -> {
            // The flag is read when the delayed task runs, not when the event arrived.
            if (DownloadExtras.sEnabled) {
                init(event.requestTiming, event.config.enablePreLoad);
            }
        });
    }

    /**
     * requestTiming and preload are not read here; only the plugin's availability decides whether
     * its init runs.
     */
    public void init(RequestTiming requestTiming, boolean preload) {
        MagicEmojiPlugin magicEmojiPlugin = PluginManager.get(MagicEmojiPlugin.class);
        if (magicEmojiPlugin.isAvailable()) {
            magicEmojiPlugin.init();
        }
    }

    @Override
    public int getFT() {
        return 4;
    }
}
