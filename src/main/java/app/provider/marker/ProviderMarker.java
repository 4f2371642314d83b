/*
 * Marker interface; declares no members.
 */
package app.provider.marker;

public interface ProviderMarker {
}
