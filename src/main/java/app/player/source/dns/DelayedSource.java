package app.player.source.dns;

import i.c.q_2;

import java.util.concurrent.TimeUnit;

public class DelayedSource<T> {

    /**
     * One minute, that is 60,000 milliseconds.
     */
    public static final long timeoutMillis = TimeUnit.MINUTES.toMillis(1L);

    public q_2<T> load() {
        throw null;
    }

}
