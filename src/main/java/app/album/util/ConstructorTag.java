package app.album.util;

/**
 * Parameter type of the {@link ObjectStore} constructor used by its singleton holder.
 */
public class ConstructorTag {
}
