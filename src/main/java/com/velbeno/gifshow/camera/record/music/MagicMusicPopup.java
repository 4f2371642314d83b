/*
 * Shows a bubble popup, anchored at a screen point, that previews one suggested track and lets the
 * user apply it. showPop builds the bubble through generateBubble, whose view callback inflates
 * and binds the layout (createPopupView, then doBindView, then initView), and it arms a delayed
 * message that dismisses the popup. Tapping the music area toggles preview playback through
 * MusicPlayController, whose state listener updates the play button and re-arms the timeout once
 * playback goes idle. With autoPlay, the end of the in-animation runs the same toggle. Applying
 * posts a MusicApplyEvent and closes the popup, and every dismissal detaches the host fragment and
 * stops playback.
 */
package com.velbeno.gifshow.camera.record.music;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.common.collect.Lists;
import com.kuaishou.android.model.music.Music;
import com.kuaishou.android.model.music.MusicType;
import com.kwai.library.widget.popup.bubble.BubbleInterface;
import com.kwai.library.widget.popup.common.PopupInterface;
import com.kwai.library.widget.specific.misc.PlayBackView;
import com.velbeno.gifshow.image.KwaiImageView;
import com.velbeno.gifshow.locate.KwaiLayoutInflater;
import com.velbeno.gifshow.music.cloudmusic.MusicPlayController;
import com.velbeno.gifshow.plugin.impl.record.RecordPlugin;
import com.velbeno.gifshow.record.R;
import com.velbeno.gifshow.recycler.fragment.BaseFragment;
import com.velbeno.gifshow.util.CDNUtil;
import com.velbeno.utility.NetworkUtils;
import com.velbeno.utility.SafetyUriCalls;
import com.velbeno.utility.TextUtils;
import com.velbeno.utility.ViewBindUtils;
import com.velbeno.utility.plugin.PluginManager;

import androidx.annotation.NonNull;

import app.animation.easing.EaseOutCubic;
import app.resources.view.binding.CaptureListener;
import app.popup.view.Bubble;
import app.popup.util.Popup2;
import g.u.s.a.j.toast.ToastHelper;

import java.io.File;

import org.greenrobot.eventbus.EventBus;

public class MagicMusicPopup implements CaptureListener {

    /**
     * Animation lengths in milliseconds, passed to ObjectAnimator.setDuration: 300 to appear and
     * 240 to disappear.
     */
    public static final int POPUP_ANIMATION_IN = 300;
    public static final int POPUP_ANIMATION_OUT = 240;

    /**
     * Delay in milliseconds before the timeout dismisses the popup, armed both when it is shown
     * and when playback goes idle.
     */
    public static final int DURATION_AUTO = 5000;
    public static final int TIMEOUT_DISMISS_MSG = 1;

    /**
     * Public so the controller computes the anchor position with the same bubble side the popup is
     * shown on.
     */
    public static final BubbleInterface.Position POSITION_TYPE =
            BubbleInterface.Position.TOP;

    public final MusicPlayController mMusicPlayingHelper;
    public final Music mMusic;
    public final Activity mActivity;
    public final boolean mAutoPlay;

    /**
     * Assigned by showPop; dismissPop checks for null, so a timeout that fires before the popup
     * exists does nothing.
     */
    public Popup2 mPopup;

    /**
     * These three are assigned only in doBindView, once the bubble inflates its view; the playback
     * callbacks write to mPlayBtn and rely on that having happened.
     */
    public TextView mTitle;
    public KwaiImageView mCover;
    public PlayBackView mPlayBtn;

    /**
     * Set only when autoPlay is true; the in-animator attaches it only in that case.
     */
    public Animator.AnimatorListener mListener;

    /**
     * Any message closes the popup; only TIMEOUT_DISMISS_MSG is ever sent. The no-argument Handler
     * binds to the looper of the thread that constructs the popup.
     */
    public Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            dismissPop();
        }
    };

    public MagicMusicPopup(Activity activity, Music music, BaseFragment fragment, boolean autoPlay) {
        super();
        mActivity = activity;
        mMusic = music;
        mMusicPlayingHelper = new MusicPlayController();
        mMusicPlayingHelper.addStateListener(new MusicPlayController.StateListener() {
            @Override
            public void onPlaying() {
                mPlayBtn.showPlaying();
            }

            @Override
            public void onLoading() {
                mPlayBtn.showLoading();
            }

            @Override
            public void onIdle() {
                // Re-arming here means the popup closes 5000 ms after playback stops, not 5000 ms
                // after it was shown, because handleMusicClick cancels the pending timeout when
                // playback starts.
                mHandler.sendEmptyMessageDelayed(TIMEOUT_DISMISS_MSG, DURATION_AUTO);
                mPlayBtn.showIdle();
            }
        });
        // The fragment link is cleared again in onDismiss, before playback is stopped.
        mMusicPlayingHelper.setHostFragment(fragment);
        mAutoPlay = autoPlay;
        if (mAutoPlay) {
            // Autoplay waits for the popup to finish appearing, so playback starts after the 300
            // ms in-animation and not while the bubble is still scaling.
            mListener = new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    handleMusicClick();

                }
            };
        }
    }

    /**
     * Without a network it only shows a toast and returns, leaving the timeout and playback
     * untouched. Otherwise it cancels the pending timeout first, so a playing preview keeps the
     * popup open, and then toggles: stop when playing, start when not.
     */
    private void handleMusicClick() {
        if (!NetworkUtils.isNetworkConnected(mActivity)) {
            ToastHelper.show(R.string.network_failed_tip);
            return;
        }
        mHandler.removeMessages(TIMEOUT_DISMISS_MSG);
        if (mMusicPlayingHelper.isPlaying()) {
            mMusicPlayingHelper.stop();
            // The logged flag is true when the click stopped playback and false when it started
            // it.
            MagicMusicLogger.logPopupClickMusic(mMusic, true);
        } else {
            // The record duration RecordPlugin reports for mode 2 is passed to start along with
            // the track.
            mMusicPlayingHelper.start(mMusic,  PluginManager.get(RecordPlugin.class)
                    .getRecordDurationByMode(2));
            MagicMusicLogger.logPopupClickMusic(mMusic, false);
        }
    }

    /**
     * Needs doBindView to have run first, since it writes to the bound title and cover views.
     */
    private void initView() {
        mTitle.setText(mMusic.mName);
        bindMusicCover(mCover, mMusic);
    }

    /**
     * Publishes the chosen music through EventBus and cancels the timer before closing. Apply dismisses
     * with reason 4, while the timeout path in dismissPop uses reason 0.
     */
    public void applyMagic() {
        MagicMusicLogger.logPopupClickApply(mMusic);
        EventBus.getDefault().post(new MusicApplyEvent(mMusic));
        // 隐藏掉
        mHandler.removeMessages(TIMEOUT_DISMISS_MSG);
        mPopup.dismiss(4);
    }

    /**
     * The isShowing check makes a timeout after a manual or outside-touch dismissal a no-op.
     */
    public void dismissPop() {
        if (mPopup != null && mPopup.isShowing()) {
            mPopup.dismiss(0);
        }
    }

    /**
     * Wires two click targets: the music area toggles the preview, and the apply button applies
     * the track.
     */
    public void doBindView(View outView) {
        mTitle = ViewBindUtils.bindWidget(outView, R.id.title);
        mCover = ViewBindUtils.bindWidget(outView, R.id.cover_image);
        mPlayBtn = ViewBindUtils.bindWidget(outView, R.id.play_btn);
        ViewBindUtils.bindClickListener(outView, v -> {
            onMusicClick();
        }, R.id.music_click_area);
        ViewBindUtils.bindClickListener(outView, v -> {
            applyMagic();
        }, R.id.apply_magic);
    }

    @NonNull
    public PopupInterface.AnimatorCallback getDefaultInAnimator() {
        return (view, statusCallback) -> {
            ObjectAnimator oa = ObjectAnimator.ofPropertyValuesHolder(view,
                    PropertyValuesHolder.ofFloat(View.ALPHA, 0f, 1f),
                    PropertyValuesHolder.ofFloat(View.SCALE_X, 0.8f, 1f),
                    PropertyValuesHolder.ofFloat(View.SCALE_Y, 0.8f, 1f));
            oa.setDuration(POPUP_ANIMATION_IN);
            oa.setInterpolator(new EaseOutCubic());
            if (mAutoPlay) {
                oa.addListener(mListener);
            }
            if (statusCallback != null) {
                oa.addListener(statusCallback);
            }
            setPivot(view);
            oa.start();
        };
    }

    @NonNull
    public PopupInterface.AnimatorCallback getDefaultOutAnimator() {
        // The reverse of the in-animation: it fades to 0 and shrinks to 0.8 over 240 ms around the
        // same arrow pivot, and it never triggers autoplay.
        return (view, statusCallback) -> {
            ObjectAnimator oa = ObjectAnimator.ofPropertyValuesHolder(view,
                    PropertyValuesHolder.ofFloat(View.ALPHA, 1.0f, 0.0f),
                    PropertyValuesHolder.ofFloat(View.SCALE_X, 1f, 0.8f),
                    PropertyValuesHolder.ofFloat(View.SCALE_Y, 1f, 0.8f));
            oa.setDuration(POPUP_ANIMATION_OUT);
            oa.setInterpolator(new EaseOutCubic());
            if (statusCallback != null) {
                oa.addListener(statusCallback);
            }
            setPivot(view);
            oa.start();
        };
    }

    /**
     * Called by the bubble builder through setOnViewStateCallback. It inflates without attaching
     * to the balloon so the bubble can place the view itself, and it binds before initView fills
     * the title and cover.
     */
    public View createPopupView(Popup2 popup,
                                LayoutInflater inflater,
                                ViewGroup balloon,
                                Bundle savedInstanceState) {
        View outView = KwaiLayoutInflater
                .inflate(inflater, R.layout.magic_music_popup, balloon, false);
        doBindView(outView);
        initView();
        return outView;
    }

    /**
     * Picks the cover in priority order: an existing local cover file, then the single avatar URL
     * for LOCAL music, then the CDN URL list. When that list is empty, the image view is left as
     * it was.
     */
    public static void bindMusicCover(KwaiImageView kwaiImageView, Music music) {
        if (!TextUtils.isEmpty(music.mCoverPath)
                && new File(music.mCoverPath).isFile()) {
            kwaiImageView.bindUri(SafetyUriCalls.getUriFromFile(new File(music.mCoverPath)), 0, 0, null);
        } else if (music.mType == MusicType.LOCAL
                && !TextUtils.isEmpty(music.mAvatarUrl)) {
            kwaiImageView.bindUrl(music.mAvatarUrl);
        } else {
            String[] urls = CDNUtil.convertToUrls(music.mAvatarUrls, music.mAvatarUrl);
            if (urls.length > 0) {
                kwaiImageView.bindUrls(Lists.newArrayList(urls), null);
            }
        }
    }

    // Scale animations pivot around the bubble's arrow.
    public static void setPivot(View popupView) {
        View view = popupView.findViewById(R.id.arrow);
        if (view == null) {
            return;
        }
        // The pivot sits at the arrow's horizontal centre and top edge. For example, an arrow at
        // x=100 with width 21 gives pivotX 110, because width/2 is integer division (21/2 = 10).
        popupView.setPivotX(view.getX() + view.getWidth() / 2);
        popupView.setPivotY(view.getY());
    }

    public void onMusicClick() {
        handleMusicClick();
    }

    /**
     * The timeout is armed when show is called, not when the in-animation ends, so autoplay starts
     * within the same 5000 ms window.
     */
    public void showPop(int x, int y) {
        mPopup = generateBubble(POSITION_TYPE, x, y, mActivity).show(
                new PopupInterface.PopupStateListener() {
                    @Override
                    public void onShow(@NonNull Popup2 popup) {
                        // Raises the guide container within its parent so it stays drawn above the
                        // rest of the activity's views once the bubble appears.
                        View view = mActivity.findViewById(R.id.video_magic_guide_container);
                        if (view != null) {
                            view.bringToFront();
                        }
                        MagicMusicLogger.logPopupShow(mMusic);
                    }
                    @Override
                    public void onDismiss(@NonNull Popup2 popup, int reason) {
                        mMusicPlayingHelper.setHostFragment(null);
                        if (mMusicPlayingHelper.isPlaying()) {
                            mMusicPlayingHelper.stop();
                        }
                    }
                });
        mHandler.sendEmptyMessageDelayed(TIMEOUT_DISMISS_MSG, DURATION_AUTO);
    }

    /**
     * Touches outside cancel the bubble and also pass through to the views beneath, so the camera
     * screen stays usable while the popup is open.
     */
    private Bubble.Builder generateBubble(
            BubbleInterface.Position position,
            int x, int y,
            Activity beView) {
        return new Bubble.Builder(beView)
                .setAnchorPosition(x, y)
                .setHorizontalMargin(0)
                .setPosition(position)

                .setCanceledOnTouchOutside(true)
                .setPenetrateOutsideTouchEvent(true)

                .setInAnimatorCallback(getDefaultInAnimator())
                .setOutAnimatorCallback(getDefaultOutAnimator())
                .setOnViewStateCallback(this::createPopupView)
                .setExcluded(PopupInterface.Excluded.NOT_AGAINST);
    }
}
