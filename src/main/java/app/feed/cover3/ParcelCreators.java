/*
 * Declares an empty final class with no members or behavior.
 */
package app.feed.cover3;

public final class ParcelCreators {
}
