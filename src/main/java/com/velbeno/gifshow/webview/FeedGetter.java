/*
 * Declares one lookup that resolves a feed id string to a QPhoto.
 */
package com.velbeno.gifshow.webview;

import com.velbeno.gifshow.entity.QPhoto;

public interface FeedGetter {
    QPhoto getFeed(String feedId);
}
