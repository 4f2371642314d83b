/*
 * Deduplicates in-flight Rx requests, so calls with equal arguments get the same cached Observable
 * until its source terminates. Each typed from factory wraps a fixed-arity supplier in one that
 * unpacks a Memoize key. request and requestImmediately look that key up in a shared map under the
 * instance lock, and on a miss they create and store a replaying Observable. Entries leave the map
 * when the source completes or errors, so the next call starts a fresh request.
 */
package com.velbeno.gifshow.util;

import android.annotation.SuppressLint;

import androidx.annotation.NonNull;

import io.reactivex.disposables.Disposable;
import io.reactivex.Observable;
import io.reactivex.Observer;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class ReentrantRxRequest<R> {
    /**
     * Keyed by argument list and guarded by this instance's monitor, including in the removal
     * callbacks.
     */
    public final Map<Memoize, Observable<R>> requests = new HashMap<>();
    public final RequestSupplier<R> supplier;
    /**
     * The arity is fixed by the factory, and every call must pass exactly this many arguments.
     */
    public final int paramsCount;

    /**
     * Every public supplier is adapted to this internal form, which takes the whole key, so arity
     * doesn't matter here.
     */
    private interface RequestSupplier<R> {
        @NonNull
        Observable<R> supply(@NonNull Memoize memoize);
    }

    public interface RequestSupplier0<R> {
        @NonNull
        Observable<R> supply();
    }

    public interface RequestSupplier1<T1, R> {
        @NonNull
        Observable<R> supply(T1 params1);
    }

    public interface RequestSupplier2<T1, T2, R> {
        @NonNull
        Observable<R> supply(T1 params1, T2 params2);
    }

    public interface RequestSupplier3<T1, T2, T3, R> {
        @NonNull
        Observable<R> supply(T1 params1, T2 params2, T3 params3);
    }

    public interface RequestSupplier4<T1, T2, T3, T4, R> {
        @NonNull
        Observable<R> supply(T1 params1, T2 params2, T3 params3, T4 params4);
    }

    public interface RequestSupplier5<T1, T2, T3, T4, T5, R> {
        @NonNull
        Observable<R> supply(T1 params1, T2 params2, T3 params3, T4 params4, T5 params5);
    }

    public interface RequestSupplier6<T1, T2, T3, T4, T5, T6, R> {
        @NonNull
        Observable<R> supply(T1 params1, T2 params2, T3 params3, T4 params4, T5 params5, T6 params6);
    }

    public interface RequestSupplier7<T1, T2, T3, T4, T5, T6, T7, R> {
        @NonNull
        Observable<R> supply(T1 params1, T2 params2, T3 params3, T4 params4, T5 params5, T6 params6, T7 params7);
    }

    public ReentrantRxRequest(int paramsCount, @NonNull RequestSupplier<R> supplier) {
        this.supplier = supplier;
        this.paramsCount = paramsCount;
    }

    public static <R> ReentrantRxRequest<R> from(final RequestSupplier0<R> supplier) {
        return new ReentrantRxRequest<>(0, ignored -> supplier.supply());
    }

    // Concurrent calls with equal params share one cached request until it terminates
    @SuppressLint({"RxJavaEmptyErrorConsumer"})
    public synchronized Observable<R> request(Object... params) {
        checkParamsCount(params.length);
        // Equal arguments give equal keys, so calling request("a", 1) twice finds the same entry.
        Memoize memoize = params.length == 0 ? Memoize.EMPTY : Memoize.from(params);
        Observable<R> requestObservable = this.requests.get(memoize);
        if (requestObservable == null) {
            // Removal runs when the source terminates and takes the lock again, because it may run
            // on another thread. If nobody subscribes, the source never starts and the entry stays
            // in the map.
            Observable<R> realRquestObservable = this.supplier.supply(memoize).doFinally(() -> {
                synchronized (this) {
                    this.requests.remove(memoize);
                }
            });
            // cache() shares one upstream subscription among all callers and replays earlier items
            // to late subscribers.
            requestObservable = realRquestObservable.cache();
            this.requests.put(memoize, requestObservable);
        }
        return requestObservable;
    }

    /**
     * Works like request, but subscribes itself so the source starts at once even if the caller
     * never subscribes. It shares the map with request, so either method may return an Observable
     * the other created.
     */
    @SuppressLint({"RxJavaEmptyErrorConsumer"})
    public synchronized Observable<R> requestImmediately(Object... params) {
        checkParamsCount(params.length);
        Memoize memoize = params.length == 0 ? Memoize.EMPTY : Memoize.from(params);
        Observable<R> requestObservable = this.requests.get(memoize);
        if (requestObservable == null) {
            Observable<R> realRquestObservable = this.supplier.supply(memoize);
            requestObservable = realRquestObservable.cache();
            // The entry is stored before subscribing because a source that finishes synchronously
            // removes it in onComplete, which would fail if the put came after the subscribe.
            this.requests.put(memoize, requestObservable);
            requestObservable.subscribe(new Observer<R>() {
                @Override
                public void onSubscribe(Disposable d2) {
                }

                @Override
                public void onNext(R t) {
                }

                @Override
                public void onError(Throwable e) {
                    synchronized (ReentrantRxRequest.this) {
                        ReentrantRxRequest.this.requests.remove(memoize);
                    }
                }

                @Override
                public void onComplete() {
                    synchronized (ReentrantRxRequest.this) {
                        ReentrantRxRequest.this.requests.remove(memoize);
                    }
                }
            });
        }
        return requestObservable;
    }

    private void checkParamsCount(int paramsCount) {
        if (paramsCount != this.paramsCount) {
            // Throws with no message; for example, a two-argument request called with one argument
            // fails here.
            throw new IllegalArgumentException();
        }
    }

    public static <T1, R> ReentrantRxRequest<R> from(final RequestSupplier1<T1, R> supplier) {
        // Arguments pass through raw casts, so their types are not checked before they reach the
        // supplier.
        return new ReentrantRxRequest<>(1, memoize -> (Observable<R>) ((RequestSupplier1) supplier).supply(memoize.params[0]));
    }

    public static <T1, T2, R> ReentrantRxRequest<R> from(final RequestSupplier2<T1, T2, R> supplier) {
        return new ReentrantRxRequest<>(2, memoize -> {
            Object[] params = memoize.params;
            return (Observable<R>) ((RequestSupplier2) supplier).supply(params[0], params[1]);
        });
    }

    public static <T1, T2, T3, R> ReentrantRxRequest<R> from(final RequestSupplier3<T1, T2, T3, R> supplier) {
        return new ReentrantRxRequest<>(3, memoize -> {
            Object[] params = memoize.params;
            return (Observable<R>) ((RequestSupplier3) supplier).supply(params[0], params[1], params[2]);
        });
    }

    public static <T1, T2, T3, T4, R> ReentrantRxRequest<R> from(final RequestSupplier4<T1, T2, T3, T4, R> supplier) {
        return new ReentrantRxRequest<>(4, memoize -> {
            Object[] params = memoize.params;
            return (Observable<R>) ((RequestSupplier4) supplier).supply(params[0], params[1], params[2], params[3]);
        });
    }

    public static <T1, T2, T3, T4, T5, R> ReentrantRxRequest<R> from(final RequestSupplier5<T1, T2, T3, T4, T5, R> supplier) {
        return new ReentrantRxRequest<>(5, memoize -> {
            Object[] params = memoize.params;
            return (Observable<R>) ((RequestSupplier5) supplier).supply(params[0], params[1], params[2], params[3], params[4]);
        });
    }

    public static <T1, T2, T3, T4, T5, T6, R> ReentrantRxRequest<R> from(final RequestSupplier6<T1, T2, T3, T4, T5, T6, R> supplier) {
        return new ReentrantRxRequest<>(6, memoize -> {
            Object[] params = memoize.params;
            return (Observable<R>) ((RequestSupplier6) supplier).supply(params[0], params[1], params[2], params[3], params[4], params[5]);
        });
    }

    public static <T1, T2, T3, T4, T5, T6, T7, R> ReentrantRxRequest<R> from(final RequestSupplier7<T1, T2, T3, T4, T5, T6, T7, R> supplier) {
        return new ReentrantRxRequest<>(7, memoize -> {
            Object[] params = memoize.params;
            return (Observable<R>) ((RequestSupplier7) supplier).supply(params[0], params[1], params[2], params[3], params[4], params[5], params[6]);
        });
    }

    /**
     * Map key that wraps the argument array; equality is element-wise via Arrays.equals, so nested
     * arrays compare by identity.
     */
    private static final class Memoize {
        /**
         * Shared key for zero-argument requests; any other empty array compares equal to it
         * anyway.
         */
        public static final Memoize EMPTY = new Memoize(new Object[0]);
        @NonNull
        public final Object[] params;

        public Memoize(@NonNull Object[] params) {
            this.params = params;
        }

        public static Memoize from(@NonNull Object... params) {
            return new Memoize(params);
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof Memoize) {
                return Arrays.equals(((Memoize) o).params, this.params);
            }
            return false;
        }

        @Override
        public int hashCode() {
            // Kept consistent with equals, as HashMap lookup requires.
            return Arrays.hashCode(this.params);
        }
    }
}
