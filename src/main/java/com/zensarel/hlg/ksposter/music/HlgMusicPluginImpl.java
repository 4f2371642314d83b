/*
 * Music plugin variant that returns null from buildArtistActivityIntent, so any caller must handle
 * a null intent.
 */
package com.zensarel.hlg.ksposter.music;

import android.content.Context;
import android.content.Intent;

import com.velbeno.gifshow.music.MusicPluginImpl;

public class HlgMusicPluginImpl extends MusicPluginImpl {

    /**
     * 默认实现不可用
     */
    @Override
    public Intent buildArtistActivityIntent(Context context) {
      return null;
    }
}
