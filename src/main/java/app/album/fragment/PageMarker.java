/*
 * A memberless interface, so implementers add nothing beyond the type itself.
 */
package app.album.fragment;

public interface PageMarker {
}
