/*
 * Declares no fields or methods, so every instance is interchangeable.
 */
package im.result;

public class EmptyValue {
}
