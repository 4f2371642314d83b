/*
 * Carries one progress update to a listener as a Runnable; ImageUtils.deliverResult builds it and
 * runs it on an executor.
 */
package app.network;

import app.api.ResultListener2;

public final class ResultDelivery implements Runnable {

    /**
     * All fields are final, so the values captured at construction are the ones delivered when the
     * task runs.
     */
    public final ResultListener2 listener;
    public final long bytesLoaded;
    public final long bytesTotal;
    public final long duration;
    public final boolean isFromCache;

    public ResultDelivery(ResultListener2 listener,
                   long bytesLoaded,
                   long bytesTotal,
                   long duration,
                   boolean isFromCache) {
        this.listener = listener;
        this.bytesLoaded = bytesLoaded;
        this.bytesTotal = bytesTotal;
        this.duration = duration;
        this.isFromCache = isFromCache;
    }

    @Override
    public void run() {
        // A null listener is tolerated, and the update is then dropped.
        if (listener != null) {
            listener.onProgress(bytesLoaded, bytesTotal, duration, isFromCache);
        }
    }
}
