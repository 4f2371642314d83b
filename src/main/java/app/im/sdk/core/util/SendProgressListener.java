/*
 * Forwards a send's progress values to a consumer instead of to an RxJava observer. One
 * AtomicBoolean holds the whole lifecycle. onNext passes values on only while it is false. The
 * first of onError, tryOnError or onComplete sets it and then disposes and cancels whatever was
 * registered through setDisposable and setCancellable. isDisposed reports that same flag.
 * serialize returns this object itself, so calls from several threads are not serialized.
 */
package app.im.sdk.core.util;

import io.reactivex.ObservableEmitter;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.functions.Cancellable;
import io.reactivex.functions.Consumer;
import io.reactivex.plugins.RxJavaPlugins;

import java.util.concurrent.atomic.AtomicBoolean;

import app.chat.core.SendProgress;

/**
 * The progress sink of one message send: MessageClient reports the send's stages into it as an
 * emitter, and each report goes to the given consumer until the send ends (an error or completion)
 * or the sink is disposed.
 */
public class SendProgressListener implements ObservableEmitter<SendProgress> {

    private final Consumer<SendProgress> consumer;
    private final AtomicBoolean done = new AtomicBoolean(false);
    private volatile Disposable resource;
    private volatile Cancellable cancellable;

    public SendProgressListener(Consumer<SendProgress> consumer) {
        this.consumer = consumer;
    }

    @Override
    public void onNext(SendProgress progress) {
        // A null value is dropped silently, and nothing reaches the consumer once the sink has
        // ended.
        if (done.get() || progress == null) {
            return;
        }
        try {
            consumer.accept(progress);
        } catch (Throwable t) {
            // Fatal JVM errors are rethrown. Any other failure in the consumer ends the sink, so
            // it receives no further values.
            Exceptions.throwIfFatal(t);
            onError(t);
        }
    }

    @Override
    public void onError(Throwable error) {
        if (!tryOnError(error)) {
            // An error that comes after the sink has ended is sent to RxJava's global error
            // handler rather than being lost.
            RxJavaPlugins.onError(error);
        }
    }

    @Override
    public boolean tryOnError(Throwable t) {
        // compareAndSet lets only the first terminal call release resources; later calls return
        // false. The consumer only ever receives progress values, never the error itself.
        if (done.compareAndSet(false, true)) {
            release();
            return true;
        }
        return false;
    }

    @Override
    public void onComplete() {
        if (done.compareAndSet(false, true)) {
            release();
        }
    }

    @Override
    public void setDisposable(Disposable d) {
        // Replaces any earlier value without disposing it; release disposes only the last one set.
        resource = d;
    }

    @Override
    public void setCancellable(Cancellable c) {
        cancellable = c;
    }

    @Override
    public boolean isDisposed() {
        return done.get();
    }

    @Override
    public ObservableEmitter<SendProgress> serialize() {
        return this;
    }

    private void release() {
        // Reads the volatile field into a local once, so the null check and the dispose act on the
        // same reference.
        Disposable d = resource;
        if (d != null) {
            d.dispose();
        }
        Cancellable c = cancellable;
        if (c != null) {
            // Runs after the disposable has been disposed. A failing cancel is reported to the
            // global handler instead of being thrown to the caller.
            try {
                c.cancel();
            } catch (Throwable t) {
                Exceptions.throwIfFatal(t);
                RxJavaPlugins.onError(t);
            }
        }
    }
}
