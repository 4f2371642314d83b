/*
 * A single back-press callback whose boolean result goes back to its caller.
 */
package app.album.fragment;

public interface BackPressHandler {

    boolean onBackPressed();
}
