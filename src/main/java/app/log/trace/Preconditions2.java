/*
 * Throws an AssertionError carrying msg when the condition is false; catch blocks for Exception do
 * not catch it.
 */
package app.log.trace;

public class Preconditions2 {
    public static void require(boolean expression, String msg) {
        if (!expression)
            throw new AssertionError(msg);
    }
}
