/*
 * Interface with no members, so implementing it adds no methods.
 */
package app.refresh.anim.path;

public interface LoadingPath {
}
