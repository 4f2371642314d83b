package app.editor.error;

import io.reactivex.exceptions.Exceptions;
import io.reactivex.functions.Consumer;

public final class ThrowingErrorConsumer implements Consumer {
    public static final ThrowingErrorConsumer INSTANCE = new ThrowingErrorConsumer();

    private ThrowingErrorConsumer() {
    }

    /**
     * The argument must be a Throwable; anything else fails at the cast.
     */
    @Override
    public final void accept(Object obj) {
        // a_2.a does not return normally; the throw below is never reached
        Exceptions.propagate((Throwable) obj);
        throw null;
    }
}
