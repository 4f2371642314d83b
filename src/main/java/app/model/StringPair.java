/*
 * Mutable holder of two strings, accessed directly through public fields.
 */
package app.model;

public class StringPair {
    public String first;
    public String second;
}
