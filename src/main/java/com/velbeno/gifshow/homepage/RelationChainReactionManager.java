package com.velbeno.gifshow.homepage;

import com.kwai.framework.model.feed.BaseFeed;
import com.kwai.framework.model.user.User;

import d.b.a_2;

/**
 * enterPhotoDetail/leavePhotoDetail and addObserver/removeObserver are paired calls for the same
 * feed.
 */
public interface RelationChainReactionManager {
    void addObserver(@a_2 BaseFeed baseFeed);

    boolean enableReaction(@a_2 BaseFeed baseFeed, boolean flag);

    void enterPhotoDetail(@a_2 BaseFeed baseFeed);

    void enterProfile(@a_2 User user);

    void leavePhotoDetail(@a_2 BaseFeed baseFeed);

    boolean needAddDetailPresenter(@a_2 BaseFeed baseFeed);

    boolean needShowReaction(@a_2 BaseFeed baseFeed, boolean flag);

    void onClickSharePhoto(@a_2 BaseFeed baseFeed);

    void onCommentPhoto(@a_2 BaseFeed baseFeed);

    void onFollowUser(@a_2 BaseFeed baseFeed);

    void onLikePhoto(@a_2 BaseFeed baseFeed);

    void onReactionShowed(@a_2 BaseFeed baseFeed);

    void onReducePhoto(@a_2 BaseFeed baseFeed);

    void removeObserver(@a_2 BaseFeed baseFeed);

    void setShortPlay(@a_2 BaseFeed baseFeed, boolean shortPlay, boolean flag);
}
