/*
 * Drives one playscript row in a music list: a small video preview with play controls, a
 * remaining-time label, and a button below that starts either follow-shoot recording or music
 * clipping. Playback itself lives in the shared CloudMusicHelper, which keys state per item by the
 * hash of mHistoryMusic when present, else mMusic. onBind reads that state to choose visible views
 * and the frame size, while the surface listener passes a Surface to the helper only while this
 * item is playing or paused. onItemClick pauses, resumes or starts playback on a fresh Surface,
 * and onDestroy releases the surface, stops the countdown and disposes the follow-shoot request.
 */
package com.velbeno.gifshow.music.cloudmusic.creation.presenters;

import android.app.Activity;
import android.content.Intent;
import android.graphics.SurfaceTexture;
import android.os.Looper;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.kwai.framework.model.feed.BaseFeed;
import com.kuaishou.android.model.mix.CommonMeta;
import com.kuaishou.android.model.music.Music;
import com.kuaishou.android.model.music.MusicType;
import com.kuaishou.android.model.music.Playscript;
import com.kwai.library.widget.specific.misc.PlayBackView;
import com.velbeno.gifshow.album.widget.SizeAdjustableTextView;
import com.velbeno.gifshow.activity.GifshowActivity;
import com.velbeno.gifshow.entity.QPhoto;
import com.velbeno.gifshow.image.KwaiImageView;
import com.velbeno.gifshow.model.HistoryMusic;
import com.velbeno.gifshow.model.MusicSource;
import com.velbeno.gifshow.music.MusicActivityArgsIntentFetcher;
import com.velbeno.gifshow.music.R;
import com.velbeno.gifshow.music.cloudmusic.MusicActivity;
import com.velbeno.gifshow.music.util.ClipMusicRunner;
import com.velbeno.gifshow.music.util.MusicLogger;
import com.velbeno.gifshow.music.util.MusicModuleUtils;
import com.velbeno.gifshow.music.utils.CloudMusicDownloadManager;
import com.velbeno.gifshow.music.utils.CloudMusicHelper;
import com.velbeno.gifshow.music.utils.MusicHelper;
import com.velbeno.gifshow.music.utils.MusicURLUtils;
import com.velbeno.gifshow.music.utils.MusicViewHelper;
import com.velbeno.gifshow.plugin.impl.PhotoDetailNavigatePlugin;
import com.velbeno.gifshow.plugin.impl.record.FollowShootPlugin;
import com.velbeno.gifshow.retrofit.consumer.ErrorToastConsumer;
import com.velbeno.gifshow.util.CommonUtil;
import com.velbeno.utility.AsyncTask;
import com.velbeno.utility.Log;
import com.velbeno.utility.NetworkUtils;
import com.velbeno.utility.ScheduleHandler;
import com.velbeno.utility.SystemUtil;
import com.velbeno.utility.TextUtils;
import com.velbeno.utility.ViewBindUtils;
import com.velbeno.utility.delegate.SimpleActionListener;
import com.velbeno.utility.plugin.PluginManager;
import com.velbeno.utility.singleton.Singleton;

import com.smile.gifmaker.mvps.presenter.PresenterV2;
import app.resources.view.binding.CaptureListener;
import app.resources.strings.inject.core.BindingCallback;
import lib.mvps.injection.support.inject.annotation.Inject;
import common.delegate.action.util.ActionListenerUtils;
import common.feed.model.photo.helper.PhotoHelper;
import common.app.rx.AppSchedulers;
import common.app.ui.widget.toast.util.ToastUtils;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

public class PlayCreationVideoPresenter extends PresenterV2 implements CaptureListener, BindingCallback {

    public static final String TAG = "PlayerCreateVideoP";

    /**
     * Period in milliseconds between countdown refreshes; at 60 ms the label updates roughly
     * sixteen times a second.
     */
    public static final int SCHEDULE_HANDLER_INTERVAL_MS = 60;

    /**
     * Expanded preview size, 90 by 120 dp, used by every onBind state except the last else branch,
     * which uses the 60 by 60 dp collapsed size; dp values become pixels once, when the class
     * loads.
     */
    public static final int EXPAND_FRAME_WIDTH = CommonUtil.dip2px(90f);
    public static final int EXPAND_FRAME_HEIGHT = CommonUtil.dip2px(120f);
    public static final int COLLAPSE_FRAME_WIDTH = CommonUtil.dip2px(60f);
    public static final int COLLAPSE_FRAME_HEIGHT = CommonUtil.dip2px(60f);
    /**
     * Bottom margin of the time label: 3 dp with the expanded frame and 0 with the collapsed one.
     */
    public static final int EXPAND_TIME_MARGIN = CommonUtil.dip2px(3f);
    public static final int COLLAPSE_TIME_MARGIN = 0;

    /**
     * View fields are assigned in doBindView, so they are null until it runs and onBind must come
     * after it.
     */
    public ConstraintLayout mFrameLayout;
    public TextureView mTextureView;
    public ImageView mRecordIcon;
    public SizeAdjustableTextView mRecordTextView;
    public TextView mTimeTv;
    public ImageView mCreationNewLabel;
    public KwaiImageView mPosterView;
    public PlayBackView mPlayBtnBig;
    public PlayBackView mPlayBtnSmall;
    public LinearLayout mUnderLayout;
    public ImageView mExpandPhotoBtn;

    @Inject
    public Music mMusic;

    @Inject
    public HistoryMusic mHistoryMusic;

    @Inject("CLOUD_MUSIC_HELPER")
    public CloudMusicHelper mCloudMusicHelper;

    @Inject("CLOUD_MUSIC_INTENT_FETCHER")
    public MusicActivityArgsIntentFetcher mIntentFetcher;

    @Inject("CREATION_CHANNEL_ID")
    public String mChannelId;

    @Inject("CREATION_CHANNEL_NAME")
    public String mChannelName;

    @Inject("CATEGORY_ID")
    public long mCategoryId;

    @Inject("CATEGORY_NAME")
    public String mCategoryName;

    /**
     * Compared with 1 to choose follow-shoot or clipping on the under-layout click, and with 0 to
     * decide whether follow-shoot success finishes the host activity.
     */
    @Inject("COULD_MUSIC_ENTER_TYPE")
    public int mEnterType;

    /**
     * Surface that wraps the texture view's SurfaceTexture and is handed to the helper;
     * releaseSurface runs before each new one is created.
     */
    public Surface mSurface;
    /**
     * True between onBind and onUnbind; clip-runner callbacks check it and skip work that arrives
     * after the row was unbound.
     */
    public boolean mIsBinded = false;
    /**
     * Holds only the latest photo-info request from the follow-shoot path; onDestroy disposes it
     * if it is still live.
     */
    public Disposable mFollowShootDisposable;

    /**
     * Ticks on the main looper every SCHEDULE_HANDLER_INTERVAL_MS once started; updateCountDown
     * starts or stops it, and onDestroy stops it.
     */
    public final ScheduleHandler mScheduleHandler = new ScheduleHandler(Looper.getMainLooper(), SCHEDULE_HANDLER_INTERVAL_MS, new Runnable() {
        @Override
        public void run() {
            if (getMusicState().isPlaying()) {
                long duration = mCloudMusicHelper.getDuration();
                // Position is read by item key and duration without one. For example, duration
                // 30000 and position 12500 give leftTime 17500 ms for formatTime.
                long leftTime = duration - mCloudMusicHelper.getCurrentPosition(getItemHashCode());
                mTimeTv.setText(MusicViewHelper.formatTime(leftTime));
            }
        }
    });

    public final TextureView.SurfaceTextureListener mSurfaceTextureListener = new TextureView.SurfaceTextureListener() {
        @Override
        public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
            // Acts only when the helper reports this item as playing or paused, so a row holding
            // some other music does not pass its surface to the helper.
            if (isCurrentItemPlayingOrPause()) {
                // The poster stays over the preview until onSurfaceTextureUpdated reports a drawn
                // frame.
                setViewVisibility(mPosterView, View.VISIBLE);
                // Releases any earlier Surface before this texture is wrapped in a new one.
                releaseSurface();
                mSurface = new Surface(surface);
                mCloudMusicHelper.setSurface(mSurface);
            }
        }

        @Override
        public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
        }

        @Override
        public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
            if (isCurrentItemPlayingOrPause()) {
                // Detaches the helper from a texture that is going away and brings the poster back
                // over the empty preview.
                mCloudMusicHelper.setSurface(null);
                setViewVisibility(mPosterView, View.VISIBLE);
            }
            return false;
        }

        @Override
        public void onSurfaceTextureUpdated(SurfaceTexture surface) {
            if (isCurrentItemPlayingOrPause()) {
                // A frame has been drawn, so the poster can be hidden to show the video
                // underneath.
                setViewVisibility(mPosterView, View.GONE);
            }
        }
    };

    @Override
    public void doBindView(View rootView) {
        super.doBindView(rootView);
        mRecordIcon = ViewBindUtils.bindWidget(rootView, R.id.confirm_iv);
        mTimeTv = ViewBindUtils.bindWidget(rootView, R.id.time_tv);
        mCreationNewLabel = ViewBindUtils.bindWidget(rootView, R.id.creation_new_label);
        mTextureView = ViewBindUtils.bindWidget(rootView, R.id.texture_view);
        mPosterView = ViewBindUtils.bindWidget(rootView, R.id.poster);
        mPlayBtnBig = ViewBindUtils.bindWidget(rootView, R.id.play_btn);
        mPlayBtnSmall = ViewBindUtils.bindWidget(rootView, R.id.play_btn_small);
        mExpandPhotoBtn = ViewBindUtils.bindWidget(rootView, R.id.expand_photo_btn);
        mFrameLayout = ViewBindUtils.bindWidget(rootView, R.id.texture_view_frame);
        mUnderLayout = ViewBindUtils.bindWidget(rootView, R.id.under_layout);
        mRecordTextView = ViewBindUtils.bindWidget(rootView, R.id.confirm_tv);
        // The whole row and the small play button share one handler, so a tap on either toggles
        // playback in the same way.
        ViewBindUtils.bindClickListener(rootView, view -> onItemClick(view), R.id.item_root);
        ViewBindUtils.bindClickListener(rootView, view -> onItemClick(view), R.id.play_btn_small);
    }

    @Override
    public void onBind() {
        mIsBinded = true;
        CloudMusicHelper.MusicState musicState = getMusicState();
        // Idle, stopped or completed: small play icon, poster, a static time label and the
        // expanded frame; the countdown is not started here.
        if (musicState.isIdle() || musicState.isStop() || musicState.isCompleted()) {
            setViewVisibility(mPlayBtnBig, View.GONE);
            mPlayBtnSmall.showPlay();
            setViewVisibility(mPlayBtnSmall, View.VISIBLE);
            setViewVisibility(mPosterView, View.VISIBLE);
            setViewVisibility(mTimeTv, View.VISIBLE);
            setViewVisibility(mExpandPhotoBtn, View.VISIBLE);
            setViewVisibility(mCreationNewLabel, View.GONE);
            adjustFrameLayout(true);
            setViewVisibility(mUnderLayout, View.VISIBLE);
        } else if (musicState.isPreparing()) {
            mPlayBtnBig.showLoading();
            setViewVisibility(mPlayBtnBig, View.VISIBLE);
            setViewVisibility(mPlayBtnSmall, View.GONE);
            setViewVisibility(mPosterView, View.VISIBLE);
            setViewVisibility(mTimeTv, View.GONE);
            setViewVisibility(mExpandPhotoBtn, View.GONE);
            setViewVisibility(mCreationNewLabel, View.GONE);
            adjustFrameLayout(true);
            setViewVisibility(mUnderLayout, View.VISIBLE);
        } else if (musicState.isPlaying() || musicState.isPause()) {
            if (musicState.isPlaying()) {
                mPlayBtnSmall.showPause();
            } else {
                mPlayBtnSmall.showPlay();
            }
            setViewVisibility(mPlayBtnSmall, View.VISIBLE);
            setViewVisibility(mExpandPhotoBtn, View.VISIBLE);
            setViewVisibility(mCreationNewLabel, View.GONE);
            setViewVisibility(mPlayBtnBig, View.GONE);
            adjustFrameLayout(true);
            setViewVisibility(mTimeTv, View.VISIBLE);
            updateCountDown(musicState.isPlaying());
            setViewVisibility(mUnderLayout, View.VISIBLE);
        } else if (musicState.isError()) {
            mPlayBtnSmall.showPlay();
            setViewVisibility(mPlayBtnSmall, View.VISIBLE);
            setViewVisibility(mPlayBtnBig, View.GONE);
            setViewVisibility(mPosterView, View.VISIBLE);
            setViewVisibility(mTimeTv, View.VISIBLE);
            setViewVisibility(mExpandPhotoBtn, View.VISIBLE);
            setViewVisibility(mCreationNewLabel, View.GONE);
            adjustFrameLayout(true);
            setViewVisibility(mUnderLayout, View.VISIBLE);
        } else {
            mPlayBtnBig.showPlay();;
            setViewVisibility(mPlayBtnBig, View.VISIBLE);
            setViewVisibility(mPlayBtnSmall, View.GONE);
            setViewVisibility(mPosterView, View.VISIBLE);
            setViewVisibility(mTimeTv, View.GONE);
            setViewVisibility(mExpandPhotoBtn, View.GONE);
            setViewVisibility(mCreationNewLabel, mMusic.mPlayscript.mIsNew ? View.VISIBLE : View.GONE);
            adjustFrameLayout(false);
            setViewVisibility(mUnderLayout, View.GONE);
        }
        // Set on each bind, so a recycled row always reports surface events for the item it now
        // holds.
        mTextureView.setSurfaceTextureListener(mSurfaceTextureListener);
        // Enter type 1 hides the record icon and switches the label text to the use-music string.
        mRecordIcon.setVisibility(mIntentFetcher.getEnterType() != 1
                ? View.VISIBLE : View.GONE);
        mRecordTextView.setText(
                mIntentFetcher.getEnterType() != 1
                        ? R.string.music_playscript_cell_post :  R.string.music_playscript_cell_use_music);
        mUnderLayout.setOnClickListener((view) -> {
            // Follow-shoot is used only when mEnterType is not 1 and imitate shot is enabled;
            // every other case clips the music.
            if (mEnterType != 1 && MusicModuleUtils.enableImitateShot()) {
                // Playback is paused before leaving; the follow-shoot onCancel callback resumes
                // it.
                if (getMusicState().isPlaying()) {
                    mCloudMusicHelper.pause();
                }
                final GifshowActivity activity = (GifshowActivity) getActivity();
                QPhoto photo = new QPhoto(mMusic.mPlayscript.mDemoPhoto);
                // A demo photo with an author name is used directly; otherwise full info is
                // fetched, the first returned item is taken, and navigation happens on the main
                // thread.
                if (isCompletePhoto(photo)) {
                    gotoFollowShootActivity(activity, photo);
                } else {
                    // Overwrites any earlier disposable, and errors are reported as a toast by
                    // ErrorToastConsumer.
                    mFollowShootDisposable = PluginManager.get(PhotoDetailNavigatePlugin.class).getPhotoInfos(photo.getPhotoId(), photo.getServerExpTag()).map(
                            response -> response.getItems().get(0))
                            .observeOn(AppSchedulers.MAIN)
                            .subscribe((followPhoto) -> gotoFollowShootActivity(activity, followPhoto),
                                    new ErrorToastConsumer());
                }
            } else {
                // The runner pauses playback in onPreExecute and runs on the shared thread pool.
                getClipMusicRunner().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            }
            // Logged as soon as the click happens in both branches, before follow-shoot or
            // clipping has a result.
            MusicLogger.logMusicConfirm(mMusic, mChannelId, mChannelName, mIntentFetcher.getTaskId(),
                    String.valueOf(mCategoryId), mCategoryName);
        });
    }

    public void onItemClick(View view) {
        // Offline taps only show a toast; the playback state does not change.
        if (!NetworkUtils.isNetworkConnected(view.getContext())) {
            ToastUtils.show(R.string.network_failed_tip);
            return;
        }
        CloudMusicHelper.MusicState musicState = getMusicState();
        if (musicState.isPlaying()) {
            mCloudMusicHelper.pause();
            // The literal 1 passed here and 2 passed on start are the action values this logger
            // receives for pause and start.
            MusicLogger.logAuditionMusicPause(mMusic, 1 , mChannelId, mChannelName, mIntentFetcher.getTaskId(), String.valueOf(mCategoryId), mCategoryName);
        } else {
            if (musicState.isPause()) {
                mCloudMusicHelper.start();
                MusicLogger.logAuditionMusicStart(mMusic, 2 , mChannelId, mChannelName, mIntentFetcher.getTaskId(), String.valueOf(mCategoryId), mCategoryName);

                if (mMusic.isSearchDispatchMusic() || mMusic.isRecommendMusic()) {
                    // Action code is 2 when the category id is -6, else 4 for search-dispatch
                    // music, else 0; for example, recommended music in category 3 logs 0.
                    MusicLogger.logMusicSearchAction(mMusic, 1, mCategoryId == -6L ?
                            2 : mMusic.isSearchDispatchMusic() ?
                            4 : 0);
                }
            } else {
                // Neither playing nor paused, so playback starts fresh. If the texture is not yet
                // available the method returns and nothing plays.
                releaseSurface();
                if (!mTextureView.isAvailable()) {
                    return;
                }
                mSurface = new Surface(mTextureView.getSurfaceTexture());
                // History music is preferred so the helper keys playback to the same hash that
                // getItemHashCode returns.
                if (mHistoryMusic != null) {
                    mCloudMusicHelper.playVideoAsync(mHistoryMusic, mSurface);
                } else {
                    mCloudMusicHelper.playVideoAsync(mMusic, mSurface);
                }
                MusicLogger.logAuditionMusicStart(mMusic, 2 , mChannelId,
                        mChannelName, mIntentFetcher.getTaskId(), String.valueOf(mCategoryId), mCategoryName);
                if (mMusic.isSearchDispatchMusic() || mMusic.isRecommendMusic()) {
                    MusicLogger.logMusicSearchAction(mMusic, 1, mCategoryId == -6L ?
                            2 : mMusic.isSearchDispatchMusic() ?
                            4 : 0);
                }
            }
        }
    }

    @Override
    public void onUnbind() {
        super.onUnbind();
        mIsBinded = false;
    }

    /**
     * true selects the expanded frame and false the collapsed one. Layout params are rewritten
     * only when the size differs, so repeated binds skip extra layout passes, but the texture
     * click setup runs every time.
     */
    private void adjustFrameLayout(boolean play) {
        ViewGroup.MarginLayoutParams frameLayoutParams = getLayoutParams(mFrameLayout);
        ViewGroup.MarginLayoutParams timeMarginLayoutParams = getLayoutParams(mTimeTv);
        if(play) {
            if (frameLayoutParams.width != EXPAND_FRAME_WIDTH || frameLayoutParams.height != EXPAND_FRAME_HEIGHT) {
                frameLayoutParams.width = EXPAND_FRAME_WIDTH;
                frameLayoutParams.height = EXPAND_FRAME_HEIGHT;
                mFrameLayout.setLayoutParams(frameLayoutParams);
                timeMarginLayoutParams.bottomMargin = EXPAND_TIME_MARGIN;
                mTimeTv.setLayoutParams(timeMarginLayoutParams);
                // The crop depends on the frame size, so it is recomputed whenever the frame
                // changes.
                setTextureCenterCrop(EXPAND_FRAME_WIDTH, EXPAND_FRAME_HEIGHT);
            }
            // In the expanded frame a tap on the preview opens the demo photo's detail page and
            // logs the click.
            mTextureView.setOnClickListener(view -> {
                gotoDetail();
                MusicLogger.logPlayPhotoClick(mMusic);
            });
        } else {
            if (frameLayoutParams.width != COLLAPSE_FRAME_WIDTH || frameLayoutParams.height != COLLAPSE_FRAME_HEIGHT) {
                frameLayoutParams.width = COLLAPSE_FRAME_WIDTH;
                frameLayoutParams.height = COLLAPSE_FRAME_HEIGHT;
                mFrameLayout.setLayoutParams(frameLayoutParams);
                timeMarginLayoutParams.bottomMargin = COLLAPSE_TIME_MARGIN;
                mTimeTv.setLayoutParams(timeMarginLayoutParams);
                setTextureCenterCrop(COLLAPSE_FRAME_WIDTH, COLLAPSE_FRAME_HEIGHT);
            }
            // collapsed frame: texture view is not clickable
            mTextureView.setOnClickListener(null);
            // Passing null to setOnClickListener still leaves a View clickable, so clickability is
            // turned off explicitly.
            mTextureView.setClickable(false);
        }
    }

    private boolean isCurrentItemPlayingOrPause() {
        CloudMusicHelper.MusicState musicState = getMusicState();
        return musicState.isPlaying() || musicState.isPause();
    }

    /**
     * Releases and clears the Surface only when SystemUtil.aboveApiLevel(23) holds and one exists;
     * in any other case mSurface is kept until the next assignment replaces it.
     */
    private void releaseSurface() {
        if (SystemUtil.aboveApiLevel(23) && mSurface != null) {
            mSurface.release();
            mSurface = null;
        }
    }

    private void updateCountDown(boolean update) {
        if (update) {
            mScheduleHandler.start();
        } else {
            mScheduleHandler.stop();
        }
    }

    /**
     * Scales the demo photo's size to cover the frame, then centers the overflow with negative
     * margins. For a 270×360 px frame and a 720×1280 photo, 0.5625 < 0.75, so scale is 0.375, the
     * size is 270×480 and topMargin is (360-480)/2 = -60.
     */
    private void setTextureCenterCrop(int width, int height) {
        float scale;
        ViewGroup.MarginLayoutParams textureLayoutParams = getLayoutParams(mTextureView);
        // init layout config
        textureLayoutParams.topMargin = 0;
        textureLayoutParams.leftMargin = 0;
        int widthVal = 0;
        int heightVal = 0;
        Playscript playscript = mMusic.mPlayscript;
        if (playscript != null && playscript.mDemoPhoto != null) {
            CommonMeta meta = PhotoHelper.getMeta(playscript.mDemoPhoto);
            widthVal = meta.mWidth;
            heightVal = meta.mHeight;
        }
        // With no demo photo or a zero dimension the frame size is used, which gives scale 1 and
        // no offset.
        if (widthVal == 0 || heightVal == 0) {
            widthVal = width;
            heightVal = height;
        }
        // Picks the larger of the two scale factors, so both sides at least fill the frame.
        if ((1.0f * widthVal / heightVal) < (1.0f * width / height)) {
            scale = 1.0f * width / widthVal;
        } else {
            scale = 1.0f * height / heightVal;
        }
        textureLayoutParams.width = (int) (widthVal * scale);
        textureLayoutParams.height = (int) (heightVal * scale);
        if (textureLayoutParams.width > width) {
            textureLayoutParams.leftMargin = (width - textureLayoutParams.width) / 2;
        }
        if (textureLayoutParams.height > height) {
            textureLayoutParams.topMargin = (height - textureLayoutParams.height) / 2;
        }
        mTextureView.setLayoutParams(textureLayoutParams);
    }

    private ViewGroup.MarginLayoutParams getLayoutParams(View view) {
        // Assumes the parent gives these views margin-capable layout params; the cast fails
        // otherwise.
        return (ViewGroup.MarginLayoutParams) view.getLayoutParams();
    }

    private void setViewVisibility(View view, int visibility) {
        // Skips setVisibility when nothing changes, so rebinding the same state does no extra view
        // work.
        if (view.getVisibility() != visibility) {
            view.setVisibility(visibility);
        }
    }

    /**
     * Opens the detail page for the demo photo and needs a complete author record first; without a
     * demo photo it does nothing.
     */
    private void gotoDetail() {
        BaseFeed playscriptFeed = mMusic.mPlayscript.mDemoPhoto;
        if (playscriptFeed == null) {
            return;
        }
        QPhoto result = new QPhoto(playscriptFeed);
        // An incomplete photo is fetched by id and exp tag. The subscription is disposed with the
        // presenter, and failures show a toast only when offline; other errors are dropped.
        if (isCompletePhoto(result)) {
            gotoDetailDirectly(result);
        } else {
            addToAutoDisposes(
                    PluginManager.get(PhotoDetailNavigatePlugin.class)
                            .getPhotoInfos(playscriptFeed.getId(), PhotoHelper.getServerExpTag(playscriptFeed))
                            .subscribe(response -> {
                                // Stores the fetched entity back on the playscript, so the next
                                // tap sees a complete photo and navigates at once.
                                mMusic.mPlayscript.mDemoPhoto = response.getItems().get(0).mEntity;
                                gotoDetailDirectly(new QPhoto(mMusic.mPlayscript.mDemoPhoto));
                            }, throwable -> {
                                if (!NetworkUtils.isNetworkConnected(getActivity())) {
                                    ToastUtils.show(R.string.network_failed_tip);
                                }
                            })
            );
        }
    }

    private boolean isCompletePhoto(QPhoto photo) {
        // Complete means the photo has a user whose name is non-empty.
        return photo.getUser() != null && !TextUtils.isEmpty(photo.getUser().getName());
    }

    private void gotoDetailDirectly(QPhoto result) {
        // Thumbnail size and the poster view are passed so the detail page can start from the
        // poster's position; the result comes back under request code 1001.
        int[] wh = PhotoHelper.getThumbSize(result.mEntity);
        int[] location = new int[2];
        mPosterView.getLocationOnScreen(location);
        PhotoDetailNavigatePlugin.SimplePhotoDetailParam simplePhotoDetailParam = new PhotoDetailNavigatePlugin.SimplePhotoDetailParam((GifshowActivity) getActivity(), result).setShowEditor(false)
                .setSourceView(mPosterView)
                .setSource(56)
                .setPhotoIndex(mMusic.mViewAdapterPosition)
                .setThumbWidth(wh[0])
                .setThumbHeight(wh[1]);
        PluginManager.get(PhotoDetailNavigatePlugin.class).navigatePhotoDetailForResult(1001, simplePhotoDetailParam);
    }

    private CloudMusicHelper.MusicState getMusicState() {
        // State is looked up per item, so each row sees only its own playback.
        return mCloudMusicHelper.getMusicState(getItemHashCode());
    }

    private int getItemHashCode() {
        // Must match the object given to playVideoAsync, or state lookups for this row would miss.
        return mHistoryMusic != null ? mHistoryMusic.hashCode() : mMusic.hashCode();
    }

    private ClipMusicRunner getClipMusicRunner() {
        // History variant: built with the history music's stored start time. Its onCancelled
        // resumes playback without checking mIsBinded.
        if(mHistoryMusic != null) {
            ClipMusicRunner.Builder builder = new ClipMusicRunner.Builder((GifshowActivity) getActivity());
            builder.setHistoryMusic(mHistoryMusic)
                    .setMusicSource(MusicSource.CLOUD_MUSIC)
                    .setMusicDuration(mCloudMusicHelper.getDuration())
                    .setStartTimeMills(MusicHelper.getMusicStartTime(mHistoryMusic.mMusic))
                    .setFromMusicClipActivity(false).build();
            ClipMusicRunner runner = new ClipMusicRunner(builder) {
                @Override
                public void onPreExecute() {
                    super.onPreExecute();
                    // Pauses preview playback while clipping starts.
                    mCloudMusicHelper.pause();
                }

                @Override
                public void onCancelled() {
                    super.onCancelled();
                    mCloudMusicHelper.start();
                }
            };
            return runner;
        }
        // 在裁剪前就下载
        downLoadMusicIfNeed(mMusic);
        // Cloud variant: local music is tagged as a local source, the start time is 0, and
        // callbacks are guarded by mIsBinded.
        ClipMusicRunner runner = new ClipMusicRunner((GifshowActivity) getActivity(),
                mMusic,
                mMusic.mType == MusicType.LOCAL ? MusicSource.LOCAL : MusicSource.CLOUD_MUSIC,
                mCloudMusicHelper.getDuration(),
                0L,
                false,
                false) {
            @Override
            public void onPreExecute() {
                super.onPreExecute();
                mCloudMusicHelper.pause();
            }

            @Override
            public void onCancelled() {
                super.onCancelled();
                // Once unbound, the cancel callback no longer resumes playback.
                if (!mIsBinded) {
                    Log.i(TAG, "clip cancel after unbind");
                    return;
                }
                mCloudMusicHelper.start();
            }

            @Override
            public void onClipFinished(Intent data) {
                // Once unbound, the result is not delivered and nothing is logged.
                if (!mIsBinded) {
                    Log.i(TAG, "clip finish after unbind");
                    return;
                }
                if (mMusic.isSearchDispatchMusic() || mMusic.isRecommendMusic()) {
                    MusicLogger.logMusicSearchAction(mMusic, 2, mCategoryId == -6L ?
                            2 : mMusic.isSearchDispatchMusic() ?
                            4 : 0);
                }
                // Inside MusicActivity the clip result goes back with code -1, which is
                // Activity.RESULT_OK, and the activity finishes; elsewhere the runner's default
                // handling runs.
                if (mContext instanceof MusicActivity) {
                    mContext.setResult(-1, data);
                    mContext.finish();
                } else {
                    super.onClipFinished(data);
                }
            }
        };
        return runner;
    }

    private void downLoadMusicIfNeed(Music music) {
        // Uses the app-wide download manager singleton; the last argument is passed as null.
        if (!MusicModuleUtils.checkMusicFile(MusicURLUtils.getMusicCacheFile(music))) {
            Singleton.get(CloudMusicDownloadManager.class)
                    .downLoadMusicViaDownloadTask(music, music.mUrl, music.mUrls, null);
        }
    }

    @Override
    public Object getObjectByTag(String tag) {
        // A new injector is created on each call for "injector"; any other tag returns null.
        if (tag.equals("injector")) {
            return new PlayCreationVideoPresenterInjector();
        }
        return null;
    }

    @Override
    public Map<Class, Object> getObjectsByTag(String tag) {
        Map<Class, Object> result = new HashMap<>();
        if (tag.equals("injector")) {
            result.put(PlayCreationVideoPresenter.class, new PlayCreationVideoPresenterInjector());
        } else {
            // Other tags still produce a one-entry map, with this class mapped to null.
            result.put(PlayCreationVideoPresenter.class, null);
        }
        return result;
    }

    public void gotoFollowShootActivity(GifshowActivity activity, QPhoto result) {
        // Guards the asynchronous path, where the photo info can arrive after the activity has
        // started finishing.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        SimpleActionListener listener = new SimpleActionListener() {
            @Override
            public void onSuccess() {
                // With enter type 0, a successful follow-shoot finishes the host activity with
                // RESULT_CANCELED and a finish_record extra.
                if (mEnterType == 0) {
                    Intent intent = new Intent();
                    intent.putExtra("finish_record", true);
                    activity.setResult(Activity.RESULT_CANCELED, intent);
                    activity.finish();
                }
            }

            @Override
            public void onCancel() {
                // Resumes only if the item is still paused, which undoes the pause made before
                // follow-shoot opened.
                if (getMusicState().isPause()) {
                    mCloudMusicHelper.start();
                }
            }

            @Override
            public void onFail(int code, String message) {
                ActionListenerUtils.onFail(this, code, message);
            }

        };
        PluginManager.get(FollowShootPlugin.class)
                .startFollowShoot(activity, result.mEntity,
                        null, false, null, listener, null);

    }

    /**
     * Runs cleanup in this order: it releases the surface, stops the countdown and disposes a
     * pending follow-shoot request so it cannot navigate later.
     */
    @Override
    public void onDestroy() {
        releaseSurface();
        mScheduleHandler.stop();
        if (mFollowShootDisposable != null && !mFollowShootDisposable.isDisposed()) {
            mFollowShootDisposable.dispose();
        }
    }
}
