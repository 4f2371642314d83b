/*
 * Wraps one boolean that is fixed at construction because the field is final.
 */
package im.result;

public class FlagHolder {
    //Flag
    public final boolean enabled;

    public FlagHolder(boolean enabled) {
        this.enabled = enabled;
    }
}
