/*
 * Serializable record of one feed cover image load: its session, photo, llsid, feed type, HTTP
 * code, error message, ad and cronet flags, and image source. @JsonField maps each field to a
 * snake_case JSON key.
 */
package com.velbeno.gifshow.image;

import json.JsonField;

import java.io.Serializable;

public final class FeedCoverCdnExtraMessage implements Serializable {

    public static final long serialVersionUID = -177802887694980666L;

    @JsonField("session_id")
    public String mSessionId;

    @JsonField("photo_id")
    public String mPhotoId;

    @JsonField("llsid")
    public String mLlsid;

    @JsonField("feed_type")
    public String mFeedType;

    @JsonField("http_code")
    public int mHttpCode;

    @JsonField("error_msg")
    public String mExceptionMsg;

    @JsonField("is_feed_ad")
    public boolean mIsAdFeed;

    @JsonField("use_cronet")
    public boolean mUseCronet;

    @JsonField("image_source")
    public String mImageSource;

}
