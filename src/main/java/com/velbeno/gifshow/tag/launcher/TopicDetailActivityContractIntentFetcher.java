/*
 * Reads the topic detail launch values back out of an Intent's extras under fixed keys, one getter
 * per TopicDetailActivityContract field.
 */
package com.velbeno.gifshow.tag.launcher;

import android.content.Intent;

public final class TopicDetailActivityContractIntentFetcher {

    public Intent mIntent;

    public TopicDetailActivityContractIntentFetcher(Intent intent) {
        mIntent = intent;
    }

    /**
     * Both tag_type and tag_source fall back to 0 when absent, so a stored 0 cannot be told apart
     * from a missing extra.
     */
    public final int getTagType() {
        return mIntent.getIntExtra("tag_type", 0);
    }

    public final String getTagName() {
        return mIntent.getStringExtra("tag_name");
    }

    public final int getTagSource() {
        return mIntent.getIntExtra("tag_source", 0);
    }

    public final String getPhotoId() {
        return mIntent.getStringExtra("photo_id");
    }

    public final String getTagUrl() {
        return mIntent.getStringExtra("tag_url");
    }

    public final String getTagSameFrameUserName() {
        return mIntent.getStringExtra("tag_same_frame_user_name");
    }

    public final String getExpTag() {
        return mIntent.getStringExtra("exp_tag");
    }
}
