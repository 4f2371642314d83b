package app.preview.fold;

import com.velbeno.gifshow.v3.widget.ExpandFoldHelperView;

import i.c.z;

/**
 * Default pre-action for ExpandFoldHelperView.PreActionListener.
 */
public final class ExpandFoldHelper {

    /**
     * The listener is ignored; each call builds a new result from a fresh Object.
     */
    public static z buildPreAction(ExpandFoldHelperView.PreActionListener listener) {
        return z.a(new Object());
    }
}
