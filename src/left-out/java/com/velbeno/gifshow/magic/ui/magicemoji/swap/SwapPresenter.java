/*
 * Drives the horizontal face-swap media strip for effects whose EffectDescription asks for picked
 * media. handleEffectDescription and updateAlbumList build mAllMedias from the effect's embedded
 * items, followed by album media or a placeholder, and showSwapLayout inflates the strip once and
 * hands that list to mSwapAdapter. A tap stores the wanted row in mPreSelectPosition, sends the
 * chosen path to the effect over EventBus through swapPicture and shows a loading dialog. The
 * adapter selection is committed only when onEffectHintUpdated reports back without an error.
 * Album picking and video cropping run in other activities whose results re-enter swapPicture, and
 * impression and click events are logged from the tracked visible range.
 */
package com.velbeno.gifshow.magic.ui.magicemoji.swap;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.kuaishou.client.log.content.packages.nano.ClientContent;
import com.kuaishou.client.log.event.packages.nano.ClientEvent;
import com.kuaishou.gifshow.kuaishan.plugin.KuaiShanPlugin;
import com.kwai.video.westeros.models.EffectDescription;
import com.kwai.video.westeros.models.EffectHint;
import com.kwai.video.westeros.models.EmbeddedPickingMedia;
import com.kwai.video.westeros.models.PickingVideoConfig;
import com.velbeno.gifshow.activity.GifshowActivity;
import com.velbeno.gifshow.album.AlbumSdk;
import com.velbeno.gifshow.album.IDataManager;
import com.velbeno.gifshow.album.home.AlbumMediaChangeObserver;
import com.velbeno.gifshow.camera.record.magic.SwapMagicEffectDescription;
import com.velbeno.gifshow.fragment.ProgressFragment;
import com.velbeno.gifshow.log.Logger;
import com.velbeno.gifshow.magic.data.datahub.EvdeLiaDataHolder;
import com.velbeno.gifshow.magic.data.swap.models.SwapQMedia;
import com.velbeno.gifshow.magic.data.swap.utils.SwapDataUtils;
import com.velbeno.gifshow.magic.event.EffectDescriptionUpdatedEvent;
import com.velbeno.gifshow.magic.event.UpdateMagicSdkParameterEvent;
import com.velbeno.gifshow.magic.ui.widget.FadeEdgeShaderRecyclerView;
import com.velbeno.gifshow.magic.ui.widget.SwapLoadingFragment;
import com.velbeno.gifshow.magicemoji.R;
import com.velbeno.gifshow.model.MagicEmoji;
import com.velbeno.gifshow.models.KSAssetExportInfo;
import com.velbeno.gifshow.models.QMedia;
import com.velbeno.gifshow.plugin.magicemoji.MagicEmojiPageConfig;
import com.velbeno.gifshow.plugin.magicemoji.RecordDurationListener;
import com.velbeno.gifshow.recycler.fragment.BaseFragment;
import com.velbeno.gifshow.util.DebugUtil;
import com.velbeno.gifshow.util.JsonStringBuilder;
import com.velbeno.gifshow.util.PermissionUtils;
import com.velbeno.gifshow.util.RxObservableUtils;
import com.velbeno.gifshow.util.rx.AlbumPlugin;
import com.velbeno.page.router.ActivityCallback;
import com.velbeno.utility.CollectionUtils;
import com.velbeno.utility.IntentUtils;
import com.velbeno.utility.Log;
import com.velbeno.utility.TextUtils;
import com.velbeno.utility.ViewUtil;
import com.velbeno.utility.plugin.PluginManager;

import com.smile.gifmaker.mvps.presenter.PresenterV2;
import app.resources.strings.inject.core.BindingCallback;

import app.thread.ThreadSchedulers;
import app.popup.dialog.PopupDialogs;
import app.popup.dialog.ConfirmDialog;
import g.u.s.a.j.toast.ToastHelper;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 换脸 || 智能换脸
 */

public class SwapPresenter extends PresenterV2 implements BindingCallback {
    public static final String TAG = "SwapPresenter";

    // clear swap state path
    public static final String PATH_SELECT_NONE = "";
    /**
     * Prefix compared with Build.MODEL in onResume; devices whose model name starts with it reload
     * the album on every resume.
     */
    public static final String REDMI = "Redmi";
    /**
     * Left fading-edge length in dp while the strip is scrolled away from its first item;
     * SCROLL_FADE_THRESHOLD is the dp length used when the first item sits at the start.
     */
    public static final int SCROLL_FADE_LENGTH = 25;
    public static final int SCROLL_FADE_THRESHOLD = 0;

    /**
     * Each disposable holds at most one pending job of its kind; starting a new one disposes the
     * previous one, so only the latest load, permission request or video preparation delivers.
     */
    public Disposable mMediaLoaderDisposable;
    public Disposable mPermissionDisposable;
    public Disposable mHandleVideoMediaDisposable;
    public BaseFragment mFragment;
    public IDataManager mDataManager;
    /**
     * mLocalMedias holds the effect's embedded items, mAlbumMedias the device album scan, and
     * mAllMedias the list shown in the strip: embedded items first, then album items or a single
     * placeholder.
     */
    public List<QMedia> mLocalMedias = new ArrayList<>();
    public List<QMedia> mAlbumMedias = new ArrayList<>();
    public List<QMedia> mAllMedias = new ArrayList<>();
    /**
     * Row the user asked for; the adapter selection moves to it only in onEffectHintUpdated, after
     * the effect has accepted the media, and -1 means nothing is pending.
     */
    public int mPreSelectPosition = -1;
    /**
     * When set, onEffectHintUpdated scrolls the strip so the new selection is visible; album
     * results set it and strip taps clear it.
     */
    public boolean mNeedScroll;
    /**
     * Together with mLastShowLastPosition, an inclusive range of adapter positions seen fully
     * visible since the last reset, read by logSwapShowItems for impression logging.
     */
    public int mLastShowFirstPosition;
    public int mLastShowLastPosition;
    /**
     * Previous RecyclerView scroll state, -1 before any scroll; used to detect a fling that has
     * settled into idle.
     */
    public int mLastState = -1;

    public View mSwapLayout;
    public View mAlbumItem;
    public FadeEdgeShaderRecyclerView mMagicSwapList;
    public ProgressFragment mLoadingFragment;

    /**
     * Media last confirmed as selected; updateAlbumList with autoSelect uses it to find its row
     * again in the reloaded list.
     */
    public QMedia mSelectMedia;

    public LinearLayoutManager mLinearLayoutManager;

    public MagicEmojiPageConfig mMagicEmojiPageConfig;
    public PublishSubject<EffectDescriptionUpdatedEvent> mEffectDescriptionUpdatedPublisher;
    public PublishSubject<EffectHint> mEffectHintUpdatedPublisher;
    public RecordDurationListener mRecordDurationListener;
    public EffectDescription mEffectDescription;
    public PublishSubject<Boolean> mOnHiddenChangedPublisher;

    /**
     * Watches system media changes only between onStop and the next onResume, so a change made
     * while the screen was away can trigger a reload on return.
     */
    public AlbumMediaChangeObserver mSysMediaChangeObserver = new AlbumMediaChangeObserver(new Handler(Looper.getMainLooper()));

    /**
     * Type 1 is a tap on a media row and type 3 a tap that asks for storage access; any other type
     * is ignored.
     */
    public SwapAdapter.OnSwapItemClickListener mOnSwapItemClickListener = new SwapAdapter.OnSwapItemClickListener() {
        @Override
        public void onItemClick(int position, QMedia media, int type) {
            Log.d(TAG, "OnSwapItemClickListener onItemClick position:  " + position + "  type:" + type);
            switch (type) {
                case 1:
                    if (media == null) {
                        return;
                    }
                    logItemClick(position, media, false);
                    // Tapping the already selected row either keeps it, falls back to row 0, or
                    // clears the selection. When the effect has embedded media and must keep the
                    // first one picked, row 0 cannot be cleared and another selected row falls
                    // back to row 0; otherwise the selection is cleared and the effect gets the
                    // empty path.
                    if (position == mSwapAdapter.getSelection()) {
                        // 原媒体不为0 且 需要选中第一个  不需要取消
                        boolean pickFirst = mEffectDescription.getEmbeddedPickingMediasCount() != 0 && mEffectDescription.getNeedPickFirstMedia();
                        if (pickFirst && position == 0) {
                            return;
                        }
                        logItemUnselected(position);
                        if (!pickFirst) {
                            mSwapAdapter.setSelection(RecyclerView.NO_POSITION);
                            // Redraw the row that was highlighted before it is cleared.
                            mSwapAdapter.notifyItemChanged(position);
                            mPreSelectPosition = -1;
                            swapPicture(PATH_SELECT_NONE, media.type);
                            mNeedScroll = false;
                            return;
                        } else {
                            // 选中第一个
                            mSwapAdapter.setSelection(0);
                            mSwapAdapter.notifyItemChanged(0);
                            mSwapAdapter.notifyItemChanged(position);
                            // From here on the tap is handled as a tap on row 0, so the media sent
                            // to the effect is the first item, not the one tapped.
                            position = 0;
                            media = mSwapAdapter.getSelectQMedia();
                        }
                    }
                    // Recorded only as pending; the adapter highlight follows once
                    // onEffectHintUpdated reports success.
                    mPreSelectPosition = position;

                    // Embedded items, and media of any type other than 1 or 2, are sent straight
                    // to the effect. Album media of type 1 or 2 go through handleVideoMedia, which
                    // opens the crop screen and sends the exported file instead.
                    if ((media instanceof SwapQMedia) || (media.type != 1 && media.type != 2)) { // 换脸列表中的图片，不需要走裁剪逻辑
                        if (media instanceof SwapQMedia) {
                            swapPicture(((SwapQMedia) media).mMediaPath, media.type);
                        } else {
                            swapPicture(media.path, media.type);
                        }
                    } else {
                        handleVideoMedia(media);
                    }
                    mNeedScroll = false;
                    break;
                case 3:
                    // Nothing happens when access is already granted; otherwise the explanation
                    // dialog leads to the system request.
                    if (PermissionUtils.hasPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        return;
                    }
                    handleRequestPermission();
                    break;
            }
        }
    };
    public final SwapAdapter mSwapAdapter = new SwapAdapter(mOnSwapItemClickListener);

    /**
     * Request codes checked in the activity callbacks, so a result that belongs to another request
     * is ignored.
     */
    public static final int IMAGE_SELECT_REQUEST = 100;
    public static final int VIDEO_CROP_REQUEST = 101;

    public final DefaultLifecycleObserver mLifecycleObserver = new DefaultLifecycleObserver() {

        @Override
        public void onResume(@NonNull LifecycleOwner owner) {
            // If the swap list is visible ans updated by observer, changed swap list data.
            if (mSwapLayout != null && mSwapLayout.getVisibility() == View.VISIBLE) {
                // A reload with autoSelect keeps the previous pick highlighted. Besides a change
                // flagged by the observer, devices whose model starts with REDMI and devices on
                // SDK 29 or later reload on every visible resume.
                if (mSysMediaChangeObserver.getMNeedUpdate() || Build.MODEL.startsWith(REDMI) || Build.VERSION.SDK_INT >= 29) {
                    updateAlbumList(true);
                }
            }
            // Observing is needed only while the screen is away, between onStop and the next
            // onResume.
            mSysMediaChangeObserver.stopObserve();
        }

        @Override
        public void onStop(@NonNull LifecycleOwner owner) {
            mSysMediaChangeObserver.startObserve();
        }

        @Override
        public void onDestroy(@NonNull LifecycleOwner owner) {
            mSysMediaChangeObserver.stopObserve();
            mFragment.getLifecycle().removeObserver(mLifecycleObserver);
        }
    };

    /**
     * Maps the effect's pick-resource type to the value passed to the album loader and the album
     * screen: 1 stays 1, 2 becomes 0, and any other value, or no effect at all, gives 2.
     */
    private int getAlbumMediaType() {
        if (mEffectDescription == null) {
            return 2;
        }
        switch (mEffectDescription.getNeedPickMediaResourceType()) {
            case 1:
                return 1;
            case 2:
                return 0;
            default:
                return 2;
        }
    }

    @Override
    public void onBind() {
        super.onBind();
        Log.i(TAG, "onBind");
        // Builds the strip for the effect passed to the constructor before any update from the
        // publisher arrives.
        handleEffectDescription();
        addToAutoDisposes(mEffectDescriptionUpdatedPublisher.subscribe(this::onEffectDescriptionUpdated, DebugUtil::logError));
        addToAutoDisposes(mEffectHintUpdatedPublisher.subscribe(this::onEffectHintUpdated, DebugUtil::logError));
        // On hide, the seen range is widened one last time and then logged; on show, it is reset
        // to the rows visible at that moment, so each showing is logged on its own.
        addToAutoDisposes(mOnHiddenChangedPublisher.subscribe((hidden) -> {
            if (hidden) {
                setLastShowLastPosition(false);
                setLastShowFirstPosition(false);
                logSwapShowItems();
            } else {
                setLastShowLastPosition(true);
                setLastShowFirstPosition(true);
            }
        }));
        mFragment.getLifecycle().addObserver(mLifecycleObserver);
    }

    /**
     * A new effect replaces the old one and rebuilds the strip from scratch; hideSwapLayout inside
     * clears any pending selection.
     */
    public void onEffectDescriptionUpdated(EffectDescriptionUpdatedEvent event) {
        mEffectDescription = event.mDescription;
        handleEffectDescription();
    }

    public void onEffectHintUpdated(EffectHint event) {
        // Every hint dismisses the loading dialog shown by swapPicture, whether or not the effect
        // accepted the media.
        cancelLoading();
        // On an error the pending row is not committed, so the highlight stays on the previous
        // selection.
        if (event != null && !TextUtils.isEmpty(event.getErrorMessage())) {
            ToastHelper.show(event.getErrorMessage(), -1);
        } else if (mSwapAdapter.getSelection() != mPreSelectPosition) {
            if (mNeedScroll) {
                scrollSwapListToSelection();
            }
            // The old and the new row are both redrawn so that only one shows as selected; for
            // example, moving from 2 to 5 notifies rows 2 and 5.
            int lastSelection = mSwapAdapter.getSelection();
            mSwapAdapter.setSelection(mPreSelectPosition);
            mSwapAdapter.notifyItemChanged(lastSelection);
            mSwapAdapter.notifyItemChanged(mSwapAdapter.getSelection());
        }
        // This runs after an error as well, so mSelectMedia always matches the highlight shown by
        // the adapter.
        mSelectMedia = mSwapAdapter.getSelectQMedia();
    }

    @Override
    public Object getObjectByTag(String tag) {
        // Only the tag "injector" yields an injector; getObjectsByTag maps the class to null for
        // any other tag.
        if (tag.equals("injector")) {
            return new SwapPresenterInjector();
        }
        return null;
    }

    @Override
    public Map<Class, Object> getObjectsByTag(String tag) {
        Map<Class, Object> objectMap = new HashMap<>();
        if (tag.equals("injector")) {
            objectMap.put(SwapPresenter.class, new SwapPresenterInjector());
        } else {
            objectMap.put(SwapPresenter.class, null);
        }
        return objectMap;
    }

    private void handleVideoMedia(QMedia media) {
        if (media == null) {
            return;
        }
        // A newer tap cancels the preparation of an older video, so only one crop screen opens.
        RxObservableUtils.dispose(mHandleVideoMediaDisposable);
        mHandleVideoMediaDisposable = Observable.just(media)
                .map(qMedia -> {
                    // Metadata is read on the computation scheduler; a parse failure in
                    // setVideoQMediaParams reaches the error consumer at the end and is only
                    // logged.
                    setVideoQMediaParams(qMedia);
                    return qMedia;
                })
                .subscribeOn(ThreadSchedulers.computationScheduler)
                .observeOn(ThreadSchedulers.defaultScheduler)
                .subscribe(videoMedia -> {
                    // The activity can be gone by the time the metadata has been read; in that
                    // case nothing opens.
                    if (getActivity() == null) {
                        return;
                    }
                    // Clip length comes from the record duration listener and is overridden by the
                    // effect's picking-video duration when that is positive. Output size comes
                    // from the picking config, or else from the video's rotation-corrected size.
                    int duration = 0;
                    if (mRecordDurationListener != null) {
                        duration = mRecordDurationListener.getRecordDuration();
                    }
                    int width;
                    int height;
                    if (mEffectDescription != null && mEffectDescription.getPickingVideoConfig() != null) {
                        PickingVideoConfig pickingVideoConfig = mEffectDescription.getPickingVideoConfig();
                        width = pickingVideoConfig.getWidth();
                        height = pickingVideoConfig.getHeight();
                        if (pickingVideoConfig.getDuration() > 0) {
                            duration = (int) pickingVideoConfig.getDuration();
                        }
                    } else {
                        width = videoMedia.mWidth;
                        height = videoMedia.mHeight;
                    }
                    videoMedia.mClipDuration = duration;
                    List<KSAssetExportInfo.Size> sizeList = new ArrayList<>();
                    sizeList.add(new KSAssetExportInfo.Size(width, height));

                    List<KSAssetExportInfo.AssetTimeRange> rangeList = new ArrayList<>();
                    // The duration is treated as milliseconds and the range as seconds: a duration
                    // of 3000 gives a range from 0 to 3.0.
                    rangeList.add(new KSAssetExportInfo.AssetTimeRange(0, duration / 1000f));
                    KSAssetExportInfo exportInfo = new KSAssetExportInfo(width,
                            height, rangeList, sizeList, "", 1f, "", "", null);
                    Intent intent = PluginManager.get(KuaiShanPlugin.class).startKuaishanClipVideoActivity(getActivity(),
                            videoMedia, exportInfo, getSelectedEvdeLiaId(), true, true, mMagicEmojiPageConfig.mTaskId);
                    ((GifshowActivity) getActivity()).startActivityForCallback(intent, VIDEO_CROP_REQUEST, (requestCode, resultCode, data) -> {
                        // The crop screen returns the clipped media, and its exported file, not
                        // the original, is sent to the effect as type 1. mPreSelectPosition
                        // already points to the tapped row, so that row is highlighted once the
                        // effect confirms.
                        if (requestCode == VIDEO_CROP_REQUEST && resultCode == Activity.RESULT_OK) {
                            QMedia qMedia = (QMedia) IntentUtils.getSerializableExtra(data, "kuaishan_clip_video_qmedia");
                            if (qMedia != null) {
                                swapPicture(qMedia.mExportFilePath, 1);
                            }
                        }
                    });
                }, throwable -> Log.logCrashStackTrace(TAG, throwable));
    }


    private void openLocalAlbum() {
        // The current pick is handed over as preselected only when it is album media and not an
        // embedded item.
        QMedia selectedMedia = mSwapAdapter.getSelectQMedia();
        List<QMedia> qMedias = new ArrayList<>();
        if (selectedMedia != null && !(selectedMedia instanceof SwapQMedia)) {
            qMedias.add(selectedMedia);
        }

        // Stays null when the effect has no picking-video config; otherwise it carries that
        // config's duration, width and height.
        SwapMagicEffectDescription swapMagicEffectDescription = null;
        if (mEffectDescription != null && mEffectDescription.getPickingVideoConfig() != null) {
            swapMagicEffectDescription = new SwapMagicEffectDescription();
            PickingVideoConfig pickingVideoConfig = mEffectDescription.getPickingVideoConfig();
            swapMagicEffectDescription.mDuration = (int) pickingVideoConfig.getDuration();
            swapMagicEffectDescription.mWidth = pickingVideoConfig.getWidth();
            swapMagicEffectDescription.mHeight = pickingVideoConfig.getHeight();
        }
        Intent intent = PluginManager.get(AlbumPlugin.class).buildSelectQMediaAlbumActivityIntentForSwapMagic(getActivity(),
                1, getAlbumMediaType(), mRecordDurationListener != null ? mRecordDurationListener.getRecordDuration() : 0, mMagicEmojiPageConfig.mTaskId, getSelectedEvdeLiaId(),
                swapMagicEffectDescription,
                qMedias);
        ((GifshowActivity) getActivity()).startActivityForCallback(intent, IMAGE_SELECT_REQUEST, new ActivityCallback() {
            @Override
            public void onActivityCallback(int requestCode, int resultCode, Intent data) {
                if (requestCode == IMAGE_SELECT_REQUEST && resultCode == Activity.RESULT_OK) {
                    // A result carrying a clipped video wins over the plain album list, and its
                    // exported file is sent as type 1; a picked album item is sent by its own path
                    // as type 0. Both paths set mNeedScroll so the strip scrolls to the row once
                    // the effect confirms.
                    if (IntentUtils.getSerializableExtra(data, "kuaishan_clip_video_qmedia") != null) {
                        QMedia qMedia = (QMedia) IntentUtils.getSerializableExtra(data, "kuaishan_clip_video_qmedia");
                        if (qMedia != null) {
                            swapPicture(qMedia.mExportFilePath, 1);
                        }
                        // calculateSelection finds the row of the returned media in the current
                        // list, and that row becomes the pending selection.
                        mPreSelectPosition = mSwapAdapter.calculateSelection(qMedia);
                        mNeedScroll = true;

                    } else {
                        List<QMedia> qMediaList = (List<QMedia>) IntentUtils.getSerializableExtra(data, "album_data_list");
                        // An empty or absent list means nothing was picked, and the strip is left
                        // as it is.
                        if (CollectionUtils.isEmpty(qMediaList)) {
                            return;
                        }
                        QMedia qMedia = qMediaList.get(0);
                        mPreSelectPosition = mSwapAdapter.calculateSelection(qMedia);
                        mNeedScroll = true;
                        swapPicture(qMedia.path, 0);
                    }
                }
            }
        });
    }


    private void handleEffectDescription() {
        // An effect that picks no media (type 0), or no effect at all, only hides the strip.
        if (mEffectDescription == null || mEffectDescription.getNeedPickMediaResourceType() == 0) {
            hideSwapLayout();
            return;
        }
        // Hiding first resets the selection, the scroll position and the seen range before the
        // list is rebuilt.
        hideSwapLayout();
        mLocalMedias.clear();

        List<EmbeddedPickingMedia> embeddedPickingMediaList = mEffectDescription.getEmbeddedPickingMediasList();
        for (EmbeddedPickingMedia embeddedPickingMedia : embeddedPickingMediaList) {
            // Embedded items become SwapQMedia, which is how the rest of this class tells them
            // apart from album media.
            SwapQMedia swapQMedia = SwapDataUtils.embeddedPickingMediaToSwapQMedia(embeddedPickingMedia, true);
            mLocalMedias.add(swapQMedia);
        }
        // The last embedded item gets the divider flag, marking where the embedded items end.
        if (!CollectionUtils.isEmpty(mLocalMedias) && mLocalMedias.get(mLocalMedias.size() - 1) instanceof SwapQMedia) {
            ((SwapQMedia) mLocalMedias.get(mLocalMedias.size() - 1)).mNeedShowDivider = true; // 设置分割栏
        }

        // Without storage access the album is not read, and the strip shows the embedded items
        // followed by a placeholder of kind 2.
        if (!PermissionUtils.hasPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            mAllMedias.clear();
            mAllMedias.addAll(mLocalMedias);
            mAllMedias.add(new SwapQMedia(2));
            showSwapLayout(mAllMedias, false);
        } else {
            updateAlbumList(false);
        }
    }

    /**
     * Package-private so that PermissionResultConsumer can call it after access is granted;
     * autoSelect restores the previous pick after the reload.
     */
    final void updateAlbumList(boolean autoSelect) {
        if (mEffectDescription == null || mEffectDescription.getNeedPickMediaResourceType() == 0) {
            return;
        }
        // Dropping an earlier load keeps its items from being appended to the lists that are
        // cleared next.
        RxObservableUtils.dispose(mMediaLoaderDisposable);

        mAllMedias.clear();
        mAlbumMedias.clear();

        if (mDataManager == null) {
            // The data manager is created once and reused for later reloads.
            mDataManager = AlbumSdk.getDataManager(PluginManager.get(AlbumPlugin.class).getAlbumLimitOption());
        }

        // Captured so that a load finishing after the effect has changed does not overwrite the
        // strip built for the new effect.
        EffectDescription exactDescription = mEffectDescription;
        // Integer.MAX_VALUE removes any count limit, so the whole album of the mapped type is
        // scanned.
        mMediaLoaderDisposable = mDataManager.getAllMedia(getAlbumMediaType(), null, Integer.MAX_VALUE)
                .observeOn(ThreadSchedulers.computationScheduler)
                .doOnNext(media -> {
                    // Items are collected on the computation scheduler, and the list is read only
                    // after completion on the default scheduler.
                    mAlbumMedias.add(media);
                })
                .observeOn(ThreadSchedulers.defaultScheduler)
                .doOnComplete(() -> {
                    Log.d(TAG, "updateAlbumList log media complete");
                    if (exactDescription != mEffectDescription) {
                        Log.i(TAG, "effect changed while get media");
                        return;
                    }
                    mAllMedias.addAll(mLocalMedias);

                    // An empty album still shows one placeholder of kind 1 after the embedded
                    // items.
                    if (CollectionUtils.isEmpty(mAlbumMedias)) {
                        mAllMedias.add(new SwapQMedia(1));
                    } else {
                        mAllMedias.addAll(mAlbumMedias);
                    }
                    showSwapLayout(mAllMedias, autoSelect);
                })
                .subscribe((imageInfo) -> {
                    Log.d(TAG, "updateAlbumList log media done");
                }, (e) -> {
                    // A failed load is shown like an empty album: the embedded items followed by
                    // the kind 1 placeholder.
                    Log.logCrashStackTrace(TAG, e);
                    Log.d(TAG, "updateAlbumList log media error");
                    mAllMedias.addAll(mLocalMedias);
                    mAllMedias.add(new SwapQMedia(1));
                    showSwapLayout(mAllMedias, autoSelect);
                });
    }

    /**
     * Takes the initial effect and a duration source; mFragment and the publishers must be set
     * before onBind, which dereferences them.
     */
    public SwapPresenter(EffectDescription description, RecordDurationListener durationListener) {
        mEffectDescription = description;
        mRecordDurationListener = durationListener;
    }


    private void hideSwapLayout() {
        // Before the strip is first inflated, there is nothing to hide or reset.
        if (null == mSwapLayout) {
            return;
        }
        // Impressions are logged before the seen range is zeroed below.
        logSwapShowItems();
        ViewUtil.setViewVisibility(mSwapLayout, View.GONE, false);
        mPreSelectPosition = -1;
        mNeedScroll = false;
        mLastShowFirstPosition = 0;
        mLastShowLastPosition = 0;
        mLastState = -1;
        mSwapAdapter.setSelection(RecyclerView.NO_POSITION);
        mMagicSwapList.scrollToPosition(0);
        mSwapAdapter.notifyDataSetChanged();
        mSelectMedia = null;
    }

    private void showSwapLayout(List<QMedia> items, boolean autoSelect) {
        // An empty list hides the strip instead of showing an empty row.
        if (CollectionUtils.isEmpty(items)) {
            hideSwapLayout();
            return;
        }
        // The view stub is inflated only once; later calls reuse these views and the scroll
        // listener added here.
        if (null == mSwapLayout) {
            if (getActivity() == null) {
                return;
            }
            // The stub is looked up in the activity, not the fragment, so it must be part of the
            // activity layout.
            ViewStub magicPictureListStub = (ViewStub) getActivity().findViewById(R.id.camera_magic_picture_list_stub);
            if (null == magicPictureListStub) {
                Log.e(TAG, "MagicPictureListStub == null");
                return;
            }
            mSwapLayout = magicPictureListStub.inflate().findViewById(R.id.camera_magic_swap_layout);
            mMagicSwapList = mSwapLayout.findViewById(R.id.camera_magic_picture_list);
            mLinearLayoutManager = new LinearLayoutManager(mMagicSwapList.getContext(), RecyclerView.HORIZONTAL, false);
            mMagicSwapList.setLayoutManager(mLinearLayoutManager);
            mMagicSwapList.setAdapter(mSwapAdapter);
            mAlbumItem = mSwapLayout.findViewById(R.id.camera_magic_picture_list_album_item);

            mMagicSwapList.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    if (mMagicSwapList.getChildAt(0) == null) {
                        return;
                    }
                    if (mLinearLayoutManager == null) {
                        return;
                    }
                    // When the first item is at position 0 and sits at or right of the threshold,
                    // the left fade uses SCROLL_FADE_THRESHOLD dp; once it scrolls away, the fade
                    // becomes SCROLL_FADE_LENGTH dp.
                    int firstPosition = mLinearLayoutManager.findFirstVisibleItemPosition();
                    //设置渐变左右距离
                    if (mMagicSwapList.getChildAt(0).getX() >= ViewUtil.dip2px(getContext(), SCROLL_FADE_THRESHOLD) && firstPosition == 0) {
                        mMagicSwapList.setCustomFadingEdgeLeftLength(ViewUtil.dip2px(getContext(), SCROLL_FADE_THRESHOLD));
                    } else {
                        mMagicSwapList.setCustomFadingEdgeLeftLength(ViewUtil.dip2px(getContext(), SCROLL_FADE_LENGTH));
                    }
                }

                @Override
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    // Only a fling that has settled widens the seen range; a drag that the finger
                    // stops does not.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE && mLastState == RecyclerView.SCROLL_STATE_SETTLING) {
                        setLastShowLastPosition(false);
                        setLastShowFirstPosition(false);
                    }
                    mLastState = newState;
                }
            });

        }
        ViewUtil.setViewVisibility(mSwapLayout, View.VISIBLE, false);
        // The listener is set again on every show; without storage access, a tap opens the
        // permission dialog instead of the album.
        mAlbumItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!PermissionUtils.hasPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    handleRequestPermission();
                    return;
                }
                logItemClick(0, null, true);
                openLocalAlbum();
            }
        });
        mSwapAdapter.setList(items);
        // If the first row is an embedded item and nothing is pending, it is selected at once and
        // logged as a click, without waiting for the effect. Otherwise a reload with autoSelect
        // restores the row of mSelectMedia.
        if (items.get(0) instanceof SwapQMedia && ((SwapQMedia) items.get(0)).mIsLocalMedia && mPreSelectPosition < 0) {
            logItemClick(0, items.get(0), false);
            mSwapAdapter.setSelection(0); //默认选中第一个
            mPreSelectPosition = 0; //记录选中的位置
            mNeedScroll = false;
            mSelectMedia = items.get(0);
        } else if (autoSelect) {
            int selection = mSwapAdapter.calculateSelection(mSelectMedia);
            mSwapAdapter.setSelection(selection); //重选QMedia
        }
        mSwapAdapter.notifyDataSetChanged();
    }

    /**
     * Returns an empty id when no item is recorded for this page.
     */
    private String getSelectedEvdeLiaId() {
        MagicEmoji.EvdeLia selectedEvdeLia = EvdeLiaDataHolder.getInstance().getEvdeLia(mMagicEmojiPageConfig.mPageIdentify);
        return selectedEvdeLia != null ? selectedEvdeLia.mId : "";
    }

    /**
     * Sends the path to the effect and then waits: onEffectHintUpdated dismisses the loading
     * dialog and commits the pending row.
     */
    private void swapPicture(String path, @QMedia.MediaType int type) {

        UpdateMagicSdkParameterEvent.MagicParams magicParams = new UpdateMagicSdkParameterEvent.MagicParams(path, type);
        EventBus.getDefault().post(new UpdateMagicSdkParameterEvent("setSwapFaceImagePath", magicParams));
        showLoading();
    }

    private void showLoading() {
        // A fragment that is not attached has no usable fragment manager, so no dialog is shown.
        if (!mFragment.isAdded()) return;
        // A single dialog instance is reused across swaps.
        if (mLoadingFragment == null) {
            mLoadingFragment = new SwapLoadingFragment();
        }
        mLoadingFragment.show(mFragment.getFragmentManager(), TAG);
    }

    private void cancelLoading() {
        if (mLoadingFragment != null) {
            mLoadingFragment.dismiss();
        }
    }

    /**
     * The dialog is not cancelable, and only the positive button starts the system request; a
     * grant reloads the album through PermissionResultConsumer.
     */
    private void handleRequestPermission() {
        PopupDialogs.showSimple((ConfirmDialog.Builder) new ConfirmDialog.Builder(getActivity())
                .setTitleText(R.string.magic_permission_dialog_title)
                .setContentText(R.string.magic_permission_dialog_text)
                .setPositiveText(R.string.magic_permission_dialog_ok)
                .setNegativeText(R.string.magic_permission_dialog_cancel)
                .onPositive((dialog, view) -> {
                    // A second confirmation drops the earlier request subscription before starting
                    // a new one.
                    RxObservableUtils.dispose(mPermissionDisposable);
                    mPermissionDisposable = PermissionUtils.requestPermissions(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            .subscribe(new PermissionResultConsumer(SwapPresenter.this));
                })
                .setCancelable(false));
    }

    private void scrollSwapListToSelection() {
        if (mMagicSwapList == null) {
            return;
        }
        if (mLinearLayoutManager == null) {
            return;
        }
        // Scrolls only when the pending row is not fully visible, aiming three rows past it so its
        // neighbours show too. Left of view, the target is the row minus 3 when that is above 0,
        // else the row itself (5 gives 2, 3 gives 3). Right of view, it is the row plus 3, capped
        // at the last index (row 8 of 10 items gives 9).
        int firstPosition = mLinearLayoutManager.findFirstCompletelyVisibleItemPosition();
        if (firstPosition > mPreSelectPosition) {
            int target = mPreSelectPosition - 3 > 0 ? mPreSelectPosition - 3 : mPreSelectPosition;
            mMagicSwapList.scrollToPosition(target);
        } else {
            int lastPosition = mLinearLayoutManager.findLastCompletelyVisibleItemPosition();
            if (lastPosition < mPreSelectPosition) {
                int target = mPreSelectPosition + 3 > mSwapAdapter.getList().size() - 1 ? mSwapAdapter.getList().size() - 1 : mPreSelectPosition + 3;
                mMagicSwapList.scrollToPosition(target);
            }
        }
    }

    private void logSwapShowItems() {
        if (CollectionUtils.isEmpty(mSwapAdapter.getList())) {
            return;
        }
        int size = mSwapAdapter.getList().size();
        // Nothing is logged when the range starts beyond the list or its end is 0 or less, as it
        // is after a reset.
        if (size < mLastShowFirstPosition || mLastShowLastPosition <= 0) {
            return;
        }
        List<QMedia> list = new ArrayList<>();
        // The range is inclusive and cut off at the end of the list.
        for (int i = mLastShowFirstPosition; i <= mLastShowLastPosition; i++) {
            if (i < mSwapAdapter.getList().size()) {
                list.add(mSwapAdapter.getItem(i));
            }
        }
        if (CollectionUtils.isEmpty(list)) {
            return;
        }
        ClientContent.BatchMoreInfoPackageV2 batchMoreInfoPackageV2 = new ClientContent.BatchMoreInfoPackageV2();
        List<ClientContent.MoreInfoPackageV2> moreInfoPackageV2List = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            // Logged indexes are 1-based, so a range of 2 to 4 reports rows 3, 4 and 5;
            // placeholders convert to null and are left out.
            ClientContent.MoreInfoPackageV2 item = convertQMediaToMoreInfoPackage(i + mLastShowFirstPosition + 1, list.get(i));
            if (item != null) {
                moreInfoPackageV2List.add(item);
            }
        }
        if (CollectionUtils.isEmpty(moreInfoPackageV2List)) {
            return;
        }
        ClientContent.MoreInfoPackageV2[] moreInfoPackages = new ClientContent.MoreInfoPackageV2[moreInfoPackageV2List.size()];
        for (int i = 0; i < moreInfoPackageV2List.size(); i++) {
            moreInfoPackages[i] = moreInfoPackageV2List.get(i);
        }
        batchMoreInfoPackageV2.moreInfoPackage = moreInfoPackages;
        ClientContent.ContentPackage contentPackage = new ClientContent.ContentPackage();
        contentPackage.batchMoreInfoPackage = batchMoreInfoPackageV2;
        ClientEvent.ElementPackage elementPackage = new ClientEvent.ElementPackage();
        elementPackage.action2 = "PRODUCE_MAGIC_FACE_ALBUM";
        JsonStringBuilder json = JsonStringBuilder.newInstance().addProperty("magic_face_id", getSelectedEvdeLiaId());
        elementPackage.params = json.build();
        Logger.logShowEvent(3, elementPackage, contentPackage);
    }

    private void logItemClick(int position, QMedia media, boolean showAlbum) {
        ClientContent.MoreInfoPackageV2 moreInfoPackageV2 = new ClientContent.MoreInfoPackageV2();
        // The album button is logged with index 0 and the name album; rows use their 1-based
        // position, and a null media or a placeholder logs nothing.
        if (showAlbum) {
            moreInfoPackageV2.index = "0";
            moreInfoPackageV2.name = "album";
        } else {
            moreInfoPackageV2 = convertQMediaToMoreInfoPackage(position + 1, media);
        }
        if (moreInfoPackageV2 == null) {
            return;
        }
        ClientEvent.ElementPackage elementPackage = new ClientEvent.ElementPackage();
        elementPackage.action2 = "PRODUCE_MAGIC_FACE_ALBUM";
        JsonStringBuilder json = JsonStringBuilder.newInstance().addProperty("magic_face_id", getSelectedEvdeLiaId());
        elementPackage.params = json.build();
        ClientContent.ContentPackage contentPackage = new ClientContent.ContentPackage();
        contentPackage.moreInfoPackage = moreInfoPackageV2;
        Logger.logClickEvent(1, elementPackage, contentPackage);
    }

    /**
     * Logs the cancel action with the selected item id in its params and no content package.
     */
    private void logItemUnselected(int position) {
        ClientEvent.ElementPackage elementPackage = new ClientEvent.ElementPackage();
        elementPackage.action2 = "PRODUCE_MAGIC_FACE_ALBUM_CANCEL";
        JsonStringBuilder json = JsonStringBuilder.newInstance().addProperty("magic_face_id", getSelectedEvdeLiaId());
        elementPackage.params = json.build();
        Logger.logClickEvent(1, elementPackage, null);
    }

    private ClientContent.MoreInfoPackageV2 convertQMediaToMoreInfoPackage(int position, QMedia qMedia) {
        if (qMedia == null) {
            return null;
        }
        ClientContent.MoreInfoPackageV2 moreInfoPackageV2 = new ClientContent.MoreInfoPackageV2();
        if (qMedia instanceof SwapQMedia) {
            // Placeholder entries carry a non-zero error text type and are not logged.
            if (((SwapQMedia) qMedia).mErrorTextType != 0) {
                return null;
            }
            moreInfoPackageV2.index = String.valueOf(position);
            // Embedded items report their path as the name, while album media use the fixed name
            // local.
            moreInfoPackageV2.name = qMedia.path;
            moreInfoPackageV2.type = !qMedia.isVideo() ? "picture" : "video";
        } else {
            moreInfoPackageV2.index = String.valueOf(position);
            moreInfoPackageV2.name = "local";
            moreInfoPackageV2.type = !qMedia.isVideo() ? "picture" : "video";
        }
        return moreInfoPackageV2;
    }

    /**
     * Between forced resets the stored end only grows, so the range covers every row seen fully
     * visible; without a layout manager it falls back to 0.
     */
    private void setLastShowLastPosition(boolean force) {
        if (mLinearLayoutManager == null) {
            mLastShowLastPosition = 0;
            return;
        }
        int lastPosition = mLinearLayoutManager.findLastCompletelyVisibleItemPosition();
        if (mLastShowLastPosition < lastPosition || force) {
            mLastShowLastPosition = lastPosition;
        }
    }

    /**
     * Mirror of setLastShowLastPosition: unless forced, the stored start only shrinks.
     */
    private void setLastShowFirstPosition(boolean force) {
        if (mLinearLayoutManager == null) {
            mLastShowFirstPosition = 0;
            return;
        }
        int firstPosition = mLinearLayoutManager.findFirstCompletelyVisibleItemPosition();
        if (firstPosition < mLastShowFirstPosition || force) {
            mLastShowFirstPosition = firstPosition;
        }
    }

    private void setVideoQMediaParams(QMedia media) {
        if (media == null) {
            return;
        }
        // Fills width and height in display orientation; for example, a 1920x1080 video with
        // rotation 90 becomes 1080x1920.
        MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
        try {
            mediaMetadataRetriever.setDataSource(media.path);
            int width = Integer.parseInt(mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
            int height = Integer.parseInt(mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
            // Rotation metadata is read only from API 17 on.
            if (Build.VERSION.SDK_INT >= 17) {
                int rotationDegrees = Integer.parseInt(mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION));
                if (rotationDegrees == 90 || rotationDegrees == 270) {
                    Log.d(TAG, "getVideoSize swap width&height");
                    int tmp = width;
                    width = height;
                    height = tmp;
                }
            }
            media.mWidth = width;
            media.mHeight = height;
        } finally {
            // The retriever is released even when reading or parsing fails, and a failure inside
            // release is only logged.
            try {
                mediaMetadataRetriever.release();
            } catch (Exception e) {
                Log.logCrashStackTrace(TAG, e);
            }
        }
    }
}
