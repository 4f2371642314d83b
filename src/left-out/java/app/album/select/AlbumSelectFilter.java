/*
 * Decides whether an album item may be selected; canSelect accepts every item, null included,
 * since it never reads it.
 */
package app.album.select;

import com.velbeno.gifshow.album.home.IItemSelectable;

/**
 * 相册选择过滤器
 */
public final class AlbumSelectFilter {

    public static boolean canSelect(IItemSelectable item) {
        return true;
    }
}
