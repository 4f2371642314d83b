/*
 * Three auth sources, each mapped by getValue to a fixed int (KWAI_SDK 0, JS_BRIDGE 1, WE_GAME 2),
 * so reordering the constants does not change the values.
 */
package com.velbeno.gifshow.account.login;

public enum AuthSource {
    JS_BRIDGE,
    WE_GAME,
    KWAI_SDK;

    public int getValue() {
        switch (this) {
            case KWAI_SDK: return 0;
            case JS_BRIDGE: return 1;
            case WE_GAME: return 2;
            default: return -1;
        }
    }
}
