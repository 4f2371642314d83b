/*
 * Mutable pair of an int index and a long version, both public.
 */
package im.result;

public class IndexVersionPair {
    public int index;
    public long version;

    public IndexVersionPair(int index, long version) {
        this.index = index;
        this.version = version;
    }
}
