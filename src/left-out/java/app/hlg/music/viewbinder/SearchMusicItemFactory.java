/*
 * Supplies the "hlg" binder for music search results: register() installs one
 * SearchMusicItemFactory in ViewBinderFactoryConfig under AbsSearchMusicItemViewBinder, and each
 * newInstance call builds a new HlgMusicSearchItemViewBinder.
 */
package app.hlg.music.viewbinder;

import com.kuaishou.viewbinder.ViewBinderFactoryConfig;
import com.zensarel.hlg.ksposter.music.HlgMusicSearchItemViewBinder;
import com.velbeno.gifshow.music.cloudmusic.common.viewbinder.AbsSearchMusicItemViewBinder;

import app.view.binder.ViewBinderContext;
import app.view.binder.ViewBinderFactory;

public final class SearchMusicItemFactory extends ViewBinderFactory<HlgMusicSearchItemViewBinder>{
    public static final void register() {
        ViewBinderFactoryConfig.register(AbsSearchMusicItemViewBinder.class, "hlg", new SearchMusicItemFactory());
    }
    @Override
    public HlgMusicSearchItemViewBinder newInstance(ViewBinderContext viewBinderContext, int itemType) {
        // The item type is forwarded, so the binder can vary its layout per row type.
        return new HlgMusicSearchItemViewBinder(viewBinderContext, itemType);
    }
}
