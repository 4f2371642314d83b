/*
 * Declares no members, so implementing it only tags a type.
 */
package app.feed.api;

public interface FeedMarker {
}
