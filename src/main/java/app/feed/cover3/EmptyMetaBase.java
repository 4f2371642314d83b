package app.feed.cover3;

/**
 * Empty class without any properties.
 */

public class EmptyMetaBase{
}
