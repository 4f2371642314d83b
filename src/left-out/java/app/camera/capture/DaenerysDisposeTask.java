/*
 * Runnable that disposes a Daenerys instance. It hands Daenerys.a a lambda that calls dispose on
 * the object Daenerys.a returns for the instance, passes Daenerys.c's result to Daenerys.b, calls
 * Daenerys.a with 0L, and logs success, then runs an optional follow-up task.
 */
package app.camera.capture;

import com.kwai.camerasdk.Daenerys;
import com.kwai.camerasdk.log.Log;

public class DaenerysDisposeTask implements Runnable {

    public final Daenerys daenerys;
    public final Runnable afterDispose;

    public DaenerysDisposeTask(final Daenerys daenerys, Runnable afterDispose) {
        this.daenerys = daenerys;
        this.afterDispose = afterDispose;
    }

    @Override
    public void run() {
        Daenerys.a(daenerys, () -> {
            Daenerys.a(daenerys).dispose();
            Daenerys.b(daenerys, Daenerys.c(daenerys));
            Daenerys.a(daenerys, 0L);
            Daenerys.b(daenerys).a();
            Log.i("Daenerys", "Daenerys successfully disposed.");
        });
        // afterDispose may be null; when it is set, it runs on this same thread after Daenerys.a
        // returns.
        if (afterDispose != null) {
            afterDispose.run();
        }
    }
}
