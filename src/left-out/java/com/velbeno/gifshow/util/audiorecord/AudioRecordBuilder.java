/*
 * Collects settings for an audio recording panel through chained setters, then show() copies them
 * into a new FragmentAudioRecordPanel and adds it to the activity's support fragment manager. The
 * setters may be called in any order before show(), and any value not set stays zero or null.
 */
package com.velbeno.gifshow.util.audiorecord;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.io.File;

public class AudioRecordBuilder {
    public long mMaxTime;
    public File mExistFile;
    public long mExistTimeLength;
    public AudioRecordListener mListener;
    public FragmentActivity mActivity;

    public AudioRecordBuilder(FragmentActivity activity) {
        mActivity = activity;
    }

    public AudioRecordBuilder setMaxTime(long maxTime) {
        mMaxTime = maxTime;
        return this;
    }

    public AudioRecordBuilder setAudioRecordListener(AudioRecordListener listener) {
        mListener = listener;
        return this;
    }

    public AudioRecordBuilder setExist(File file, long liveLength) {
        mExistFile = file;
        mExistTimeLength = liveLength;
        return this;
    }

    /**
     * Each call creates a fresh panel tagged "audio-record" in the R.id.root container. If getting
     * the manager or committing throws, the listener, when set, gets onCancel instead of the
     * exception.
     */
    public void show() {
        FragmentAudioRecordPanel panel = new FragmentAudioRecordPanel();
        panel.mMaxTime = mMaxTime;
        panel.mListener = mListener;
        panel.mExistFile = mExistFile;
        panel.mExistLength = mExistTimeLength;
        try {
            FragmentManager manager = mActivity.getSupportFragmentManager();
            FragmentTransaction ft = manager.beginTransaction();
            ft.add(R.id.root, panel, "audio-record");
            ft.commit();
        } catch (Exception ex) {
            if (mListener != null) {
                mListener.onCancel();
            }
        }
    }

}
