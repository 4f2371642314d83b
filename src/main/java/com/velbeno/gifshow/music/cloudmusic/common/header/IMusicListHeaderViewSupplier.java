package com.velbeno.gifshow.music.cloudmusic.common.header;

import android.view.View;

import com.velbeno.gifshow.v3.editor.music.model.Channel;
import com.velbeno.gifshow.recycler.fragment.RecyclerFragment;

import java.util.List;

/**
 * Implementations create the header view once and may then be bound many times with new channel
 * lists.
 */
public interface IMusicListHeaderViewSupplier {

    /**
     * 向 fragment 中添加 header.
     *
     * @param fragment fragment
     * @return headView
     */
    View addHeaderView(RecyclerFragment fragment);

    /**
     * 绑定至 header.
     *
     * @param channels channels
     */
    void bindHeaderView(List<Channel> channels, OnChannelClickListener listener);

}
