/*
 * Declares an empty class with no fields, methods or behaviour.
 */
package app.feed.accessor;

public class EmptyRegistrar {
}
