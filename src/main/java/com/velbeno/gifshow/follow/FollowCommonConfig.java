package com.velbeno.gifshow.follow;

public interface FollowCommonConfig {

    // please add if pageId is  new added
    interface PageId {
        String ACQUAINTANCE_CIRCLE = "ACQUAINTANCE_CIRCLE";
    }

    // FriendCircle Negative feedback
    interface AcquaintanceNegative {
        String TYPE = "acquaintance";
        /**
         * Author reason codes are strings, while the unfollow code below is an int.
         */
        String NEGATIVE_FEED_BACK_FRIEND_CIRCLE_AUTHOR = "2002";

        int NEGATIVE_FEED_BACK_FRIEND_CIRCLE_UNFOLLOW = 1;

        String NEGATIVE_FEED_BACK_ACQUAINTANCE_UNKNOWN_AUTHOR = "2004";
    }
}
