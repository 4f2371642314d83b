/*
 * Makes DefaultSearchMusicItemViewBinder instances available through ViewBinderFactoryConfig,
 * registered under the AbsSearchMusicItemViewBinder class with the key "Default".
 */
package com.velbeno.gifshow.music.cloudmusic.common.viewbinder;

import com.kuaishou.viewbinder.ViewBinderFactoryConfig;

import app.view.intercept.BinderFactory;
import app.view.intercept.BinderHost;

public final class DefaultSearchMusicItemViewBinderFactory extends BinderFactory<DefaultSearchMusicItemViewBinder> {

    public static final void register() {
        // One shared factory instance is registered, and each later newInstance call builds a
        // fresh binder for the given host and view type.
        ViewBinderFactoryConfig.register(AbsSearchMusicItemViewBinder.class, "Default", new DefaultSearchMusicItemViewBinderFactory());
    }

    @Override
    public DefaultSearchMusicItemViewBinder newInstance(BinderHost host, int viewType) {
        return new DefaultSearchMusicItemViewBinder(host, viewType);
    }
}
