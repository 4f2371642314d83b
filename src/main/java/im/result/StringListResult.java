/*
 * Result holding a count and a list of strings; the count is set on its own and is not derived
 * from the list.
 */
package im.result;

import java.util.Arrays;
import java.util.List;

public class StringListResult extends ResultBase {
    public int count;
    public List<String> values;

    public StringListResult(int count) {
        this.count = count;
    }

    /**
     * Arrays.asList is backed by the varargs array, so the list is fixed-size and add or remove
     * throws; values stays null until this runs.
     */
    public void setValues(String... values) {
        this.values = Arrays.asList(values);
    }

    public List<String> getValues() {
        return values;
    }

    public int getCount() {
        return count;
    }
}
