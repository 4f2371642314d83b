/*
 * Shows and drives the favorite button for a music row. The button is hidden when config disables
 * the feature or the user is not logged in. Otherwise the presenter subscribes to updates of the
 * Music, so the button follows favorite and offline changes made elsewhere. A click flips the
 * button at once, then sends a collect or cancel request and rolls the button back on some
 * failures. mRequestDisposable holds the single in-flight request, which the next click and
 * onDestroy cancel.
 */
package com.velbeno.gifshow.music.cloudmusic.common.presenters;

import android.view.View;

import com.kuaishou.android.model.music.Music;
import com.kwai.framework.model.user.QCurrentUser;
import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.trello.rxlifecycle3.android.FragmentEvent;
import com.velbeno.gifshow.activity.GifshowActivity;
import com.velbeno.gifshow.model.HistoryMusic;
import com.velbeno.gifshow.music.MusicActivityArgsIntentFetcher;
import com.velbeno.gifshow.music.R;
import com.velbeno.gifshow.music.util.MusicLogger;
import com.velbeno.gifshow.music.utils.MusicFavUtils;
import com.velbeno.gifshow.page.PageList;
import com.velbeno.gifshow.plugin.LoginPlugin;
import com.velbeno.gifshow.recycler.fragment.BaseFragment;
import com.velbeno.gifshow.widget.CollectAnimationView;
import com.velbeno.retrofit.model.KwaiException;
import com.velbeno.utility.NetworkUtils;
import com.velbeno.utility.ViewBindUtils;
import com.velbeno.utility.plugin.PluginManager;

import app.resources.view.binding.CaptureListener;
import app.resources.strings.inject.core.BindingCallback;
import g.H.a.i_2;
import g.u.s.a.j.toast.ToastHelper;
import app.config.prefs.ConfigPrefs;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

public class MusicFavoritePresenter extends PresenterV2 implements CaptureListener, BindingCallback {

    public Music mMusic;

    public BaseFragment mFragment;

    public long mCategoryId;

    public MusicActivityArgsIntentFetcher mIntentFetcher;

    public PageList<?, ?> mPageList;

    public HistoryMusic mHistoryMusic;

    public CollectAnimationView mFavoriteView;

    /**
     * The latest favorite or unfavorite request; disposing it drops the callbacks of a request
     * that a newer click has replaced.
     */
    public Disposable mRequestDisposable;

    /**
     * Subscription to mMusic's updates; it is replaced on each bind so that rebinding does not
     * stack subscribers.
     */
    private Disposable mMusicUpdateDisposable;

    /**
     * When a HistoryMusic is injected, its inner Music starts syncing with the fragment's
     * lifecycle before the subscription is made.
     */
    private void registerMusicUpdateSubscriber() {
        if (mHistoryMusic != null) {
            mHistoryMusic.mMusic.startSyncWithFragment(mFragment.lifecycle());
        }
        if (mMusicUpdateDisposable != null && !mMusicUpdateDisposable.isDisposed()) {
            mMusicUpdateDisposable.dispose();
        }
        mMusicUpdateDisposable = mMusic.observable()
                .compose(i_2.a(mFragment.lifecycle(), FragmentEvent.DESTROY))
                .subscribe(music -> updateFavoriteBtn(music));
    }

    /**
     * Emissions for any Music not equal to the bound one are ignored, and the offline state takes
     * precedence over the favorited state.
     */
    private void updateFavoriteBtn(Music music) {
        if (mMusic.equals(music)) {
            if (music.isOffline()) {
                mFavoriteView.onOfflineState();

            } else {
                mFavoriteView.setFavoriteState(music.isFavorited());
            }
        }
    }

    @Override
    public void doBindView(View view) {
        super.doBindView(view);
        mFavoriteView = ViewBindUtils.bindWidget(view, R.id.favorite_btn);
    }

    @Override
    public Object getObjectByTag(String tag) {
        Object obj = null;
        if (tag.equals("injector")) {
            obj = new MusicFavoritePresenterInjector();
        }
        return obj;
    }

    @Override
    public Map<Class, Object> getObjectsByTag(String tag) {
        Map<Class, Object> objectMap = new HashMap();
        if (tag.equals("injector")) {
            objectMap.put(MusicFavoritePresenter.class, new MusicFavoritePresenterInjector());
        } else {
            objectMap.put(MusicFavoritePresenter.class, null);
        }
        return objectMap;
    }

    @Override
    public void onBind() {
        super.onBind();

        // A config value above 0 or a logged-out user hides the button and skips both the
        // subscription and the click handler.
        if (ConfigPrefs.getDisableMusicFavorite() > 0 || !QCurrentUser.ME.isLogined()) {
            mFavoriteView.setVisibility(View.GONE);
            return;
        }
        mFavoriteView.setVisibility(View.VISIBLE);

        // The presenter subscribes first and then applies the current state directly, so the
        // button is correct before any update arrives.
        registerMusicUpdateSubscriber();
        updateFavoriteBtn(mMusic);

        // Offline music gets no click listener from this bind and is made non-clickable.
        if (!mMusic.isOffline()) {
            mFavoriteView.setOnClickListener(this::onClick);
        } else {
            mFavoriteView.setClickable(false);
        }
    }

    public void onClick(View view) {
        if (!QCurrentUser.ME.isLogined()) {
            // A logged-out user is sent to login with the activity's URL passed twice and the
            // other arguments left at 0 or null, and no request is made. getActivity is cast to
            // GifshowActivity, so the host must be one.
            GifshowActivity gifshowActivity = (GifshowActivity) getActivity();
            PluginManager.get(LoginPlugin.class).buildLoginLauncher(
                    gifshowActivity,
                    gifshowActivity.getUrl(),
                    gifshowActivity.getUrl(),
                    0,
                    null,
                    null,
                    null,
                    null,
                    null
            ).launch();
            return;
        }

        // Disposing the earlier request means a fast second click discards the first request's
        // success and error handling.
        if (mRequestDisposable != null) {
            if (!mRequestDisposable.isDisposed()) {
                mRequestDisposable.dispose();
            }
        }

        // The clicked Music is captured so the callbacks log against it even if mMusic changes
        // before the response. Rollbacks run only while the view still shows that Music.
        final Music music = mMusic;
        if (music.isFavorited()) {
            // The button is set to unfavorited before the request. On error it is restored to
            // favorited only when the network is down, and any other error leaves it unfavorited.
            mFavoriteView.unfavorite();
            mRequestDisposable = MusicFavUtils.cancelMusicCollection(music)
                    .subscribe(response -> {

                        MusicLogger.logCancelCollectMusic(music, mIntentFetcher.getTaskId());
                        ToastHelper.showCancelToast(R.string.cloud_music_cancel_collection);

                    }, throwable -> {

                        if (!NetworkUtils.isNetworkConnected(view.getContext())) {
                            ToastHelper.showToast(R.string.network_failed_tip);
                            if (mMusic.equals(music)) {
                                mFavoriteView.setFavoriteState(true);
                            }
                        }
                    });

        } else {
            // Favoriting is also applied before the request. On error the button reverts when the
            // network is down, or when the server returns KwaiException code 250, whose message is
            // then shown; other errors keep the favorited state.
            mFavoriteView.favorite();
            mRequestDisposable = MusicFavUtils.collectMusic(music)
                    .subscribe(response -> {
                        MusicLogger.logCollectMusic(music, mIntentFetcher.getTaskId());

                        if (music.isSearchDispatchMusic() || music.isRecommendMusic()) {
                            // Logged only for search-dispatch or recommended music; the last
                            // argument is 4 for search-dispatch music and 0 otherwise.
                            MusicLogger.logMusicSearchAction(music, 4, music.isSearchDispatchMusic() ? 4 : 0);
                        }

                        ToastHelper.showCollectToast(R.string.cloud_music_collect_succeed);

                    }, throwable -> {

                        if (!NetworkUtils.isNetworkConnected(view.getContext())) {
                            ToastHelper.showToast(R.string.network_failed_tip);
                            if (mMusic.equals(music)) {
                                mFavoriteView.setFavoriteState(false);
                            }

                        } else if (throwable instanceof KwaiException) {
                            KwaiException kwaiException = (KwaiException) throwable;
                            if (kwaiException.getErrorCode() == 250) {
                                ToastHelper.showToast(throwable.getMessage());
                                if (mMusic.equals(music)) {
                                    mFavoriteView.setFavoriteState(false);
                                }
                            }
                        }
                    });
        }
    }

    @Override
    public void onDestroy() {
        if (mRequestDisposable != null) {
            if (!mRequestDisposable.isDisposed()) {
                mRequestDisposable.dispose();
            }
        }
    }
}
