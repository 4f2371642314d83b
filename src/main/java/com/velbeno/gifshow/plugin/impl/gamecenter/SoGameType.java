/*
 * Four int codes, 1 to 4, each naming a kind of game.
 */
package com.velbeno.gifshow.plugin.impl.gamecenter;

public class SoGameType {
    public static final int ONE_VS_ONE = 1;
    public static final int TWO_VS_TWO = 2;
    public static final int SINGLETON = 3;
    public static final int MULTI_GAME = 4;
}
