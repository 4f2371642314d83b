/*
 * Loads everything the music clip screen needs before its three child presenters start, then hands
 * the merged result to them through the shared MusicClipCallerContext. On bind it zips three
 * requests: the full music, the musician profile and the photo the track came from. Each request
 * falls back to a ready value, so zip still emits when there is nothing to fetch. A success
 * updates the context, recomputes the clip start and calls activate(false). Any error shows a
 * failed tip whose retry runs load again. The injector must set mCallerContext, and doBindView
 * must run, before onBind, because load reads the context and both views at once.
 */
package com.velbeno.gifshow.music.lyric.presenters;

import android.view.View;

import com.kuaishou.android.model.music.Music;
import com.kuaishou.android.model.music.MusicType;
import com.kuaishou.gifshow.network.degrade.RequestTiming;
import com.kwai.framework.model.user.UserInfo;
import com.velbeno.gifshow.activity.GifshowActivity;
import com.velbeno.gifshow.entity.QPhoto;
import com.velbeno.gifshow.log.utils.ExceptionHandler;
import com.velbeno.gifshow.model.response.PhotoResponse;
import com.velbeno.gifshow.music.R;
import com.velbeno.gifshow.music.lyric.MusicClipCallerContext;
import com.velbeno.gifshow.music.util.MusicLogger;
import com.velbeno.gifshow.music.utils.MusicHelper;
import com.velbeno.gifshow.plugin.impl.detail.DetailBasePlugin;
import com.velbeno.gifshow.tips.TipsType;
import com.velbeno.gifshow.tips.TipsUtils;
import com.velbeno.utility.CollectionUtils;
import com.velbeno.utility.TextUtils;
import com.velbeno.utility.ViewBindUtils;
import com.velbeno.utility.plugin.PluginManager;
import com.velbeno.utility.singleton.Singleton;

import app.feed.api.FeedHostService;
import app.resources.strings.inject.core.BindingCallback;
import app.resources.view.binding.CaptureListener;
import com.smile.gifmaker.mvps.presenter.PresenterV2;
import app.thread.ThreadSchedulers;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function3;

import java.util.HashMap;
import java.util.Map;

public class MusicClipLazyLoadPresenterGroup extends PresenterV2 implements CaptureListener, BindingCallback {
    /**
     * Tip host for the loading, failed and retry tips, bound from R.id.lrc_container.
     */
    public View mLrcContainer;
    /**
     * Set by MusicClipLazyLoadPresenterGroupInjector under MUSIC_CLIP_CALLER_CONTEXT; load writes
     * its merged music, musician, origin photo and clip start back into this object.
     */
    public MusicClipCallerContext mCallerContext;
    public View mTitleRoot;

    /**
     * Children are added in this fixed order; they are only activated after load succeeds.
     */
    public MusicClipLazyLoadPresenterGroup() {
        add(new MusicClipAudioPlayerPresenter());
        add(new MusicClipLyricsPresenter());
        add(new MusicClipBottomBarPresenter());
    }

    /**
     * Zero counts as "no start chosen". For example, a stored 15000 is kept as is, while 0 falls
     * back to MusicHelper.getMusicStartTime on the current mMusic. It runs after mMusic may have
     * been replaced, so the fallback uses the loaded entity.
     */
    private long findStartPosition() {
        long clipStartTimeMills = this.mCallerContext.mClipStartTimeMills;
        return clipStartTimeMills != 0 ? clipStartTimeMills : MusicHelper.getMusicStartTime(this.mCallerContext.mMusic);
    }

    private Observable<Music> getMusicObservable() {
        return MusicHelper.loadMusic(this.mCallerContext.mMusic);
    }

    /**
     * Uses the profile already on the music, or else fetches it by mMusicianUid, or else emits a
     * new UserInfo. That way zip always gets one item from this source, and the zip function
     * checks the mId before storing it.
     */
    private Observable<UserInfo> getMusicianObservable() {
        UserInfo userInfo = this.mCallerContext.mMusic.mUserProfile;
        if (userInfo != null) {
            return Observable.just(userInfo);
        }
        return !TextUtils.isEmpty(this.mCallerContext.mMusic.mMusicianUid) ? Singleton.get(FeedHostService.class).getUserProfileV2(this.mCallerContext.mMusic.mMusicianUid, false, RequestTiming.DEFAULT) : Observable.just(new UserInfo());
    }

    /**
     * With no mPhotoId this emits an empty PhotoResponse, so zip is never left waiting on this
     * source; the zip function then finds no items and skips it.
     */
    private Observable<PhotoResponse> getStartingPhotoObservable() {
        return !TextUtils.isEmpty(this.mCallerContext.mMusic.mPhotoId) ? PluginManager.get(DetailBasePlugin.class).getPhotoInfos(this.mCallerContext.mMusic.mPhotoId, null) : Observable.just(new PhotoResponse());
    }

    private void load() {
        // Clears a failed tip left by an earlier attempt, so a retry from onLoadMusicFailed shows
        // only the loading tip.
        TipsUtils.hideTips(this.mLrcContainer, new TipsType[]{TipsType.LOADING_FAILED});
        TipsUtils.showTips(this.mLrcContainer, TipsType.LOADING_LYRICS);
        // The title is raised again after each tip change so the tips never cover it.
        this.mTitleRoot.bringToFront();
        // zip emits once, only after all three sources emit, and any single error goes to
        // onLoadMusicFailed. addToAutoDisposes ties the subscription to this presenter, so a retry
        // adds a new one.
        addToAutoDisposes(Observable.zip(getMusicObservable(), getMusicianObservable(), getStartingPhotoObservable(), new Function3<Music, UserInfo, PhotoResponse, Music>() {
            @Override
            public Music apply(Music music, UserInfo userInfo, PhotoResponse photoResponse) throws Exception {
                // A musician is stored only when it carries an id, and it never overwrites a
                // profile the music already had.
                if (!TextUtils.isEmpty(userInfo.mId)) {
                    MusicClipCallerContext musicClipCallerContext = mCallerContext;
                    musicClipCallerContext.mMusicianUserInfo = userInfo;
                    Music callerMusic = musicClipCallerContext.mMusic;
                    if (callerMusic.mUserProfile == null) {
                        callerMusic.mUserProfile = userInfo;
                    }
                }
                // Only the first item is used, and only when its entity is present.
                if (!CollectionUtils.isEmpty(photoResponse.getItems()) && ((QPhoto) photoResponse.getItems().get(0)).getEntity() != null) {
                    mCallerContext.mSoundTrackOriginPhoto = (QPhoto) photoResponse.getItems().get(0);
                    MusicLogger.logShowSoundTrackOriginPhoto(mCallerContext.mSoundTrackOriginPhoto == null ? "" : mCallerContext.mSoundTrackOriginPhoto.getUserId(), music.mArtist, music.mId, music.mName);
                }
                return music;
            }
        }).observeOn(ThreadSchedulers.defaultScheduler).subscribe(new Consumer<Music>() {
            @Override
            public void accept(Music music) throws Exception {
                // When the activity is gone or finishing, the result is dropped: children stay
                // inactive and the loading tip stays.
                GifshowActivity gifshowActivity = (GifshowActivity) getActivity();
                if (gifshowActivity != null && !gifshowActivity.isFinishing()) {
                    // Baidu music replaces the whole entity, other music only takes the loaded urls
                    if (MusicType.BAIDU == music.mType) {
                        mCallerContext.mMusic = music;
                    } else {
                        mCallerContext.mMusic.mUrl = music.mUrl;
                        mCallerContext.mMusic.mUrls = music.mUrls;
                    }
                    // Recomputed after mMusic is updated, so a zero start resolves against the
                    // newly loaded music.
                    mCallerContext.mClipStartTimeMills = findStartPosition();
                    // Child presenters are activated only on this success path, so they never run
                    // with a half-loaded context.
                    activate(false);
                    mTitleRoot.bringToFront();
                    gifshowActivity.logPageEnter(1);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                onLoadMusicFailed(throwable);
            }
        }));
    }

    /**
     * Swaps the loading tip for a failed tip whose retry view calls load again. Errors from the
     * zip and from mLoadMusicFailedCallback both land here.
     */
    private void onLoadMusicFailed(Throwable throwable) {
        TipsUtils.hideTips(this.mLrcContainer, new TipsType[]{TipsType.LOADING_LYRICS});
        View tipsView = TipsUtils.showLoadingFailedTips(this.mLrcContainer, throwable, retryView -> load());
        this.mTitleRoot.bringToFront();
        // The failed tip view is passed on so the handler can act on it for this throwable.
        ExceptionHandler.handleUserNotLoginFirstTimeAlert(throwable, tipsView);
    }

    @Override
    public void doBindView(View view) {
        this.mLrcContainer = ViewBindUtils.bindWidget(view, R.id.lrc_container);
        this.mTitleRoot = ViewBindUtils.bindWidget(view, R.id.title_root);
    }

    @Override
    public Object getObjectByTag(String str) {
        // Only the "injector" tag yields an object; every other tag gets null.
        return str.equals("injector") ? new MusicClipLazyLoadPresenterGroupInjector() : null;
    }

    @Override
    public Map<Class, Object> getObjectsByTag(String str) {
        // The map always holds this class as its key; the value is null for any tag other than
        // "injector".
        HashMap hashMap = new HashMap();
        if (str.equals("injector")) {
            hashMap.put(MusicClipLazyLoadPresenterGroup.class, new MusicClipLazyLoadPresenterGroupInjector());
        } else {
            hashMap.put(MusicClipLazyLoadPresenterGroup.class, null);
        }
        return hashMap;
    }

    @Override
    public void onBind() {
        super.onBind();
        // The callback is set before load so other holders of the context can send their failures
        // through the same tip and retry path.
        this.mCallerContext.mLoadMusicFailedCallback = throwable -> onLoadMusicFailed(throwable);
        load();
    }
}
