/*
 * When the enter animation ends, reports the toast as shown to ToastManager through
 * ToastPopup.finishHide.
 */
package g.u.s.a.j.toast;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public class ShowAnimatorListener extends AnimatorListenerAdapter {

    public final ToastPopup toast;

    public ShowAnimatorListener(ToastPopup toast) {
        this.toast = toast;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        ToastPopup.finishHide(toast);
    }
}
