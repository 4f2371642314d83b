/*
 * Supplies the "hlg" music fragment binder: register() installs one MusicFragmentFactory in
 * ViewBinderFactoryConfig under AbsMusicFragmentViewBinder, and each newInstance call then creates
 * a new HlgMusicFragmentViewBinder.
 */
package app.hlg.music.viewbinder;

import com.kuaishou.viewbinder.ViewBinderFactoryConfig;
import com.zensarel.hlg.ksposter.music.HlgMusicFragmentViewBinder;
import com.velbeno.gifshow.music.cloudmusic.viewbinder.AbsMusicFragmentViewBinder;

import app.view.binder.ViewBinderContext;
import app.view.binder.ViewBinderFactory;

public final class MusicFragmentFactory extends ViewBinderFactory<HlgMusicFragmentViewBinder>  {
    public static final void register() {
        ViewBinderFactoryConfig.register(AbsMusicFragmentViewBinder.class, "hlg", new MusicFragmentFactory());
    }

    @Override
    public HlgMusicFragmentViewBinder newInstance(ViewBinderContext viewBinderContext, int itemType) {
        // itemType is not passed on; the fragment binder is built from the context alone.
        return new HlgMusicFragmentViewBinder(viewBinderContext);
    }
}
