package com.velbeno.gifshow.camera.record.viewbinder;

import android.view.View;
import android.view.ViewStub;

import androidx.annotation.Nullable;

/**
 * Finds a camera page widget: the one a view binder already made wins; else it is looked up by
 * id in the page's view (after inflating its stub, when the view sits behind one).
 */
public final class PostViewBinder {

    private PostViewBinder() {
    }

    @SuppressWarnings("unchecked")
    public static <T extends View> T bindWidget(@Nullable View fromViewBinder, View root, int id) {
        if (fromViewBinder != null) {
            return (T) fromViewBinder;
        }
        return root == null ? null : (T) root.findViewById(id);
    }

    public static <T extends View> T bindWidget(@Nullable View fromViewBinder, View root,
            @Nullable ViewStub stub, int id) {
        if (fromViewBinder == null && stub != null && stub.getParent() != null
                && (root == null || root.findViewById(id) == null)) {
            stub.inflate();
        }
        return bindWidget(fromViewBinder, root, id);
    }
}
