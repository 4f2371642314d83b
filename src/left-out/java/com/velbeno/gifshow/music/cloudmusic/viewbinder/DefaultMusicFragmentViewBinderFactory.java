/*
 * Builds the default music fragment view binder for a host, ignoring the index, and register()
 * files this factory under the abstract binder class with the key "Default".
 */
package com.velbeno.gifshow.music.cloudmusic.viewbinder;

import com.kuaishou.viewbinder.ViewBinderFactoryConfig;

import app.prettify.intercept.Companion;
import app.prettify.intercept.DownloadNotifierArg;

public final class DefaultMusicFragmentViewBinderFactory extends DownloadNotifierArg<DefaultMusicFragmentViewBinder> {
    @Override
    public DefaultMusicFragmentViewBinder newInstance(Companion host, int index) {
        return new DefaultMusicFragmentViewBinder(host);
    }

    public static final void register() {
        ViewBinderFactoryConfig.register(AbsMusicFragmentViewBinder.class, "Default",
                new DefaultMusicFragmentViewBinderFactory());
    }
}
