/*
 * Declares an empty class with no fields or methods.
 */
package app.thread;

public class Placeholder {
}
