package com.velbeno.gifshow.interfaces;

import com.kwai.framework.model.feed.BaseFeed;
import com.kwai.framework.model.user.User;

import d.b.a_2;

/**
 * Deprecated. PymkItemClickListener.onPhotoClick takes the same three arguments.
 */
@Deprecated
public interface PymkPhotoClickLogger {
    void onClickPhoto(@a_2 BaseFeed feed, User user, int positon);
}
