/*
 * Callbacks taking a game's launch info, then a successfully started game's id.
 */
package com.velbeno.gifshow.plugin.impl.gamecenter;

public interface SoGameListener {

    void startUpGame(SoGameStartUpInfo startUpInfo);
    void onGameStartUpSuccess(String gameId);
}
