/*
 * Singleton RxJava Consumer that casts each object it receives to Throwable and hands it to a
 * single static call.
 */
package app.album.action;

import io.reactivex.functions.Consumer;

public final class ErrorLogConsumer implements Consumer {

    public static final ErrorLogConsumer INSTANCE = new ErrorLogConsumer();

    private ErrorLogConsumer() {
    }

    @Override
    public final void accept(Object o) {
        Throwable throwable = (Throwable) o;
        i.c.c.a_2.a(throwable);
        throw null;
    }
}
