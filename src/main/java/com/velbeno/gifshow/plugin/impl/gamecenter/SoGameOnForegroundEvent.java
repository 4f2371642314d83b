/*
 * Carries one game id, given to the constructor, as a foreground event.
 */
package com.velbeno.gifshow.plugin.impl.gamecenter;

public class SoGameOnForegroundEvent {

    public String gameId;

    public SoGameOnForegroundEvent(String gameId) {
        this.gameId = gameId;
    }
}
