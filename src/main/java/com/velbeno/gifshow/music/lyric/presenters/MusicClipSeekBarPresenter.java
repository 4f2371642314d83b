/*
 * Keeps the clip seek bar, the player seek bar, a fake clip bar and the start-time label in step.
 * Playback progress arrives as Long values on mProgressbarPublisher and is turned into bar
 * positions. Dragging the clip bar updates the label and the other bars. On release, the drag
 * publishes the new clip start on mLrcPublisher. MusicClipHelper does every conversion between
 * values and bar positions, using the shared player and the clip bar's max. mIsTrackingTouch in
 * the shared context is true during a drag.
 */
package com.velbeno.gifshow.music.lyric.presenters;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.gifshow.music.R;
import com.velbeno.gifshow.music.lyric.MusicClipCallerContext;
import com.velbeno.gifshow.music.lyric.MusicClipHelper;
import com.velbeno.gifshow.music.lyric.MusicSeekParameter;
import com.velbeno.gifshow.music.utils.MusicViewHelper;
import com.velbeno.utility.ViewBindUtils;

import app.resources.view.binding.CaptureListener;
import app.resources.strings.inject.core.BindingCallback;

import io.reactivex.subjects.PublishSubject;

import java.util.HashMap;
import java.util.Map;

public class MusicClipSeekBarPresenter extends PresenterV2 implements CaptureListener, BindingCallback {
    public TextView mStartTimeView;
    public SeekBar mClipSeekBar;
    public SeekBar mPlayerSeekBar;
    /**
     * Gets the same primary and secondary progress as mClipSeekBar.
     */
    public SeekBar mClipSeekBarFake;

    public MusicClipCallerContext mCallerContext;
    public PublishSubject<MusicSeekParameter> mLrcPublisher;
    /**
     * Carries Long progress values that the subscriber converts into positions for the bars.
     */
    public PublishSubject<Long> mProgressbarPublisher;

    @Override
    public void doBindView(View rootView) {
        super.doBindView(rootView);
        mClipSeekBar = (SeekBar) ViewBindUtils.bindWidget(rootView, R.id.clip_seek_bar);
        mPlayerSeekBar = (SeekBar) ViewBindUtils.bindWidget(rootView, R.id.play_seek_bar);
        mClipSeekBarFake = (SeekBar) ViewBindUtils.bindWidget(rootView, R.id.clip_seek_bar_fake);
        mStartTimeView = (TextView) ViewBindUtils.bindWidget(rootView, R.id.time_start);
    }

    @Override
    public Object getObjectByTag(String tag) {
        if (tag.equals("injector")) {
            return new MusicClipSeekBarPresenterInjector();
        }
        return null;
    }

    @Override
    public Map<Class, Object> getObjectsByTag(String tag) {
        Map<Class, Object> objects = new HashMap<>();
        if (tag.equals("injector")) {
            objects.put(MusicClipSeekBarPresenter.class, new MusicClipSeekBarPresenterInjector());
        } else {
            objects.put(MusicClipSeekBarPresenter.class, null);
        }
        return objects;
    }

    @Override
    public void onBind() {
        super.onBind();
        // Only the real clip bar gets a listener; the other bars are set from it and from the
        // publisher.
        mClipSeekBar.setOnSeekBarChangeListener(mOnSeekBarChangeListener);
        registerSeekBarSubscriber();
    }

    private void registerSeekBarSubscriber() {
        addToAutoDisposes(mProgressbarPublisher.subscribe((progress) -> {
            // Each value is converted once against the clip bar's max and applied to all three
            // bars, so they stay aligned.
            int progressValue = MusicClipHelper.computeProgress(mCallerContext.mPlayer,
                    progress, mClipSeekBar.getMax());
            // On Android, setProgress also calls onProgressChanged, so this line updates the start
            // label through the listener below.
            mClipSeekBar.setProgress(progressValue);
            mPlayerSeekBar.setProgress(progressValue);
            mClipSeekBarFake.setProgress(progressValue);

            // Secondary progress comes from the same value plus mDisplayClipDuration. The player
            // bar doesn't get it, only the two clip bars.
            int secondDuration = MusicClipHelper
                    .computeSecondaryProgress(
                            mCallerContext.mPlayer,
                            progress,
                            mCallerContext.mDisplayClipDuration,
                            mClipSeekBar.getMax());
            mClipSeekBar.setSecondaryProgress(secondDuration);
            mClipSeekBarFake.setSecondaryProgress(secondDuration);
        }));
    }

    public SeekBar.OnSeekBarChangeListener mOnSeekBarChangeListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // Turns the bar position back into a start time in milliseconds for the label.
            long startMSec = MusicClipHelper.computeClipStartMills(mCallerContext.mPlayer,
                    progress, seekBar.getMax());
            mStartTimeView.setText(MusicViewHelper.formatTime(startMSec));

            mPlayerSeekBar.setProgress(progress);
            mClipSeekBarFake.setProgress(progress);
            // Unlike the subscriber, this passes startMSec rather than the raw published value.
            int secondDuration = MusicClipHelper
                    .computeSecondaryProgress(
                            mCallerContext.mPlayer,
                            startMSec,
                            mCallerContext.mDisplayClipDuration,
                            seekBar.getMax());
            mClipSeekBar.setSecondaryProgress(secondDuration);
            mClipSeekBarFake.setSecondaryProgress(secondDuration);
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
            mCallerContext.mIsTrackingTouch = true;
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            // The final start is published only on release, not on every move, with false as the
            // flag.
            mCallerContext.mIsTrackingTouch = false;
            long startMSec = MusicClipHelper.computeClipStartMills(mCallerContext.mPlayer,
                    seekBar.getProgress(), seekBar.getMax());
            mLrcPublisher.onNext(new MusicSeekParameter(startMSec, false));
        }
    };
}
