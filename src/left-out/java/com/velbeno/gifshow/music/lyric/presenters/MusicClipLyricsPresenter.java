/*
 * Turns seek requests on the lyrics publisher into a lyric view position, time labels and events
 * for the progress bar and audio player. The first request lazily calls bindLyrics, which either
 * installs parsed lyrics with mListener or shows one empty-state message. When the lyric view is
 * shown, a request only moves the view, and publishing waits for the listener's
 * onSeekLrcCompleted. Otherwise the request is published at once. Both paths write the chosen
 * start into the shared mCallerContext.mClipStartTimeMills, and the subscription lives from onBind
 * to onUnbind.
 */
package com.velbeno.gifshow.music.lyric.presenters;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.kuaishou.android.model.music.Music;
import com.kuaishou.android.model.music.UploadedMusicAuditStatus;
import com.kwai.library.widget.emptyview.KwaiEmptyStateView;
import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.gifshow.model.Lyrics;
import com.velbeno.gifshow.music.MusicClipActivityArgsIntentFetcher;
import com.velbeno.gifshow.music.R;
import com.velbeno.gifshow.music.lyric.MusicClipCallerContext;
import com.velbeno.gifshow.music.lyric.MusicClipHelper;
import com.velbeno.gifshow.music.lyric.MusicSeekParameter;
import com.velbeno.gifshow.music.lyric.views.ClipAreaLyricsView;
import com.velbeno.gifshow.music.utils.MusicViewHelper;
import com.velbeno.gifshow.music.utils.TrcxParser;
import com.velbeno.gifshow.tips.TipsType;
import com.velbeno.gifshow.tips.TipsUtils;
import com.velbeno.utility.ViewBindUtils;

import app.resources.strings.inject.core.BindingCallback;
import app.resources.view.binding.CaptureListener;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.subjects.PublishSubject;

import java.util.HashMap;
import java.util.Map;

public class MusicClipLyricsPresenter extends PresenterV2 implements CaptureListener, BindingCallback {
    public static final int MILLS = 1000;
    /**
     * Receives each final seek parameter so the player can follow the chosen clip start.
     */
    public PublishSubject<MusicSeekParameter> mAudioPlayerPublisher;
    public MusicClipCallerContext mCallerContext;
    public TextView mEndTimeView;
    public MusicClipActivityArgsIntentFetcher mIntentFetcher;
    /**
     * Set after the first bindLyrics so later seek requests do not parse the lyrics again; nothing
     * here resets it.
     */
    public boolean mBindLyrics = false;
    public View mLrcContainer;
    public RelativeLayout mLrcTimeLine;
    public TextView mLrcTimeView;
    public ClipAreaLyricsView mLrcView;
    /**
     * Incoming seek requests; registerLrcSubscriber listens to it while bound.
     */
    public PublishSubject<MusicSeekParameter> mLrcPublisher;
    private Disposable mLrcDisposable;
    /**
     * Receives the clip start in milliseconds each time a seek is published.
     */
    public PublishSubject<Long> mProgressbarPublisher;
    public TextView mStartTimeView;
    /**
     * Attached to the lyric view only when bindLyrics found lyric lines.
     */
    public ClipAreaLyricsView.Listener mListener = new ClipAreaLyricsView.Listener() {
        @Override
        public void onAnchorPositionChanged(int anchorPosition) {
            // Centres the timeline on the anchor. For example, anchor 300 with height 40 gives
            // topMargin 300 - 20 = 280. Non-positive anchors leave it unchanged and hidden.
            if (anchorPosition > 0) {
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mLrcTimeLine.getLayoutParams();
                layoutParams.topMargin = anchorPosition - layoutParams.height / 2;
                mLrcTimeLine.setLayoutParams(layoutParams);
                mLrcTimeLine.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onSeekLrcCompleted(MusicSeekParameter musicSeekParameter, long displayClipDuration) {
            if (getActivity() != null && !getActivity().isFinishing()) {
                // MusicClipHelper decides the start from the player and the requested start.
                long trimClipStartMills = MusicClipHelper.trimClipStartMills(mCallerContext.mPlayer, musicSeekParameter.mSeekStartTime);
                // the start was trimmed by the player, seek the lyrics again to the trimmed position
                if (trimClipStartMills != 1L && trimClipStartMills != musicSeekParameter.mSeekStartTime) {
                    mLrcView.seek2ClipMills(new MusicSeekParameter(trimClipStartMills, musicSeekParameter.mFromPrepared));
                    mLrcView.hightlightLyric(trimClipStartMills);
                    return;
                }
                mCallerContext.mClipStartTimeMills = trimClipStartMills;
                // For enter type 1 the stored display duration is kept, and the view's value is
                // ignored.
                if (mIntentFetcher.getEnterType() != 1) {
                    mCallerContext.mDisplayClipDuration = displayClipDuration;
                }
                mStartTimeView.setText(MusicViewHelper.formatTime(trimClipStartMills));
                mLrcTimeView.setText(MusicViewHelper.formatTime(trimClipStartMills));
                mProgressbarPublisher.onNext(trimClipStartMills);
                mAudioPlayerPublisher.onNext(musicSeekParameter);
            }
        }

        @Override
        public void onSeekingLrc(long seekingMills, long displayClipDuration) {
            mLrcTimeView.setText(MusicViewHelper.formatTime(seekingMills));
        }
    };

    /**
     * The disposable is kept so onUnbind can end the subscription.
     */
    private void registerLrcSubscriber() {
        this.mLrcDisposable = this.mLrcPublisher.subscribe(new Consumer<MusicSeekParameter>() {
            @Override
            public void accept(MusicSeekParameter musicSeekParameter) throws Exception {
                // Lyrics are bound lazily on the first seek, once mCallerContext.mMusic is in
                // place.
                if (!mBindLyrics) {
                    bindLyrics();
                    mBindLyrics = true;
                }
                // When the view is shown, publishing is left to onSeekLrcCompleted. When it is
                // not, the request start is stored and published directly with no trimming.
                if (mLrcView.isShown()) {
                    mLrcView.seek2ClipMills(musicSeekParameter);
                    mLrcView.hightlightLyric(musicSeekParameter.mSeekStartTime);
                    return;
                }
                mCallerContext.mClipStartTimeMills = musicSeekParameter.mSeekStartTime;
                mProgressbarPublisher.onNext(Long.valueOf(mCallerContext.mClipStartTimeMills));
                mAudioPlayerPublisher.onNext(musicSeekParameter);
            }
        });
    }

    /**
     * Checks are ordered: uploads that are auditing, pending, uploading or not transcoded first,
     * then denied ones, and only then the lyrics are parsed. A null parse or zero lines falls
     * through to the instrumental message or the no-lyrics message, so exactly one empty state is
     * shown then.
     */
    public void bindLyrics() {
        Music music = this.mCallerContext.mMusic;
        if (music.mAuditStatus == UploadedMusicAuditStatus.AUDITING || music.mAuditStatus == UploadedMusicAuditStatus.PENDING || music.isUploadingOrNotTranscoding()) {
            View view = this.mLrcContainer;
            KwaiEmptyStateView.Builder builder = KwaiEmptyStateView.newBuilder();
            builder.setImageRes(R.drawable.common_emptystate_nomusiclist);
            builder.setTitleRes(R.string.origin_music_no_lyric_for_verifying);
            builder.build();
            TipsUtils.showEmptyStateTips(view, TipsType.EMPTY, builder);
        } else if (music.mAuditStatus == UploadedMusicAuditStatus.DENIED) {
            View view = this.mLrcContainer;
            KwaiEmptyStateView.Builder builder = KwaiEmptyStateView.newBuilder();
            builder.setImageRes(R.drawable.common_emptystate_nomusiclist);
            builder.setTitleRes(R.string.origin_music_no_lyric_for_not_pass);
            builder.build();
            TipsUtils.showEmptyStateTips(view, TipsType.EMPTY, builder);
        } else {
            // Parses music.mLyrics with TrcxParser; lyrics with no lines are treated the same as
            // no lyrics.
            Lyrics lyrics = new TrcxParser().parse(music.mLyrics);
            if (lyrics != null) {
                if (!lyrics.mLines.isEmpty()) {
                    this.mLrcView.setLyrics(lyrics);
                    // The view receives the display duration the context holds at bind time.
                    this.mLrcView.setRequestDuration(this.mCallerContext.mDisplayClipDuration);
                    // The floating label starts at the first line's start time, while the start
                    // label shows zero.
                    this.mLrcTimeView.setText(MusicViewHelper.formatTime(lyrics.mLines.get(0).mStart));
                    this.mStartTimeView.setText(MusicViewHelper.formatTime(0));
                    // The listener is attached only here, so the empty-state branches never set
                    // it.
                    this.mLrcView.setListener(this.mListener);
                    return;
                }
            }
            if (music.mInstrumental) {
                View view = this.mLrcContainer;
                KwaiEmptyStateView.Builder builder = KwaiEmptyStateView.newBuilder();
                builder.setImageRes(R.drawable.common_emptystate_nomusiclist);
                builder.setTitleRes(R.string.instrumental_music);
                builder.build();
                TipsUtils.showEmptyStateTips(view, TipsType.EMPTY, builder);
                return;
            }
            View view = this.mLrcContainer;
            KwaiEmptyStateView.Builder builder = KwaiEmptyStateView.newBuilder();
            builder.setImageRes(R.drawable.common_emptystate_nomusiclist);
            builder.setTitleRes(R.string.no_lyrics);
            builder.build();
            TipsUtils.showEmptyStateTips(view, TipsType.EMPTY, builder);
        }
    }

    @Override
    public void doBindView(View view) {
        // The superclass binds first, then each widget is looked up by id inside the given root
        // view.
        super.doBindView(view);
        this.mEndTimeView = (TextView) ViewBindUtils.bindWidget(view, R.id.time_end);
        this.mLrcView = (ClipAreaLyricsView) ViewBindUtils.bindWidget(view, R.id.lrc_view);
        this.mStartTimeView = (TextView) ViewBindUtils.bindWidget(view, R.id.time_start);
        this.mLrcTimeLine = (RelativeLayout) ViewBindUtils.bindWidget(view, R.id.lrc_timeline);
        this.mLrcTimeView = (TextView) ViewBindUtils.bindWidget(view, R.id.lrc_time);
        this.mLrcContainer = ViewBindUtils.bindWidget(view, R.id.lrc_container);
    }

    @Override
    public Object getObjectByTag(String str) {
        // Only the "injector" tag yields an object; any other tag gets null.
        return str.equals("injector") ? new MusicClipLyricsPresenterInjector() : null;
    }

    @Override
    public Map<Class, Object> getObjectsByTag(String str) {
        // The map always contains this class as a key, with null for tags other than "injector".
        HashMap hashMap = new HashMap();
        if (str.equals("injector")) {
            hashMap.put(MusicClipLyricsPresenter.class, new MusicClipLyricsPresenterInjector());
        } else {
            hashMap.put(MusicClipLyricsPresenter.class, null);
        }
        return hashMap;
    }

    @Override
    public void onBind() {
        super.onBind();
        // Depends on the injector having set mLrcPublisher before bind.
        registerLrcSubscriber();
    }

    @Override
    public void onUnbind() {
        // The subscription is disposed and the reference nulled, so a repeated unbind does nothing
        // and a later onBind can subscribe again.
        if (this.mLrcDisposable != null) {
            this.mLrcDisposable.dispose();
            this.mLrcDisposable = null;
        }
        super.onUnbind();
    }
}
