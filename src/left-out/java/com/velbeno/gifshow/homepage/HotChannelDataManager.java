/*
 * Contract for hot-feed channel lists: the full set, the user's own set, reloading, and flags for
 * channel use and a channel host fragment.
 */
package com.velbeno.gifshow.homepage;

import com.kuaishou.android.model.feed.HotChannel;

import androidx.annotation.NonNull;

import java.util.List;

public interface HotChannelDataManager {
    boolean enableChannel();

    List<HotChannel> getAllChannels();

    List<HotChannel> getMyChannels();

    void reload();

    void setMyChannels(@NonNull List<HotChannel> list);

    boolean useChannelHostFragment();
}
