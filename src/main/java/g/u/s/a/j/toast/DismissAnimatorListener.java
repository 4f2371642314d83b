/*
 * When the exit animation ends, completes the toast's dismissal through ToastPopup.finishDismiss,
 * which notifies ToastManager and removes its views.
 */
package g.u.s.a.j.toast;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public class DismissAnimatorListener extends AnimatorListenerAdapter {

    public final ToastPopup toast;

    public DismissAnimatorListener(ToastPopup toast) {
        this.toast = toast;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        ToastPopup.finishDismiss(toast);
    }
}
