/*
 * Shows one music list item in its online or offline look and handles taps on it. The injector
 * fills mMusic, mHistoryMusic and mFragment. doBindView finds the views and wires the item click,
 * then onBind styles them from mMusic.isOffline(). A tap on an offline item asks for confirmation;
 * on accept it either deletes the history entry and its cached file or asks a CollectMusicFragment
 * to remove the music. Taps on online items do nothing.
 */
package com.velbeno.gifshow.music.cloudmusic.common.presenters;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.kuaishou.android.model.music.Music;
import com.kwai.library.widget.specific.misc.PlayBackView;
import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.gifshow.model.HistoryMusic;
import com.velbeno.gifshow.music.R;
import com.velbeno.gifshow.music.cloudmusic.collect.CollectMusicFragment;
import com.velbeno.gifshow.music.util.MusicLogger;
import com.velbeno.gifshow.music.utils.MusicHistoryUtils;
import com.velbeno.gifshow.music.utils.MusicURLUtils;
import com.velbeno.gifshow.recycler.fragment.BaseFragment;
import com.velbeno.gifshow.util.CommonUtil;
import com.velbeno.utility.ViewBindUtils;
import com.velbeno.utility.io.IOUtils;

import app.resources.view.binding.CaptureListener;
import app.resources.strings.inject.core.BindingCallback;
import app.popup.dialog.PopupDialogs;
import app.popup.dialog.ConfirmDialog;
import g.u.s.a.j.toast.ToastHelper;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class MusicOfflinePresenter extends PresenterV2 implements CaptureListener, BindingCallback {

    /**
     * Drawable alpha values on the 0 to 255 scale: the tag background is fully opaque for playable
     * music and about half transparent (128) for offline music.
     */
    public static final int FULL_ALPHA = 255;
    public static final int HALF_ALPHA = 128;

    public Music mMusic;
    public HistoryMusic mHistoryMusic;
    public PlayBackView mPlayBtn;
    public TextView mMusicOfflineView;
    public BaseFragment mFragment;
    public TextView mTagView;
    public TextView mDescView;
    public TextView mNameView;

    @Override
    public void doBindView(View rootView) {
        super.doBindView(rootView);
        mTagView = ViewBindUtils.bindWidget(rootView, R.id.tag);
        mPlayBtn = ViewBindUtils.bindWidget(rootView, R.id.play_btn);
        mMusicOfflineView = ViewBindUtils.bindWidget(rootView, R.id.music_offline);
        mDescView = ViewBindUtils.bindWidget(rootView, R.id.description);
        mNameView = ViewBindUtils.bindWidget(rootView, R.id.name);
        // The click is bound to R.id.item_root, so a tap anywhere on the row reaches onClick.
        ViewBindUtils.bindClickListener(rootView, view -> this.onClick(), R.id.item_root);
    }

    /**
     * Returns a new injector for the tag "injector" and null for any other tag; a null tag throws
     * from equals.
     */
    @Override
    public Object getObjectByTag(String tag) {
        if (tag.equals("injector")) {
            return new MusicOfflinePresenterInjector();
        }
        return null;
    }

    /**
     * Always returns a one-entry map keyed by this class; its value is a new injector only for the
     * tag "injector", and null for any other tag.
     */
    @Override
    public Map<Class, Object> getObjectsByTag(String tag) {
        Map<Class, Object> map = new HashMap<>();
        if (tag.equals("injector")) {
            map.put(MusicOfflinePresenter.class, new MusicOfflinePresenterInjector());
        } else {
            map.put(MusicOfflinePresenter.class, null);
        }
        return map;
    }

    @Override
    public void onBind() {
        // Both branches set the same attributes: name and description colors, tag color and alpha,
        // offline label visibility and play button visibility. The result therefore does not
        // depend on what an earlier bind left on the views.
        super.onBind();
        if (mMusic.isOffline()) {
            mNameView.setTextColor(CommonUtil.color(R.color.list_item_light_black_stable));
            mDescView.setTextColor(CommonUtil.color(R.color.list_item_light_black_stable));
            // mTagView may be null, and so may its background, so both are checked before the tag
            // is styled.
            if (mTagView != null) {
                mTagView.setTextColor(CommonUtil.color(R.color.live_music_offline_white));
                if (mTagView.getBackground() != null) {
                    mTagView.getBackground().setAlpha(HALF_ALPHA);
                }
            }
            mMusicOfflineView.setVisibility(View.VISIBLE);
            mPlayBtn.setVisibility(View.GONE);
        } else {
            mNameView.setTextColor(CommonUtil.color(R.color.text_black_color_stable));
            mDescView.setTextColor(CommonUtil.color(R.color.list_item_remark_stable));
            mMusicOfflineView.setVisibility(View.GONE);
            if (mTagView != null) {
                mTagView.setTextColor(CommonUtil.color(R.color.text_color11_normal));
                if (mTagView.getBackground() != null) {
                    mTagView.getBackground().setAlpha(FULL_ALPHA);
                }
            }
            mPlayBtn.setVisibility(View.VISIBLE);
        }
    }

    public void onClick() {
        String musicOfflineAlert = getString(R.string.music_offline_alert);
        Activity activity = getActivity();
        // No dialog is shown once the activity is finishing.
        if (activity.isFinishing()) {
            return;
        }

        // The history check comes first: a history item whose own music is offline is removed from
        // history. Only when that does not apply does mMusic.isOffline() select the collect-list
        // removal.
        if (mHistoryMusic != null && mHistoryMusic.mMusic.isOffline()) {
            PopupDialogs.showSimple(new ConfirmDialog.Builder(activity)
                .setTitleText(musicOfflineAlert)
                .setPositiveText(R.string.remove)
                .setNegativeText(R.string.cancel)
                .onPositive((activity2, view) -> {
                    // Remove the offline entry from history and drop its cached audio file
                    MusicHistoryUtils.deleteHistory(mHistoryMusic);
                    MusicLogger.logDeleteMusic(mHistoryMusic.mMusic);
                    File musicCacheFile = MusicURLUtils.getMusicCacheFile(mHistoryMusic.mMusic);
                    // getPath is only called when a cache file was found.
                    final String musicCachePath = musicCacheFile != null ? musicCacheFile.getPath() : "";
                    IOUtils.deleteFile(musicCachePath);
                    ToastHelper.showSuccess(R.string.delete_music_succeed);
                })
            );
        } else if (mMusic.isOffline()) {
            PopupDialogs.showSimple(new ConfirmDialog.Builder(activity)
                .setTitleText(musicOfflineAlert)
                .setPositiveText(R.string.remove)
                .setNegativeText(R.string.cancel)
                .onPositive((activity2, view) -> {
                    // Removal is delegated only when the fragment is a CollectMusicFragment; with
                    // any other fragment, confirming changes nothing.
                    if (mFragment instanceof CollectMusicFragment) {
                        ((CollectMusicFragment) mFragment).deleteOfflineMusic(mMusic);
                    }
                })
            );
        }
    }
}
