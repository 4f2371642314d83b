/*
 * Callback that receives the channel whose header cell was tapped.
 */
package com.velbeno.gifshow.music.cloudmusic.common.header;

import com.velbeno.gifshow.v3.editor.music.model.Channel;

public interface OnChannelClickListener {
    void onChannelClick(Channel channel);
}
