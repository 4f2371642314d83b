/*
 * Declares an audio-recording plugin whose startAudioRecord takes an activity, tag and minimum and
 * maximum lengths, and emits RecordResult values through an RxJava Observable.
 */
package com.velbeno.gifshow.plugin.impl.record;

import com.velbeno.gifshow.activity.GifshowActivity;
import com.velbeno.utility.plugin.Plugin;

import io.reactivex.Observable;

public interface AudioRecordPlugin extends Plugin {
    public static class RecordResult {
        public boolean mIsCancel;
        public String mData;
        public long mTimeLength;
    }

    Observable<RecordResult> startAudioRecord(GifshowActivity activity, String Tag, long minLength, long maxLength);
}
