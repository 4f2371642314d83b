/*
 * Aggregates progress over a fixed number of expected sub-results. Each addResult stores a new
 * sub-result once, then sets this object's percent to the sum of all stored percents divided by
 * size.
 */
package app.progress;

import com.velbeno.utility.CollectionUtils;
import com.velbeno.utility.Log;

import androidx.annotation.NonNull;

import java.util.LinkedList;
import java.util.List;

public class PercentResultList<T> extends PercentResult<T> {

    @NonNull
    public final List<PercentResult<T>> results = new LinkedList<>();

    public final int size;

    public PercentResultList(int size) {
        this.size = size;
    }

    public PercentResultList<T> addResult(@NonNull PercentResult<T> result) {
        // PercentResult does not override equals, so this is an identity check: re-adding the same
        // object is not duplicated, but its current percent is recounted below.
        if (!results.contains(result)) {
            Log.i("PercentResultList", "updateState: " + result);
            results.add(result);
        }
        int totalPercent = 0;
        for (PercentResult<T> r : results) {
            totalPercent += r.getPercent();
        }
        // With size 4 and stored percents 100, 50 and 0, the sum 150 divided by 4 gives 37; a size
        // of 0 throws ArithmeticException.
        setPercent(totalPercent / size);
        return this;
    }

    @NonNull
    public List<T> getValues() {
        return CollectionUtils.map(results, p -> p.result);
    }

}
