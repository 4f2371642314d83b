/*
 * Makes DefaultCategoryMusicItemViewBinder instances available through ViewBinderFactoryConfig,
 * registered under the AbsCategoryMusicItemViewBinder class with the key "Default".
 */
package com.velbeno.gifshow.music.cloudmusic.common.viewbinder;

import com.kuaishou.viewbinder.ViewBinderFactoryConfig;

import app.view.intercept.BinderFactory;
import app.view.intercept.BinderHost;

public final class DefaultCategoryMusicItemViewBinderFactory extends BinderFactory<DefaultCategoryMusicItemViewBinder> {

    public static final void register() {
        // One shared factory instance is registered, and each later newInstance call builds a
        // fresh binder for the given host and view type.
        ViewBinderFactoryConfig.register(AbsCategoryMusicItemViewBinder.class, "Default", new DefaultCategoryMusicItemViewBinderFactory());
    }

    @Override
    public DefaultCategoryMusicItemViewBinder newInstance(BinderHost host, int viewType) {
        return new DefaultCategoryMusicItemViewBinder(host, viewType);
    }
}
