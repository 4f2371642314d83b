/*
 * Deprecated single-method callback for a photo click, given the feed, its user and a position.
 */
package com.velbeno.gifshow.interfaces;

import com.kwai.framework.model.feed.BaseFeed;
import com.kwai.framework.model.user.User;

import androidx.annotation.NonNull;

@Deprecated
public interface PymkPhotoClickLogger {
    void onClickPhoto(@NonNull BaseFeed feed, User user, int positon);
}
