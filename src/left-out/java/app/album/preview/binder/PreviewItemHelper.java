/*
 * Static helpers for a media preview item: createItemView always returns null and leaves the
 * parent untouched, while bindItem, setItemEnabled and releaseItem do nothing with their
 * arguments, so no call order matters.
 */
package app.album.preview.binder;

import android.view.View;
import android.view.ViewGroup;

import com.velbeno.gifshow.album.viewbinder.AbsPreviewItemViewBinder;
import com.velbeno.gifshow.album.widget.preview.MediaPreviewBaseItem;

/**
 * 预览项目帮助类
 */
public final class PreviewItemHelper {

    public static View createItemView(MediaPreviewBaseItem item, ViewGroup parent) {
        return null;
    }

    public static void bindItem(MediaPreviewBaseItem item, AbsPreviewItemViewBinder binder) {
    }

    public static void setItemEnabled(MediaPreviewBaseItem item, boolean enabled) {
    }

    public static void releaseItem(MediaPreviewBaseItem item) {
    }
}
