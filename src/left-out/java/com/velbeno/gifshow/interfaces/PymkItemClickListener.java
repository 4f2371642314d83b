/*
 * Callbacks for clicks inside a user item: the avatar, follow, the item itself, a photo or live
 * entry with its position, and close.
 */
package com.velbeno.gifshow.interfaces;

import com.kwai.framework.model.feed.BaseFeed;
import com.kwai.framework.model.user.RecoUser;
import com.kwai.framework.model.user.User;

import androidx.annotation.NonNull;

public interface PymkItemClickListener {
    void onAvatarClick(User user);

    void onFollowClick(User user);

    void onItemClick(RecoUser reco, User user);

    void onPhotoClick(@NonNull BaseFeed feed, User user, int position);

    void onLiveClick(@NonNull BaseFeed feed, User user, int position);

    void onCloseClick(RecoUser reco, User user, int position);
}
