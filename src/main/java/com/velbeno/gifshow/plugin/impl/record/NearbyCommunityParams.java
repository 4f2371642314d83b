package com.velbeno.gifshow.plugin.impl.record;

/** The nearby community a recording is made for, handed to the camera page. */
public class NearbyCommunityParams {
}
