/*
 * Pairs a result value with an integer completion percentage that the setters keep within 0 to
 * 100. Out-of-range input only logs an error and leaves the previous percent unchanged.
 */
package app.progress;

import com.velbeno.utility.Log;

public class PercentResult<T> {

    public int percent;

    public T result;

    public PercentResult() {
    }

    /**
     * A result given at construction counts as finished, so isComplete is true at once.
     */
    public PercentResult(T result) {
        this.result = result;
        this.percent = 100;
    }

    public final void setPercent(int percent) {
        if (percent < 0 || percent > 100) {
            Log.e("PercentResult", "setPercent: wrong percent = " + percent);
            return;
        }
        this.percent = percent;
    }

    public final int getPercent() {
        return percent;
    }

    public final void setProgress(double progress) {
        if (progress < 0 || progress > 1) {
            Log.e("PercentResult", "setProgress: wrong percent = " + progress);
            return;
        }
        // The fraction converts by truncation: 0.5 gives 50, and 0.999 gives 99.9, stored as 99.
        setPercent((int) (progress * 100d));
    }

    public final boolean isComplete() {
        return getPercent() == 100;
    }

    public final int mapPercent(int start, int end) {
        if (end <= start || end > 100 || start < 0) {
            throw new IllegalArgumentException("wrong arg start=" + start + " end=" + end);
        }
        // Rescales the percent into the range start to end with integer division; start 20, end 60
        // and percent 50 give 20 + 40 * 50 / 100 = 40.
        return start + ((end - start) * getPercent() / 100);
    }

    @Override
    public String toString() {
        return "PercentResult{" +
                "mPercent=" + percent +
                ", mResult=" + result +
                '}';
    }
}
