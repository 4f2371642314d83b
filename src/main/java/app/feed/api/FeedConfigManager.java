/*
 * Exposes one enabled flag; FeedHostService.getFeedConfigManager returns an implementation.
 */
package app.feed.api;

public interface FeedConfigManager {
    boolean isEnabled();
}
