/*
 * Marker interface implemented by OnlineStatusManager; it declares no methods.
 */
package im.userstatus;

public interface OnlineStatusTarget {
}
