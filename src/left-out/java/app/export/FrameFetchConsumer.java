/*
 * Mapping function that passes each path string to RxFetchFramesApi.applyFrameResult, along with
 * the captured PercentResult and index, then emits that PercentResult.
 */
package app.export;

import com.velbeno.gifshow.encode.RxFetchFramesApi;

import app.progress.PercentResult;

import io.reactivex.functions.Function;

public final class FrameFetchConsumer implements Function {
    private final PercentResult task;

    private final int index;

    public FrameFetchConsumer(PercentResult task, int index) {
        this.task = task;
        this.index = index;
    }

    @Override
    public final Object apply(Object path) {
        PercentResult task = this.task;
        int index = this.index;
        // The incoming value must be a String or null; any other type throws ClassCastException.
        RxFetchFramesApi.applyFrameResult(task, index, (String) path);
        return this.task;
    }
}
