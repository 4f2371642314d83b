/*
 * Marker type that lets a class be treated as a PlayerApi under the play-source listener name; it
 * adds no methods.
 */
package player.multisource;

import app.player.wrapper.PlayerApi;

public interface PlaySourceListener extends PlayerApi {
}
