/*
 * Mutable pairing of a string key with an integer code.
 */
package im.result;

public class KeyCodePair {
    public String key;
    public int code;

    public KeyCodePair(String key, int code) {
        this.key = key;
        this.code = code;
    }
}
