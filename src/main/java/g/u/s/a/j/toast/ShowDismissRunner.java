/*
 * Turns ToastManager's show and dismiss requests into SHOW and DISMISS messages, carrying the
 * toast, on ToastPopup's main-looper handler, so the work runs on the main thread.
 */
package g.u.s.a.j.toast;

public class ShowDismissRunner implements ToastManager.Callback {

    public final ToastPopup toast;

    public ShowDismissRunner(ToastPopup toast) {
        this.toast = toast;
    }

    @Override
    public void show() {
        ToastPopup.handler.sendMessage(ToastPopup.handler.obtainMessage(ToastPopup.SHOW, toast));
    }

    @Override
    public void dismiss() {
        ToastPopup.handler.sendMessage(ToastPopup.handler.obtainMessage(ToastPopup.DISMISS, toast));
    }
}
