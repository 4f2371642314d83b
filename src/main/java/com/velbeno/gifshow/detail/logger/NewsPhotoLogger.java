/*
 * Holder for an interface that returns a gossip id for a photo.
 */
package com.velbeno.gifshow.detail.logger;

import com.velbeno.gifshow.entity.QPhoto;

public class NewsPhotoLogger {

    public interface IGossipIdFetcher {
        String getGossipId(QPhoto qPhoto);
    }
}
