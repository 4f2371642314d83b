/*
 * Watches the toast's content view. When the view leaves its window while ToastManager still holds
 * this toast as current, it finishes the dismissal on the main handler's next turn instead of
 * inside the detach callback.
 */
package g.u.s.a.j.toast;

import android.view.View;

public class AttachStateListener implements View.OnAttachStateChangeListener {

    public final ToastPopup toast;

    public AttachStateListener(ToastPopup toast) {
        this.toast = toast;
    }

    @SuppressWarnings("EmptyMethod")
    @Override
    public void onViewAttachedToWindow(View v) {
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        if (toast.isAttached()) {
            ToastPopup.handler.post(new Runnable() {
                @Override
                public void run() {
                    ToastPopup.finishDismiss(toast);
                }
            });
        }
    }
}
