/*
 * Handles a tap on the scissor button of a music item. Before clip runs, the injector must have
 * supplied mMusic, mCategoryId, mCloudMusicHelper and mIntentFetcher. clip first requires a
 * network connection and stops playback through the helper. It then either returns lip-sync music
 * straight to the calling activity as a result, or launches the clip screen with options read from
 * the intent fetcher. The cut is logged in both cases.
 */
package com.velbeno.gifshow.music.cloudmusic.common.presenters;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.kuaishou.android.model.music.Music;
import com.kuaishou.android.model.music.MusicType;
import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.gifshow.model.MusicSource;
import com.velbeno.gifshow.music.MusicActivityArgsIntentFetcher;
import com.velbeno.gifshow.music.R;
import com.velbeno.gifshow.music.cloudmusic.MusicActivity;
import com.velbeno.gifshow.music.lyric.MusicClipActivityLauncher;
import com.velbeno.gifshow.music.util.MusicLogger;
import com.velbeno.gifshow.music.utils.CloudMusicHelper;
import com.velbeno.utility.NetworkUtils;
import com.velbeno.utility.ViewBindUtils;
import com.velbeno.utility.impl.ImplManager;

import app.resources.view.binding.CaptureListener;
import app.resources.strings.inject.core.BindingCallback;
import g.u.s.a.j.toast.ToastHelper;

import java.util.HashMap;
import java.util.Map;

public class MusicScissorPresenter extends PresenterV2 implements CaptureListener, BindingCallback {

    public Music mMusic;
    /**
     * A boxed Long, reset to 0 by the injector and passed as is into the result intent and the
     * clip launcher.
     */
    public Long mCategoryId;
    public ImageView mScissorBtn;
    public MusicActivityArgsIntentFetcher mIntentFetcher;
    public CloudMusicHelper mCloudMusicHelper;

    @Override
    public void doBindView(View rootView) {
        super.doBindView(rootView);
        mScissorBtn = ViewBindUtils.bindWidget(rootView, R.id.scissor_btn);
        ViewBindUtils.bindClickListener(rootView, this::clip, R.id.scissor_btn);
    }

    @Override
    public Object getObjectByTag(String tag) {
        if (tag.equals("injector")) {
            return new MusicScissorPresenterInjector();
        }
        return null;
    }

    @Override
    public Map<Class, Object> getObjectsByTag(String tag) {
        Map<Class, Object> map = new HashMap<>();
        if (tag.equals("injector")) {
            map.put(MusicScissorPresenter.class, new MusicScissorPresenterInjector());
        } else {
            map.put(MusicScissorPresenter.class, null);
        }
        return map;
    }

    public void clip(View view) {
        // Without a connection only an error toast is shown: playback is not stopped and no cut is
        // logged.
        if (!NetworkUtils.isNetworkConnected(view.getContext())) {
            ToastHelper.showError(R.string.network_failed_tip);
            return;
        }
        mCloudMusicHelper.stop();
        // Lip-sync music is returned to the caller directly instead of opening the clip screen
        if (mMusic.mType == MusicType.LIP) {
            // The result carries the music, its category, a start time of 0 and the source
            // CLOUD_MUSIC. The activity records the selection before music_source is added, then
            // the result is set to RESULT_OK and the activity finishes.
            Intent intent = new Intent();
            intent.putExtra("music", mMusic);
            intent.putExtra("category_id", mCategoryId);
            intent.putExtra("start_time", 0L);
            if (getActivity() instanceof MusicActivity) {
                ((MusicActivity) getActivity()).recordUserSelection(intent);
            }
            intent.putExtra("music_source", MusicSource.CLOUD_MUSIC);
            getActivity().setResult(Activity.RESULT_OK, intent);
            getActivity().finish();
        } else {
            // In this non-lip branch, music of type LOCAL keeps the source LOCAL, and every other
            // type is treated as CLOUD_MUSIC.
            MusicSource musicSource = mMusic.mType == MusicType.LOCAL ? MusicSource.LOCAL : MusicSource.CLOUD_MUSIC;
            int enterType = mIntentFetcher.getEnterType();
            int requestDuration = mIntentFetcher.getRequestDuration();
            // The clip screen is started with request code 1001 and image cropping enabled. The
            // entry type, requested duration, origin ranges, background and project key all come
            // from the intent fetcher.
            MusicClipActivityLauncher launcher = (MusicClipActivityLauncher) ImplManager.create(MusicClipActivityLauncher.class).init(
                getActivity(), enterType, mMusic, musicSource, requestDuration)
                .setCategoryId(mCategoryId)
                .setResultOriginAndRanges(mIntentFetcher.getResultOriginAndRanges())
                .setEnableCropImage(true)
                .setBackground(mIntentFetcher.getBackground())
                .setDeliverVideoProjectKey(mIntentFetcher.getDeliverVideoProjectKey())
                .withRequestCode(1001);
            // Only music dispatched from search passes the task id on to the clip screen.
            if (mMusic.isSearchDispatchMusic()) {
                launcher.setTaskId(mIntentFetcher.getTaskId());
            }
            launcher.launch();
        }
        MusicLogger.logMusicCut(mMusic, mIntentFetcher.getTaskId());
    }

}
