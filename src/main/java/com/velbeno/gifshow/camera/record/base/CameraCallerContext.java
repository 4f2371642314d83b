package com.velbeno.gifshow.camera.record.base;

import android.content.Intent;

import com.velbeno.gifshow.camera.record.animation.SwitchRecordAnimationHelper;
import com.velbeno.gifshow.camera.record.magic.MagicSelectedEvent;

import io.reactivex.subjects.PublishSubject;

/**
 * What the camera page shares with its controllers: how the page was launched, the record mode
 * switch animation, and the stream of magic face selections.
 */
public class CameraCallerContext {

    public final PublishSubject<MagicSelectedEvent> mEvdeLiaSelectedPublisher = PublishSubject.create();
    public SwitchRecordAnimationHelper mSwitchRecordAnimationHelper;
    /** The page was opened with a magic face or a music already picked. */
    public boolean mLaunchWithMagicOrMusic;

    public void readLaunchIntent(Intent intent) {
        mLaunchWithMagicOrMusic = intent != null
                && (intent.hasExtra("magic_face") || intent.hasExtra("music"));
    }

    public boolean isLaunchWithMagicOrMusic() {
        return mLaunchWithMagicOrMusic;
    }

    public SwitchRecordAnimationHelper getSwitchRecordAnimationHelper() {
        return mSwitchRecordAnimationHelper;
    }

    public void setSwitchRecordAnimationHelper(SwitchRecordAnimationHelper helper) {
        mSwitchRecordAnimationHelper = helper;
    }
}
