package app.post.viewbinder;

import android.view.View;

import androidx.annotation.Nullable;

import com.kuaishou.viewbinder.IViewBinder;

import view.intercept.ClickListenerWrapper;
import view.intercept.LongClickListenerWrapper;

/**
 * Sets a screen's click listeners on the views of its view binder, so the binder may take a user's
 * click or long click for itself (IViewBinder.onInterceptUserEvent) before the screen's listener runs.
 */
public final class BirthdaySelectCallback {

    private BirthdaySelectCallback() {
    }

    public static void bindClickListener(@Nullable IViewBinder viewBinder, @Nullable View view,
                                         View.OnClickListener listener) {
        if (view != null) {
            view.setOnClickListener(new ClickListenerWrapper(viewBinder, listener));
        }
    }

    public static void bindLongClickListener(@Nullable IViewBinder viewBinder, @Nullable View view,
                                             View.OnLongClickListener listener) {
        if (view != null) {
            view.setOnLongClickListener(new LongClickListenerWrapper(viewBinder, listener));
        }
    }
}
