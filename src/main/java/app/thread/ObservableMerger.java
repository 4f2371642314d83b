package app.thread;

import android.annotation.SuppressLint;

import i.c.d.g_2;
import i.c.i.b_2;
import i.c.q_2;

import java.util.ArrayList;
import java.util.List;

public class ObservableMerger {

    @SuppressLint({"CheckResult"})
    public static <T> void subscribeAll(
            T[] data, g_2<T> onNext, Runnable onDone, Runnable onEmpty) {
        // Null data runs neither onDone nor onEmpty. An empty array reaches onEmpty.
        if (null == data) {
            return;
        }
        List<q_2<T>> observables = new ArrayList<>();
        for (T t : data) {
            observables.add(q_2.just(t)
                    .observeOn(b_2.a(TaskExecutor.getExecutor()))
                    .doOnNext(onNext));
        }
        // Per-item work already runs in doOnNext, so the merged subscriber's onNext does nothing.
        subscribeMerged(observables, o -> {
        }, onDone, onEmpty);
    }

    @SuppressLint({"CheckResult"})
    public static <T> void subscribeMerged(
                 List<q_2<T>> observables,
                 g_2<T> onNext,
                 Runnable onDone,
                 Runnable onEmpty) {
        if (observables.size() > 0) {
            q_2
                    .mergeDelayError(observables, observables.size())
                    .subscribe(onNext, throwable -> onDone.run(), onDone::run);
        } else {
            onEmpty.run();
        }
    }
}
