/*
 * Contract that receives feed and user events (entering and leaving photo detail, opening a
 * profile, liking, commenting, sharing, following, reducing a photo) and answers whether a
 * reaction is enabled or shown and whether a detail presenter is needed. Observers are added and
 * removed per feed, and every feed or user argument is marked non-null.
 */
package com.velbeno.gifshow.homepage;

import com.kwai.framework.model.feed.BaseFeed;
import com.kwai.framework.model.user.User;

import androidx.annotation.NonNull;

public interface RelationChainReactionManager {
    void addObserver(@NonNull BaseFeed baseFeed);

    boolean enableReaction(@NonNull BaseFeed baseFeed, boolean flag);

    void enterPhotoDetail(@NonNull BaseFeed baseFeed);

    void enterProfile(@NonNull User user);

    void leavePhotoDetail(@NonNull BaseFeed baseFeed);

    boolean needAddDetailPresenter(@NonNull BaseFeed baseFeed);

    boolean needShowReaction(@NonNull BaseFeed baseFeed, boolean flag);

    void onClickSharePhoto(@NonNull BaseFeed baseFeed);

    void onCommentPhoto(@NonNull BaseFeed baseFeed);

    void onFollowUser(@NonNull BaseFeed baseFeed);

    void onLikePhoto(@NonNull BaseFeed baseFeed);

    void onReactionShowed(@NonNull BaseFeed baseFeed);

    void onReducePhoto(@NonNull BaseFeed baseFeed);

    void removeObserver(@NonNull BaseFeed baseFeed);

    void setShortPlay(@NonNull BaseFeed baseFeed, boolean shortPlay, boolean flag);
}
