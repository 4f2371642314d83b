package app.router;

/**
 * A rule registered for a URL pattern.
 */
public interface UrlRule {
}
