/*
 * Supplies the "hlg" binder for category music items: register() installs one
 * CategoryMusicItemFactory in ViewBinderFactoryConfig under AbsCategoryMusicItemViewBinder, and
 * each later newInstance call builds a fresh HlgCategoryMusicItemViewBinder.
 */
package app.hlg.music.viewbinder;

import com.kuaishou.viewbinder.ViewBinderFactoryConfig;
import com.zensarel.hlg.ksposter.music.HlgCategoryMusicItemViewBinder;
import com.velbeno.gifshow.music.cloudmusic.common.viewbinder.AbsCategoryMusicItemViewBinder;

import app.view.binder.ViewBinderContext;
import app.view.binder.ViewBinderFactory;

public final class CategoryMusicItemFactory extends ViewBinderFactory<HlgCategoryMusicItemViewBinder> {

    public static final void register() {
        ViewBinderFactoryConfig.register(AbsCategoryMusicItemViewBinder.class, "hlg", new CategoryMusicItemFactory());
    }

    @Override
    public HlgCategoryMusicItemViewBinder newInstance(ViewBinderContext viewBinderContext, int itemType) {
        // Both the context and the item type are passed through, so one factory serves every item
        // type.
        return new HlgCategoryMusicItemViewBinder(viewBinderContext, itemType);
    }
}
