/*
 * Carries one game id, given to the constructor, as a background event.
 */
package com.velbeno.gifshow.plugin.impl.gamecenter;

public class SoGameOnBackgroundEvent {

    public String gameId;

    public SoGameOnBackgroundEvent(String gameId) {
        this.gameId = gameId;
    }
}
