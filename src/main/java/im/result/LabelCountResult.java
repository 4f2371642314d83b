/*
 * Result pairing a string label with an int count, both public and mutable.
 */
package im.result;

public class LabelCountResult extends ResultBase {
    public String label;
    public int count;

    public LabelCountResult(String label, int count) {
        this.label = label;
        this.count = count;
    }
}
