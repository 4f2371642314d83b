/*
 * Declares a deferred loader returning an Observable, with a shared timeout.
 */
package app.player.source.dns;

import io.reactivex.Observable;

import java.util.concurrent.TimeUnit;

public class DelayedSource<T> {

    /**
     * One minute in milliseconds, that is 60000.
     */
    public static final long timeoutMillis = TimeUnit.MINUTES.toMillis(1L);

    public Observable<T> load() {
        throw null;
    }

}
