package com.velbeno.gifshow.game;

/**
 * The nearby-wire game's service, which NearbyWirePlugin combines with the Plugin contract. No
 * caller asks anything of it through this type.
 */
public interface NearbyWireGameService {
}
