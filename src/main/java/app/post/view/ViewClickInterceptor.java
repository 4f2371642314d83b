package app.post.view;

import android.view.View;

import androidx.annotation.Nullable;

import com.kuaishou.viewbinder.BaseViewBinder;

/**
 * Sets a view's click listener so that the view binder that made the view sees each click first:
 * a click the binder intercepts (onInterceptUserEvent) does not reach the listener.
 */
public final class ViewClickInterceptor {

    private ViewClickInterceptor() {
    }

    public static void bind(@Nullable BaseViewBinder viewBinder, @Nullable View view,
            View.OnClickListener listener) {
        if (view == null) {
            return;
        }
        view.setOnClickListener(v -> {
            if (viewBinder != null && viewBinder.onInterceptUserEvent(v, null, false)) {
                return;
            }
            listener.onClick(v);
        });
    }
}
