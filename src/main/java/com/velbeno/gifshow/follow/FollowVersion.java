/*
 * Integer constants for three follow page variants, valued 0 to 2.
 */
package com.velbeno.gifshow.follow;

public @interface FollowVersion {

    int FOLLOW_NORMAL = 0;

    int FOLLOW_FEEDS = 1;

    int FOLLOW_NIRVANA = 2;
}
