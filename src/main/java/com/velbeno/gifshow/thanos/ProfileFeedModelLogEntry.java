package com.velbeno.gifshow.thanos;

import android.os.SystemClock;

import com.velbeno.gifshow.entity.QPhoto;
import com.velbeno.gifshow.util.JsonStringBuilder;

/**
 * All times come from SystemClock.elapsedRealtime, so they keep counting through deep sleep.
 */
public class ProfileFeedModelLogEntry {
    public String mFirstListLoadSequenceID;
    public String mFirstPhotoId;

    public long mOpenFeedModelTime;
    public long mInBackgroundDuration;
    public long mEnterBackgroundTime;

    public void clear() {
        mFirstListLoadSequenceID = null;
        mFirstPhotoId = null;
        mOpenFeedModelTime = 0L;
        mInBackgroundDuration = 0L;
        mEnterBackgroundTime = 0L;
    }

    public void onResume() {
        // Adds the gap since the last onPause. For example, a pause at 10000 ms and a resume at
        // 13500 ms add 3500. A resume with no pause before it adds nothing.
        if (mEnterBackgroundTime > 0L) {
            mInBackgroundDuration += SystemClock.elapsedRealtime() - mEnterBackgroundTime;
        }
    }

    public void onPause() {
        mEnterBackgroundTime = SystemClock.elapsedRealtime();
    }

    public void setOpenFeedModelTime(QPhoto basePhoto) {
        mFirstListLoadSequenceID = basePhoto.getListLoadSequenceID();
        mFirstPhotoId = basePhoto.getPhotoId();
        mOpenFeedModelTime = SystemClock.elapsedRealtime();
    }

    public String buildElementPackageParam() {
        JsonStringBuilder json = JsonStringBuilder.newInstance();
        json.addProperty("first_llsid", mFirstListLoadSequenceID);
        json.addProperty("first_photo_id", mFirstPhotoId);
        // Measured from setOpenFeedModelTime to now, minus the background time accumulated in
        // mInBackgroundDuration.
        json.addProperty("feed_mode_duration",
                Long.valueOf(SystemClock.elapsedRealtime() - mOpenFeedModelTime - mInBackgroundDuration));
        return json.build();
    }
}
