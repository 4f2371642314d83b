/*
 * Callback pair: one int change begins, then ends at a target.
 */
package app.player.wrapper;

public interface RepresentationListener {
    void representationChangeStart(int from, int to);

    void representationChangeEnd(int to);
}
