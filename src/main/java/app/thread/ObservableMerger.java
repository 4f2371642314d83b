/*
 * Runs several Observables at once and calls one callback after all of them finish, or a separate
 * callback when there is nothing to run.
 */
package app.thread;

import android.annotation.SuppressLint;

import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public class ObservableMerger {

    @SuppressLint({"CheckResult"})
    public static <T> void subscribeAll(
            T[] data, Consumer<T> onNext, Runnable onDone, Runnable onEmpty) {
        // A null array returns without calling either onDone or onEmpty. An empty array reaches
        // onEmpty.
        if (null == data) {
            return;
        }
        List<Observable<T>> observables = new ArrayList<>();
        for (T t : data) {
            // onNext runs inside doOnNext on the TaskExecutor pool, so the merged subscriber's own
            // onNext is a no-op.
            observables.add(Observable.just(t)
                    .observeOn(Schedulers.from(TaskExecutor.getExecutor()))
                    .doOnNext(onNext));
        }
        subscribeMerged(observables, o -> {
        }, onDone, onEmpty);
    }

    @SuppressLint({"CheckResult"})
    public static <T> void subscribeMerged(
                 List<Observable<T>> observables,
                 Consumer<T> onNext,
                 Runnable onDone,
                 Runnable onEmpty) {
        if (observables.size() > 0) {
            // Subscribes to every source at once and holds errors until all of them end, so onDone
            // runs once whether the merge errors or completes.
            Observable
                    .mergeDelayError(observables, observables.size())
                    .subscribe(onNext, throwable -> onDone.run(), onDone::run);
        } else {
            onEmpty.run();
        }
    }
}
