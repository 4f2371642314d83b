/*
 * Marker interface: extends Plugin and declares no methods of its own.
 */
package com.velbeno.gifshow.plugin.impl.musiccore;

import com.velbeno.utility.plugin.Plugin;

public interface MusicCorePlugin extends Plugin {
}
