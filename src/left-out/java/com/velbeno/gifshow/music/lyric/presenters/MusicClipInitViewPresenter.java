/*
 * Puts the music clip screen into its starting state before clipping can begin. doBindView looks
 * up the lyric area, the time labels and two seek bars. onBind then shows zero for the lyric and
 * start times and disables the lyrics view and both seek bars. It writes the end time from the
 * injected music's duration. mCallerContext is supplied by MusicClipInitViewPresenterInjector,
 * which getObjectByTag and getObjectsByTag return for the "injector" tag.
 */
package com.velbeno.gifshow.music.lyric.presenters;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.gifshow.music.R;
import com.velbeno.gifshow.music.lyric.MusicClipCallerContext;
import com.velbeno.gifshow.music.lyric.views.ClipAreaLyricsView;
import com.velbeno.gifshow.music.utils.MusicViewHelper;
import com.velbeno.utility.ViewBindUtils;

import app.resources.view.binding.CaptureListener;
import app.resources.strings.inject.core.BindingCallback;

import java.util.HashMap;
import java.util.Map;

public class MusicClipInitViewPresenter extends PresenterV2 implements CaptureListener, BindingCallback {
    /**
     * Multiplier from the music's mDuration to the value given to formatTime; onBind uses the same
     * 1000 as a literal.
     */
    public static final int MILLS = 1000;
    public MusicClipCallerContext mCallerContext;
    public SeekBar mClipSeekBar;
    public TextView mEndTimeView;
    public TextView mLrcTimeView;
    public ClipAreaLyricsView mLrcView;
    public SeekBar mPlayerSeekBar;
    public TextView mStartTimeView;

    @Override
    public void doBindView(View view) {
        super.doBindView(view);
        this.mLrcTimeView = (TextView) ViewBindUtils.bindWidget(view, R.id.lrc_time);
        this.mLrcView = (ClipAreaLyricsView) ViewBindUtils.bindWidget(view, R.id.lrc_view);
        this.mStartTimeView = (TextView) ViewBindUtils.bindWidget(view, R.id.time_start);
        this.mClipSeekBar = (SeekBar) ViewBindUtils.bindWidget(view, R.id.clip_seek_bar);
        this.mEndTimeView = (TextView) ViewBindUtils.bindWidget(view, R.id.time_end);
        this.mPlayerSeekBar = (SeekBar) ViewBindUtils.bindWidget(view, R.id.play_seek_bar);
    }

    @Override
    public Object getObjectByTag(String tag) {
        if (tag.equals("injector")) {
            return new MusicClipInitViewPresenterInjector();
        }
        return null;
    }

    @Override
    public Map<Class, Object> getObjectsByTag(String tag) {
        Map<Class, Object> map = new HashMap<>();
        if (tag.equals("injector")) {
            map.put(MusicClipInitViewPresenter.class, new MusicClipInitViewPresenterInjector());
        } else {
            map.put(MusicClipInitViewPresenter.class, null);
        }
        return map;
    }

    @Override
    public void onBind() {
        super.onBind();
        // Both labels start at a formatted zero regardless of any earlier state.
        this.mLrcTimeView.setText(MusicViewHelper.formatTime(0L));
        this.mStartTimeView.setText(MusicViewHelper.formatTime(0L));
        // The lyrics view and both seek bars start disabled; this presenter never enables them.
        this.mLrcView.setEnabled(false);
        this.mClipSeekBar.setEnabled(false);
        this.mPlayerSeekBar.setEnabled(false);
        int i = this.mCallerContext.mMusic.mDuration;
        // A duration of 0 or less leaves the end label unchanged; a duration of 95 is formatted
        // from 95000.
        if (i > 0) {
            this.mEndTimeView.setText(MusicViewHelper.formatTime(i * 1000));
        }
    }
}
