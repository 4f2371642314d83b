/*
 * Presents one music list item. It mirrors the shared CloudMusicHelper playback state in the play
 * button, the spectrum, the under-layout, the scissor button and a right shift of the content
 * layout. A tap on the item toggles preview playback, and the confirm button clips the music.
 * doBindView picks the views either from a parent view binder that implements IPlayMusicHolder or
 * by id, and onBind reads the injected helper, music and options, so these must be filled before
 * it runs. Clipping runs as an async task whose callbacks can arrive after unbind, so mIsBinded
 * decides whether they still act.
 */
package com.velbeno.gifshow.music.cloudmusic.common.presenters;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.kuaishou.android.model.music.Music;
import com.kuaishou.android.model.music.MusicType;
import com.kuaishou.viewbinder.BaseViewBinder;
import com.kwai.library.widget.specific.misc.PlayBackView;
import com.kwai.library.widget.specific.misc.SpectrumView;
import com.velbeno.gifshow.activity.GifshowActivity;
import com.velbeno.gifshow.model.MusicSource;
import com.velbeno.gifshow.music.MusicActivityArgsIntentFetcher;
import com.velbeno.gifshow.music.R;
import com.velbeno.gifshow.music.cloudmusic.CloudMusicUtil;
import com.velbeno.gifshow.music.cloudmusic.MusicActivity;
import com.velbeno.gifshow.music.cloudmusic.common.viewbinder.IPlayMusicHolder;
import com.velbeno.gifshow.music.cloudmusic.common.viewbinder.ViewBinderPresenter;
import com.velbeno.gifshow.music.util.ClipMusicRunner;
import com.velbeno.gifshow.music.util.MusicLogger;
import com.velbeno.gifshow.music.utils.CloudMusicHelper;
import com.velbeno.gifshow.music.utils.MusicHelper;
import com.velbeno.gifshow.music.utils.MusicViewHelper;
import com.velbeno.gifshow.performance.PostPerformanceLogger;
import com.velbeno.gifshow.recycler.fragment.BaseFragment;
import com.velbeno.gifshow.util.CommonUtil;
import com.velbeno.utility.AsyncTask;
import com.velbeno.utility.Log;
import com.velbeno.utility.NetworkUtils;
import com.velbeno.utility.ViewBindUtils;

import app.resources.view.binding.CaptureListener;
import app.resources.strings.inject.core.BindingCallback;
import app.post.viewbinder.BirthdaySelectCallback;
import g.u.s.a.j.toast.ToastHelper;

import java.util.HashMap;
import java.util.Map;

public class PlayMusicPresenterV2 extends ViewBinderPresenter implements CaptureListener, BindingCallback {
    public static final String TAG = "PlayerMusicPV2";

    public Long mCategoryId;
    public CloudMusicHelper mCloudMusicHelper;
    public int mEnterType;
    public BaseFragment mFragment;
    public MusicActivityArgsIntentFetcher mIntentFetcher;
    /**
     * True only between onBind and onUnbind; the clip callbacks check it before resuming playback
     * or touching the activity.
     */
    public boolean mIsBinded = false;

    public Music mMusic;

    public int mRequestDuration;

    public LinearLayout mConfirmBtn;
    public PlayBackView mPlayBtn;
    public SpectrumView mSpectrumView;
    public View mUnderLayout;
    public ImageView mScissorBtn;
    public View mContentLayout;
    /**
     * Computed in onBind from the music, the requested duration and the enter type. Preview
     * playback and clipping both receive it, so they use the same choice.
     */
    public boolean mUseSnippetFirst;

    /**
     * Moves mContentLayout to translationX 0 or to MUSIC_ITEM_RIGHT_SHIFT_DISTANCE. The running
     * animator is stored as the layout's tag under R.id.content_layout so a later call can cancel
     * it first; otherwise two animators would drive translationX at once. Shifting back is skipped
     * when the layout is already at 0. An animated move takes 240 ms, and shouldAnimate false sets
     * the end value at once.
     */
    private void startRightShiftAnimation(boolean rightShift, boolean shouldAnimate) {
        Animator animator = (Animator) mContentLayout.getTag(R.id.content_layout);
        if (animator != null && animator.isRunning()) {
            animator.cancel();
            mContentLayout.setTag(R.id.content_layout, null);
        }

        int distance = MusicViewHelper.MUSIC_ITEM_RIGHT_SHIFT_DISTANCE;
        if (rightShift) {
            if (shouldAnimate) {
                ObjectAnimator shiftAnimator = ObjectAnimator.ofFloat(mContentLayout, "translationX", 0f, distance);
                shiftAnimator.setDuration(240L);
                shiftAnimator.start();
                mContentLayout.setTag(R.id.content_layout, shiftAnimator);
            } else {
                mContentLayout.setTranslationX(distance);
            }
        } else {
            if (mContentLayout.getTranslationX() != 0) {
                if (shouldAnimate) {
                    ObjectAnimator shiftAnimator = ObjectAnimator.ofFloat(mContentLayout, "translationX", distance, 0f);
                    shiftAnimator.setDuration(240L);
                    shiftAnimator.start();
                    mContentLayout.setTag(R.id.content_layout, shiftAnimator);
                } else {
                    mContentLayout.setTranslationX(0);
                }
            }
        }
    }


    @Override
    public void doBindView(View rootView) {
        super.doBindView(rootView);

        // With no parent presenter the binder is null, so the instanceof test fails and views are
        // found by id.
        BaseViewBinder parentViewBinder = getParentPresenter() == null ? null : getParentPresenter().getViewBinder();
        if (parentViewBinder instanceof IPlayMusicHolder) {
            IPlayMusicHolder holder = (IPlayMusicHolder) parentViewBinder;
            mConfirmBtn = holder.confirmBtn();
            mPlayBtn = holder.playBtn();
            mSpectrumView = holder.spectrumView();
            mUnderLayout = holder.underLayout();

            mContentLayout = holder.contentLayout();

            // The scissor button is always looked up by id in rootView, even when the holder
            // supplies the other views.
            mScissorBtn = ViewBindUtils.bindWidget(rootView, R.id.scissor_btn);

            // In this branch item taps reach onItemClick through the holder's root view; the by-id
            // branch binds R.id.item_root instead.
            BirthdaySelectCallback.bindClickListener(parentViewBinder, holder.rootView(), this::onItemClick);
        } else {
            mConfirmBtn = ViewBindUtils.bindWidget(rootView, R.id.confirm_btn);
            mPlayBtn = ViewBindUtils.bindWidget(rootView, R.id.play_btn);
            mSpectrumView = ViewBindUtils.bindWidget(rootView, R.id.spectrum);
            mUnderLayout = ViewBindUtils.bindWidget(rootView, R.id.under_layout);
            mScissorBtn = ViewBindUtils.bindWidget(rootView, R.id.scissor_btn);

            mContentLayout = ViewBindUtils.bindWidget(rootView, R.id.content_layout);

            ViewBindUtils.bindClickListener(rootView, this::onItemClick, R.id.item_root);
        }
    }

    @Override
    public Object getObjectByTag(String tag) {
        if (tag.equals("injector")) {
            return new PlayMusicPresenterV2Injector();
        }
        return null;
    }

    @Override
    public Map<Class, Object> getObjectsByTag(String tag) {
        Map<Class, Object> objectMap = new HashMap<Class, Object>();
        if (tag.equals("injector")) {
            objectMap.put(PlayMusicPresenterV2.class, new PlayMusicPresenterV2Injector());
        } else {
            objectMap.put(PlayMusicPresenterV2.class, null);
        }
        return objectMap;
    }

    @Override
    public void onBind() {
        super.onBind();
        mIsBinded = true;

        // Recomputed on every bind from the values injected at that point.
        mUseSnippetFirst = MusicHelper.isSnippetAvailable(mMusic, mRequestDuration, mEnterType);
        mPlayBtn.setClickable(false);
        // Playback state is keyed by the music's hashCode, the same key onItemClick uses.
        CloudMusicHelper.MusicState musicState = mCloudMusicHelper.getMusicState(mMusic.hashCode());
        // For idle, the item shows the idle controls and snaps back without animation, because
        // shouldAnimate is !isIdle, which is false. For stop or completed, the content animates
        // back if it was shifted.
        if (musicState.isIdle() || musicState.isStop() || musicState.isCompleted()) {
            mPlayBtn.showIdleState();
            mSpectrumView.stopSpectrum();
            mUnderLayout.setVisibility(View.VISIBLE);
            // mScissorBtn is null-checked in every branch, unlike the other views.
            if (mScissorBtn != null) {
                mScissorBtn.setVisibility(View.VISIBLE);
            }
            startRightShiftAnimation(false, !musicState.isIdle());
        } else if (musicState.isPreparing()) {
            mPlayBtn.showLoadingState();
            mUnderLayout.setVisibility(View.VISIBLE);
            if (mScissorBtn != null) {
                mScissorBtn.setVisibility(View.VISIBLE);
            }
        } else if (musicState.isPlaying() || musicState.isPause()) {
            // Playing and paused both shift right, but only playing animates, so a paused item
            // that rebinds jumps straight to the shifted position.
            mPlayBtn.showPlayingState();
            mSpectrumView.startSpectrum();
            mUnderLayout.setVisibility(View.VISIBLE);
            if (mScissorBtn != null) {
                mScissorBtn.setVisibility(View.VISIBLE);
            }
            startRightShiftAnimation(true, musicState.isPlaying());
        } else if (musicState.isError()) {
            mPlayBtn.showIdleState();
            mSpectrumView.stopSpectrum();
            mUnderLayout.setVisibility(View.VISIBLE);
            if (mScissorBtn != null) {
                mScissorBtn.setVisibility(View.VISIBLE);
            }
            startRightShiftAnimation(false, false);
        } else {
            mPlayBtn.showIdleState();
            mSpectrumView.stopSpectrum();
            mUnderLayout.setVisibility(View.GONE);
            if (mScissorBtn != null) {
                mScissorBtn.setVisibility(View.GONE);
            }
            startRightShiftAnimation(false, false);
        }

        // Enter type 1 hides the confirm icon and uses the edit label; any other value shows the
        // icon and the record label.
        mConfirmBtn.findViewById(R.id.confirm_iv).setVisibility(mEnterType == 1 ? View.GONE : View.VISIBLE);
        ((TextView) mConfirmBtn.findViewById(R.id.confirm_tv)).setText(mEnterType == 1 ? R.string.music_trim_edit_use : R.string.music_trim_record_use);
        // Only LOCAL music is clipped as a local source; every other type is treated as cloud
        // music.
        final MusicSource musicSource = mMusic.mType == MusicType.LOCAL ? MusicSource.LOCAL : MusicSource.CLOUD_MUSIC;
        BaseViewBinder parentViewBinder = getParentPresenter() == null ? null : getParentPresenter().getViewBinder();
        BirthdaySelectCallback.bindClickListener(parentViewBinder, mConfirmBtn, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.i(TAG, "confirm onClick");

                // Start point for the elapsed-time logs in onCancelled and onClipFinished.
                final long clickTime = System.currentTimeMillis();

                CloudMusicUtil.downLoadMusicIfNeed(mUseSnippetFirst, mMusic);
                // The cast requires the hosting activity to be a GifshowActivity. Preview playback
                // is paused in onPreExecute and started again in onCancelled, so a cancelled clip
                // returns to the preview.
                new ClipMusicRunner((GifshowActivity) getActivity(), mMusic, musicSource, mCloudMusicHelper.getDuration(), MusicHelper.getMusicStartTime(mMusic), mUseSnippetFirst, false) {
                    @Override
                    public void onPreExecute() {
                        super.onPreExecute();
                        mCloudMusicHelper.pause();
                    }

                    @Override
                    public void onCancelled() {
                        Log.e(TAG, "onCancelled");
                        PostPerformanceLogger.logTimeCostWithActionAndParams(CommonUtil.since(clickTime), "MUSIC_DOWNLOAD_AND_CLIP_CANCELED");
                        super.onCancelled();
                        // Once unbound, the cancel is only logged and the helper is not restarted.
                        if (!mIsBinded) {
                            Log.i(TAG, "clip cancel after unbind");
                            return;
                        }
                        mCloudMusicHelper.start();
                    }

                    @Override
                    public void onClipFinished(Intent intent) {
                        Log.i(TAG, "onClipFinished");

                        PostPerformanceLogger.logTimeCostWithActionAndParams(CommonUtil.since(clickTime), "MUSIC_DOWNLOAD_AND_CLIP_FINISHED");
                        if (!mIsBinded) {
                            Log.i(TAG, "clip finish after unbind");
                            return;
                        }

                        // Logs 2 with 4 for search-dispatched music or 0 for recommended music;
                        // onItemClick logs 1 for the same pair.
                        if (mMusic.isSearchDispatchMusic() || mMusic.isRecommendMusic()) {
                            MusicLogger.logMusicSearchAction(mMusic, 2, mMusic.isSearchDispatchMusic() ? 4 : 0);
                        }

                        // Inside MusicActivity the clip result is recorded and returned with
                        // RESULT_OK, then the activity finishes; any other host gets the runner's
                        // default handling.
                        if (getActivity() instanceof MusicActivity) {
                            ((MusicActivity) getActivity()).recordUserSelection(intent);
                            getActivity().setResult(Activity.RESULT_OK, intent);
                            getActivity().finish();
                        } else {
                            super.onClipFinished(intent);
                        }
                    }

                    @Override
                    public void onClipSuccessTimeCost(long timeCost) {
                        PostPerformanceLogger.logTimeCostWithActionAndParams(timeCost, "MUSIC_CLIP_FINISHED");
                    }

                    @Override
                    public void onDownloadEndTimeCost(long timeCost) {
                        PostPerformanceLogger.logTimeCostWithActionAndParams(timeCost, "MUSIC_DOWNLOAD_FINISHED");
                    }
                }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                // Logged as soon as the task is started, whether or not the clip later succeeds.
                MusicLogger.logMusicConfirm(mMusic, mIntentFetcher.getTaskId());
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the spectrum here as well as in onBind, so it does not keep running after destroy.
        mSpectrumView.stopSpectrum();
    }

    /**
     * Needs a network connection; when offline, a tap only shows a toast. Playing music is stopped
     * and the pause is logged. Any other state, paused included, calls playMusicAsync with the
     * current snippet choice and logs an audition start.
     */
    public void onItemClick(View view) {
        if (!NetworkUtils.isNetworkConnected(view.getContext())) {
            ToastHelper.show(R.string.network_failed_tip);
            return;
        }
        CloudMusicHelper.MusicState musicState = mCloudMusicHelper.getMusicState(mMusic.hashCode());
        if (musicState.isPlaying()) {
            mCloudMusicHelper.stop();
            MusicLogger.logAuditionMusicPause(mMusic, 1, mIntentFetcher.getTaskId());
        } else {
            mCloudMusicHelper.playMusicAsync(mMusic, mUseSnippetFirst);
            if (mMusic.isSearchDispatchMusic() || mMusic.isRecommendMusic()) {
                MusicLogger.logMusicSearchAction(mMusic, 1, mMusic.isSearchDispatchMusic() ? 4 : 0);
            }
            MusicLogger.logAuditionMusicStart(mMusic, 1, mIntentFetcher.getTaskId());
        }
    }

    @Override
    public void onUnbind() {
        super.onUnbind();
        // Once cleared, pending clip callbacks skip their playback and activity work.
        mIsBinded = false;
    }
}
