/*
 * Quits the looper of the session's camera handler; Looper.quit discards any messages still
 * pending.
 */
package app.camera.vivo;

public class QuitLooperRunnable implements Runnable {

    public final VivoCameraSession session;

    public QuitLooperRunnable(VivoCameraSession session) {
        this.session = session;
    }

    @Override
    public void run() {
        VivoCameraSession.getCameraHandler(this.session).getLooper().quit();
    }
}
