/*
 * Default pre-action that emits one placeholder object and completes at once, so a subscriber sees
 * exactly one item with no wait.
 */
package app.preview.fold;

import com.velbeno.gifshow.v3.widget.ExpandFoldHelperView;

import io.reactivex.Observable;

/**
 * Default pre-action for ExpandFoldHelperView.PreActionListener.
 */
public final class ExpandFoldHelper {

    public static Observable buildPreAction(ExpandFoldHelperView.PreActionListener listener) {
        return Observable.just(new Object());
    }
}
