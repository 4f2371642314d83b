/*
 * Interface with no members, so implementing it adds no methods.
 */
package app.refresh.marker;

public interface RefreshMarker {
}
