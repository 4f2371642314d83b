/*
 * Immutable snapshot of one user's status type with last offline and last update times; outDate
 * compares the update time against a configured age limit.
 */
package com.kwai.imsdk;

import app.chat.im.core.ImConfig;

import java.io.Serializable;

public class UserStatus implements Serializable {
    public static final long serialVersionUID = -7394087402242681373L;

    public final String mUid;
    public final long mLastOfflineTime;
    public final long mLastUpdateTime;
    public final int mType;

    public UserStatus(String userId, long lastOfflineTime, long lastUpdateTime, int type){
        mUid = userId;
        mLastOfflineTime = lastOfflineTime;
        mLastUpdateTime = lastUpdateTime;
        mType = type;
    }

    public long getLastOfflineTime(){
        // The offline time is reported only for type 2; any other type yields 0 even when a time
        // was stored.
        return mType == 2? mLastOfflineTime : 0;
    }

    public long getLastUpdateTime(){
        return mLastUpdateTime;
    }

    public int getStatus(){
        return mType;
    }

    public String getUserId() {
        return mUid;
    }

    public boolean outDate(){
        // Because of abs, an update time that is ahead of the clock also counts as out of date
        // once the gap exceeds the limit.
        return Math.abs(System.currentTimeMillis() - mLastUpdateTime) > ImConfig.getInstance().getOutDateTime();
    }
}
