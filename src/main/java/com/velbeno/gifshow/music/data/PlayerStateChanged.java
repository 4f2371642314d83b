/*
 * Immutable event carrying one raw int player state that the constructor does not check against
 * any set of codes.
 */
package com.velbeno.gifshow.music.data;

public final class PlayerStateChanged {

    public final int state;

    public PlayerStateChanged(int state) {
        this.state = state;
    }

    public final int getState() {
        return this.state;
    }
}
