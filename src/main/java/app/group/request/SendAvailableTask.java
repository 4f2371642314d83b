/*
 * Runnable that SendStateListener posts on each availability change. When available is true it
 * requests a sync, then a full sync, then flushes pending work. Otherwise it does nothing.
 */
package app.group.request;

public class SendAvailableTask implements Runnable {

    public final SendStateListener owner;
    public final boolean available;

    public SendAvailableTask(SendStateListener owner, boolean available) {
        this.owner = owner;
        this.available = available;
    }

    @Override
    public void run() {
        if (available) {
            MessageSDKClient.requestSync();
            MessageSDKClient.requestSyncAll();
            MessageSDKClient.flushPending();
        }
    }

}
