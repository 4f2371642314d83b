/*
 * Shows the already selected recording music as a strip under the music pager, plays it on a
 * looping MediaPlayer, and lets the user pause or resume it, delete it, or re-clip it. onBind does
 * nothing unless a Music is set. When one is set, it prepares the player, inflates the view stub
 * and subscribes to player events, search status and the fragment lifecycle. The handlers share
 * playback state through mMusicPlayer and mPlayerPrepared, and pauseMusic and startMusic mirror
 * that state in the spectrum and playback views. onUnbind releases the player.
 */
package com.velbeno.gifshow.music.cloudmusic;

import android.graphics.drawable.Animatable;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.kwai.library.widget.specific.misc.PlayBackView;
import com.kwai.library.widget.specific.misc.SpectrumView;
import com.kwai.library.widget.textview.AlwaysMarqueeTextView;
import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.trello.rxlifecycle3.android.FragmentEvent;
import com.velbeno.gifshow.image.KwaiImageView;
import com.velbeno.gifshow.image.utils.KwaiBindableImageViewExt;
import com.velbeno.gifshow.music.R;
import com.velbeno.gifshow.music.lyric.MusicClipActivityLauncher;
import com.velbeno.gifshow.music.util.ExitRecordMusicEvent;
import com.velbeno.gifshow.music.util.SelectMusicLogger;
import com.velbeno.gifshow.music.utils.CloudMusicHelper;
import com.velbeno.gifshow.plugin.impl.record.RecordPlugin;
import com.velbeno.gifshow.util.CommonUtil;
import com.velbeno.gifshow.util.UnExpectedExceptionHandler;
import com.velbeno.gifshow.widget.viewstub.ViewStubInflater;
import com.velbeno.utility.Log;
import com.velbeno.utility.ViewBindUtils;
import com.velbeno.utility.impl.ImplManager;
import com.velbeno.utility.plugin.PluginManager;

import app.resources.view.binding.CaptureListener;
import app.resources.strings.inject.core.ValueProvider;
import app.resources.strings.inject.core.BindingCallback;
import com.facebook.drawee.controller.BaseControllerListener;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class RecordSelectMusicPresenter extends PresenterV2 implements CaptureListener, BindingCallback {
    public View mDivider;
    public Observable<CloudMusicHelper.PlayerEvent> mEventObservable;
    public MusicFragment mFragment;
    /**
     * Kept apart from the auto-disposed subscriptions because fragmentStatusChange disposes it
     * itself when the fragment reaches DESTROY.
     */
    public Disposable mFragmentObservable;
    /**
     * Once set by the delete button, search status changes no longer show the strip again.
     */
    public boolean mIsManualDelete;
    public LinearLayout mMusicLayout;
    public RelativeLayout mMusicNameLayout;
    /**
     * Created eagerly, so onUnbind can release it even when no music was bound.
     */
    public MediaPlayer mMusicPlayer = new MediaPlayer();
    /**
     * Set only by the prepared listener. It guards pause and the click-to-start path, because
     * MediaPlayer does not allow pause or start before preparation.
     */
    private boolean mPlayerPrepared;
    public AlwaysMarqueeTextView mMusicTitle;
    public PlayBackView mPlayBackView;
    public Observable<Boolean> mSearchObservable;
    public RecordSelectMusicData mSelectMusicData;
    public SpectrumView mSpectrumView;
    public ValueProvider<String> mTaskId;
    public ViewPager mViewPager;
    public ViewStub mViewStub;

    /**
     * Takes a value in dp. initView passes 51 to leave room for the music strip, and delete passes
     * 0. The pager's layout params must be RelativeLayout params or the cast fails.
     */
    private void adjustViewPagerLayout(int i) {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) this.mViewPager.getLayoutParams();
        layoutParams.bottomMargin = CommonUtil.dip2px((float) i);
        this.mViewPager.setLayoutParams(layoutParams);
    }

    private void bindCoverImage(ViewStubInflater viewStubInflater) {
        KwaiImageView kwaiImageView = (KwaiImageView) viewStubInflater.id(R.id.music_cover);
        // When the final image is set, the view is tagged with the Music it shows.
        KwaiBindableImageViewExt.bindMusicCover(kwaiImageView, this.mSelectMusicData.mMusic, CommonUtil.dimen(R.dimen.record_select_music_cover_size), null, new BaseControllerListener() {
            public void onFinalImageSet(String str, Object obj, Animatable animatable) {
                kwaiImageView.setTag(R.id.music_cover, RecordSelectMusicPresenter.this.mSelectMusicData.mMusic);
            }
        });
    }

    /**
     * PAUSE only pauses when the music is actually playing. DESTROY ends this lifecycle
     * subscription.
     */
    private void fragmentStatusChange(FragmentEvent fragmentEvent) {
        if (fragmentEvent == FragmentEvent.DESTROY) {
            this.mFragmentObservable.dispose();
        } else if (fragmentEvent == FragmentEvent.PAUSE && this.mMusicPlayer.isPlaying()) {
            pauseMusic();
        }
    }

    /**
     * A failed setDataSource is only logged, and the player stays idle. prepareAsync then throws,
     * the error is reported, mPlayerPrepared stays false, and clicks on the strip never start
     * playback.
     */
    private void initPlayer() {
        try {
            this.mMusicPlayer.setDataSource(this.mSelectMusicData.mMusicPath);
        } catch (IOException unused) {
            Log.logCrashStackTrace(new Throwable("RecordSelectMusicPresenter init player error"));
        }
        // Playback starts by itself as soon as preparation finishes, which matches the playing
        // state that initView shows up front.
        this.mMusicPlayer.setOnPreparedListener(mediaPlayer -> {
            this.mPlayerPrepared = true;
            this.mMusicPlayer.start();
        });
        this.mMusicPlayer.setLooping(true);
        try {
            this.mMusicPlayer.prepareAsync();
        } catch (Exception unused2) {
            UnExpectedExceptionHandler.report("RecordSelectMusicPresenter prepareAsync error");
        }
    }

    private void initView() {
        // Shrinks the pager by 51 dp so the strip inflated below it does not overlap it.
        adjustViewPagerLayout(51);
        ViewStubInflater viewStubInflater = new ViewStubInflater(this.mViewStub);
        this.mMusicLayout = (LinearLayout) viewStubInflater.id(R.id.curr_music_layout);
        this.mPlayBackView = (PlayBackView) viewStubInflater.id(R.id.play_btn);
        this.mMusicTitle = (AlwaysMarqueeTextView) viewStubInflater.id(R.id.music_name);
        this.mSpectrumView = (SpectrumView) viewStubInflater.id(R.id.spectrum);
        this.mDivider = viewStubInflater.id(R.id.music_divider);
        this.mMusicNameLayout = (RelativeLayout) viewStubInflater.id(R.id.music_name_layout);
        // Shows the playing state before the player is ready, because the prepared listener starts
        // playback automatically.
        this.mSpectrumView.showPlaying();
        this.mPlayBackView.showPlaying();
        // 0 is View.VISIBLE and 8 is View.GONE throughout this class.
        this.mMusicLayout.setVisibility(0);
        this.mDivider.setVisibility(0);
        this.mMusicTitle.setText(this.mSelectMusicData.mMusic.mName);
        bindCoverImage(viewStubInflater);
        // One-shot listener that removes itself on the first layout, then caps the title width at
        // the layout width minus 24 dp. For example, a 300 px layout at density 2 gives a 252 px
        // maximum.
        this.mMusicNameLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            public void onGlobalLayout() {
                RecordSelectMusicPresenter.this.mMusicNameLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) RecordSelectMusicPresenter.this.mMusicTitle.getLayoutParams();
                RecordSelectMusicPresenter.this.mMusicTitle.setMaxWidth(RecordSelectMusicPresenter.this.mMusicNameLayout.getWidth() - CommonUtil.dip2px(24.0f));
                RecordSelectMusicPresenter.this.mMusicTitle.setLayoutParams(layoutParams);
            }
        });
        // Toggles playback. While playing, it pauses, stops the marquee and logs 1. Before
        // preparation, it ignores the click. Otherwise it restarts from 0, has the fragment stop
        // its audition player, scrolls the title and logs 0.
        this.mMusicLayout.setOnClickListener(view -> {
            if (RecordSelectMusicPresenter.this.mMusicPlayer.isPlaying()) {
                RecordSelectMusicPresenter.this.pauseMusic();
                RecordSelectMusicPresenter.this.mMusicTitle.setFocusable(false);
                RecordSelectMusicPresenter.this.mMusicTitle.setEllipsize(TextUtils.TruncateAt.END);
                SelectMusicLogger.logClickSelectMusic(RecordSelectMusicPresenter.this.mSelectMusicData.mMusic, 1);
                return;
            }
            if (!RecordSelectMusicPresenter.this.mPlayerPrepared) {
                return;
            }
            RecordSelectMusicPresenter.this.startMusic();
            RecordSelectMusicPresenter.this.mFragment.setMusicPlayTimeTerminatedMusic();
            RecordSelectMusicPresenter.this.mFragment.stopAuditionMusicPlayer();
            RecordSelectMusicPresenter.this.mMusicTitle.setFocusable(true);
            RecordSelectMusicPresenter.this.mMusicTitle.setEllipsize(TextUtils.TruncateAt.MARQUEE);
            RecordSelectMusicPresenter.this.mMusicTitle.requestFocus();
            SelectMusicLogger.logClickSelectMusic(RecordSelectMusicPresenter.this.mSelectMusicData.mMusic, 0);
        });
        // Delete hides the strip, resets the player to idle and gives the pager back its space. It
        // then posts ExitRecordMusicEvent with the owning activity's hash code and logs 3.
        viewStubInflater.id(R.id.image_delete).setOnClickListener(view -> {
            RecordSelectMusicPresenter.this.mIsManualDelete = true;
            RecordSelectMusicPresenter.this.mMusicLayout.setVisibility(8);
            RecordSelectMusicPresenter.this.mDivider.setVisibility(8);
            RecordSelectMusicPresenter.this.mMusicPlayer.reset();
            RecordSelectMusicPresenter.this.adjustViewPagerLayout(0);
            EventBus.getDefault().post(new ExitRecordMusicEvent(RecordSelectMusicPresenter.this.mSelectMusicData.mActivityHashCode));
            SelectMusicLogger.logClickSelectMusic(RecordSelectMusicPresenter.this.mSelectMusicData.mMusic, 3);
        });
        // The cut button only works when clipping is enabled; otherwise it is hidden.
        if (this.mSelectMusicData.mEnableClip) {
            viewStubInflater.id(R.id.image_cut).setOnClickListener(view -> RecordSelectMusicPresenter.this.reClipMusic());
        } else {
            viewStubInflater.id(R.id.image_cut).setVisibility(8);
        }
    }

    /**
     * Pauses this music when a PLAY event arrives while it is playing, so it stops sounding over
     * the other player.
     */
    private void onPlayStatusChanged(CloudMusicHelper.PlayerEvent playerEvent) {
        if (this.mSelectMusicData.mMusic != null && this.mMusicPlayer.isPlaying() && playerEvent == CloudMusicHelper.PlayerEvent.PLAY) {
            pauseMusic();
            this.mMusicTitle.setEllipsize(TextUtils.TruncateAt.END);
        }
    }

    /**
     * While searching, the strip is hidden and the music paused. When search ends, the strip shows
     * again but the music stays paused. After a manual delete, nothing changes.
     */
    private void onSearchStatusChange(boolean z) {
        if (!this.mIsManualDelete) {
            if (z) {
                pauseMusic();
            }
            this.mMusicLayout.setVisibility(z ? 8 : 0);
            this.mDivider.setVisibility(z ? 8 : 0);
        }
    }

    /**
     * The views always switch to paused, but pause is only called on a prepared player.
     */
    private void pauseMusic() {
        if (this.mPlayerPrepared) {
            this.mMusicPlayer.pause();
        }
        this.mSpectrumView.showPaused();
        this.mPlayBackView.showPaused();
    }

    /**
     * Asks RecordPlugin for the record duration of the stored mode, then launches the clip screen
     * from the saved start offset with request code 553 and logs 2.
     */
    private void reClipMusic() {
        int recordDurationByMode = PluginManager.get(RecordPlugin.class).getRecordDurationByMode(this.mSelectMusicData.mRecordMode);
        MusicClipActivityLauncher musicClipActivityLauncher = ImplManager.create(MusicClipActivityLauncher.class);
        FragmentActivity activity = this.mFragment.getActivity();
        RecordSelectMusicData recordSelectMusicData = this.mSelectMusicData;
        musicClipActivityLauncher.init(activity, 0, recordSelectMusicData.mMusic, recordSelectMusicData.mMusicSource, recordDurationByMode).setMusicStartMills(this.mSelectMusicData.mMusicStartMills).setEnableCropImage(true).setRepeatIfNotEnough(false).withRequestCode(553).launch();
        SelectMusicLogger.logClickSelectMusic(this.mSelectMusicData.mMusic, 2);
    }

    /**
     * Seeks to 0 first, so a resume after a pause always restarts the track from the beginning.
     */
    private void startMusic() {
        this.mMusicPlayer.seekTo(0);
        this.mMusicPlayer.start();
        this.mSpectrumView.showPlaying();
        this.mPlayBackView.showPlaying();
    }

    public void doBindView(View view) {
        super.doBindView(view);
        this.mViewPager = (ViewPager) ViewBindUtils.bindWidget(view, R.id.view_pager);
        this.mViewStub = (ViewStub) ViewBindUtils.bindWidget(view, R.id.record_music_layout);
    }

    public Object getObjectByTag(String str) {
        if (str.equals("injector")) {
            return new RecordSelectMusicPresenterInjector();
        }
        return null;
    }

    /**
     * Returns a single-entry map keyed by this class, holding a new injector for the "injector"
     * tag and null for any other tag.
     */
    public Map<Class, Object> getObjectsByTag(String str) {
        HashMap hashMap = new HashMap();
        if (str.equals("injector")) {
            hashMap.put(RecordSelectMusicPresenter.class, new RecordSelectMusicPresenterInjector());
        } else {
            hashMap.put(RecordSelectMusicPresenter.class, null);
        }
        return hashMap;
    }

    /**
     * The player and views are set up before the subscriptions, so the handlers that call
     * pauseMusic find the inflated views already in place.
     */
    public void onBind() {
        super.onBind();
        if (this.mSelectMusicData.mMusic != null) {
            initPlayer();
            initView();
            addToAutoDisposes(this.mEventObservable.subscribe(this::onPlayStatusChanged, Log::logCrashStackTrace));
            addToAutoDisposes(this.mSearchObservable.subscribe(isSearching -> onSearchStatusChange(isSearching), Log::logCrashStackTrace));
            this.mFragmentObservable = this.mFragment.lifecycle().subscribe(this::fragmentStatusChange, Log::logCrashStackTrace);
            SelectMusicLogger.logSelectMusicShowEvent(this.mSelectMusicData.mMusic, this.mTaskId.get());
        }
    }

    /**
     * Releases the player whether or not a music was bound, so the presenter cannot play again
     * after unbinding.
     */
    public void onUnbind() {
        super.onUnbind();
        this.mMusicPlayer.release();
        // views are only inflated when a music was bound
        if (this.mSpectrumView != null) {
            this.mSpectrumView.showPaused();
        }
    }
}
