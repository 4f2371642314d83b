/*
 * Watches a file path and, on a CREATE event, wakes one thread waiting on the HprofDumpHacker's
 * mLock; every other event is ignored.
 */
package app.oom.observer;

import android.os.FileObserver;

import com.kuaishou.oomkiller.dump.HprofDumpHacker;

public class HprofDumpObserver extends FileObserver {

    public final HprofDumpHacker hprofDumpHacker;

    public HprofDumpObserver(HprofDumpHacker hprofDumpHacker, String file, int mask) {
        super(file, mask);
        this.hprofDumpHacker = hprofDumpHacker;
    }

    @Override
    public void onEvent(int event, String path) {
        switch (event) {
            case FileObserver.CREATE:
                // notify must run while holding the lock's monitor, otherwise it throws
                // IllegalMonitorStateException.
                synchronized (hprofDumpHacker.mLock) {
                    hprofDumpHacker.mLock.notify();
                }
                break;
            default:
        }
    }
}
