/*
 * Tracks the bound service for a Kanas manager. On connection it stores the binder's IKanasService
 * proxy under the manager's write lock, then queues a status check and a refresh on the manager's
 * handler; on disconnection it clears the stored service under the same lock.
 */
package app.service.bridge;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import app.service.bridge.aidl.IKanasService;

public class ConnectionListener implements ServiceConnection {

    public final Kanas manager;
    public ConnectionListener(final Kanas manager) {
        super();
        this.manager = manager;
    }

    @Override
    public void onServiceConnected(final ComponentName name, final IBinder binder) {
        Kanas.getLock(this.manager).writeLock().lock();
        try {
            Kanas.setService(this.manager, IKanasService.Stub.asInterface(binder));
        } finally {
            Kanas.getLock(this.manager).writeLock().unlock();
        }
        // Posting at the front of the queue makes the status check run before the refresh posted
        // next and before any work already waiting.
        Kanas.getHandler(this.manager).postAtFrontOfQueue(() -> Kanas.checkStatus(manager));
        Kanas.getHandler(this.manager).post(this::refreshConnection);
    }

    private void refreshConnection() {
        Kanas.refresh(this.manager);
    }

    @Override
    public void onServiceDisconnected(final ComponentName name) {
        Kanas.getLock(this.manager).writeLock().lock();
        try {
            Kanas.setService(this.manager, null);
        } finally {
            Kanas.getLock(this.manager).writeLock().unlock();
        }
    }
}
