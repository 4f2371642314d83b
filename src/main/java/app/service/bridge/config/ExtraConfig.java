package app.service.bridge.config;

/**
 * Extra values a params provider adds to the log packets; the subclasses say which.
 */
public class ExtraConfig {
}
