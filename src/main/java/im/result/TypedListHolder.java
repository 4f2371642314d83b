/*
 * Groups two kinds of lists by integer type, firsts of T and seconds of S, alongside two key
 * strings and an optional tag. Putting a list for a type replaces the earlier one, and the getters
 * return null for a type never put.
 */
package im.result;

import java.util.HashMap;
import java.util.List;

public class TypedListHolder<T, S> {
    public final HashMap<Integer, List<S>> secondsByType = new HashMap<>();
    public final HashMap<Integer, List<T>> firstsByType = new HashMap<>();
    public String primaryKey;
    public String secondaryKey;
    public String tag;

    public TypedListHolder(String primaryKey, String secondaryKey) {
        this.primaryKey = primaryKey;
        this.secondaryKey = secondaryKey;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void putSeconds(int type, List<S> seconds) {
        this.secondsByType.put(type, seconds);
    }

    /**
     * Reads the map directly, while the seconds getters go through getSeconds; both return null
     * when type 3 was never put.
     */
    public List<T> getFirstsOfType3() {
        return this.firstsByType.get(3);
    }

    public List<S> getSecondsOfType1() {
        return this.getSeconds(1);
    }

    public String getTag() {
        return tag;
    }

    public String getPrimaryKey() {
        return primaryKey;
    }

    public List<S> getSecondsOfType2() {
        return this.getSeconds(2);
    }

    public String getSecondaryKey() {
        return secondaryKey;
    }

    public List<S> getSecondsOfType3() {
        return this.getSeconds(3);
    }

    public void putFirsts(int type, List<T> firsts) {
        this.firstsByType.put(type, firsts);
    }

    public final List<S> getSeconds(int type) {
        return this.secondsByType.get(type);
    }
}
