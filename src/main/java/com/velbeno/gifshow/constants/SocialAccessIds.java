/*
 * Holds access keys, each made of the PREFIX value joined directly to its own constant name, as in
 * "SOCIAL_ACCESS_IDS" followed by "LIKER_USER_GUIDE". The keys are written out as full literals,
 * so editing PREFIX leaves them unchanged.
 */
package com.velbeno.gifshow.constants;

public class SocialAccessIds {
    public static final String AUTO_ALISA_CALLER_CONTEXT = "SOCIAL_ACCESS_IDSAUTO_ALISA_CALLER_CONTEXT";
    public static final String FOLLOW_HEADER_MANAGER = "SOCIAL_ACCESS_IDSFOLLOW_HEADER_MANAGER";
    public static final String LIKER_USER_GUIDE = "SOCIAL_ACCESS_IDSLIKER_USER_GUIDE";
    public static final String PREFIX = "SOCIAL_ACCESS_IDS";
}
