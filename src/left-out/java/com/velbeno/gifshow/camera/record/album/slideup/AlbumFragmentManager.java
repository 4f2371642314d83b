/*
 * Runs an album picker fragment inside a slide-up bottom sheet on a camera screen. onViewCreated
 * must run before onViewInit. The first stores the activity, the hosting fragment, the
 * selected-media handler and the task id. The second stores the sheet views and behavior, builds
 * and attaches the album through setFragmentBundle and showAlbum, and may start media preloading.
 * Sheet state callbacks drive logging, smart-album generation and the media handler, and touch
 * callbacks decide whether vertical drags go to the sheet or to scrolling views inside the album.
 * onDestroy disposes subscriptions and calls hideAlbum, which sets mAlbumFragment to null so a
 * later showAlbum rebuilds it.
 */
package com.velbeno.gifshow.camera.record.album.slideup;

import android.Manifest;
import android.os.Bundle;
import android.util.Pair;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.kuaishou.client.log.content.packages.nano.ClientContent;
import com.kuaishou.client.log.event.packages.nano.ClientEvent;
import com.kuaishou.gifshow.smartalbum.SmartAlbumPlugin;
import com.kwai.camerasdk.videoCapture.CameraController;
import com.kwai.moved.ks_page.fragment.KsAlbumTabHostFragment;
import com.velbeno.bugly.Bugly;
import com.velbeno.gifshow.activity.GifshowActivity;
import com.velbeno.gifshow.album.AlbumFragmentOption;
import com.velbeno.gifshow.album.AlbumOptions;
import com.velbeno.gifshow.album.AlbumUiOption;
import com.velbeno.gifshow.album.IAlbumMainFragment;
import com.velbeno.gifshow.album.IMainEventListener;
import com.velbeno.gifshow.album.LocalAlbumParams;
import com.velbeno.gifshow.album.LocalAlbumPlugin;
import com.velbeno.gifshow.album.home.AlbumAssetFragment;
import com.velbeno.gifshow.album.selected.interact.AlbumSelectListener;
import com.velbeno.gifshow.album.util.AlbumConstants;
import com.velbeno.gifshow.album.util.Util;
import com.velbeno.gifshow.album.viewbinder.AbsAlbumAssetFragmentViewBinder;
import com.velbeno.gifshow.album.vm.viewdata.ISelectableData;
import com.velbeno.gifshow.base.fragment.ViewBinderOption;
import com.velbeno.gifshow.camera.record.album.RecordAlbumLogger;
import com.velbeno.gifshow.camera.record.album.SelectedMediasHandler;
import com.velbeno.gifshow.camera.record.album.utils.AlbumLoggerUtils;
import com.velbeno.gifshow.camera.record.base.CameraBaseFragment;
import com.velbeno.gifshow.camera.record.widget.BottomSheetBehavior;
import com.velbeno.gifshow.camera.record.widget.SlideUpAlbumAssetFragmentViewBinder;
import com.velbeno.gifshow.camera.utils.AlbumDataUtils;
import com.velbeno.gifshow.camera.utils.SmartAlbumUtils;
import com.velbeno.gifshow.melrivan.ICamera;
import com.velbeno.gifshow.experiment.PostExperimentUtils;
import com.velbeno.gifshow.log.ILogManager;
import com.velbeno.gifshow.log.Logger;
import com.velbeno.gifshow.log.model.LogPage;
import com.velbeno.gifshow.log.utils.ProtoStringUtil;
import com.velbeno.gifshow.model.MediaTrackAssetManager;
import com.velbeno.gifshow.models.QMedia;
import com.velbeno.gifshow.plugin.impl.edit.EditPlugin;
import com.velbeno.gifshow.plugin.impl.edit.dordarex.DordaRexProjectOption;
import com.velbeno.gifshow.record.R;
import com.velbeno.gifshow.util.DebugUtil;
import com.velbeno.gifshow.util.PermissionUtils;
import com.velbeno.gifshow.util.PostViewUtils;
import com.velbeno.gifshow.util.RxObservableUtils;
import com.velbeno.gifshow.util.intent.IntentPassThroughUtil;
import com.velbeno.gifshow.util.rx.AlbumPlugin;
import com.velbeno.utility.IntentUtils;
import com.velbeno.utility.Log;
import com.velbeno.utility.TextUtils;
import com.velbeno.utility.plugin.PluginManager;
import com.velbeno.utility.singleton.Singleton;

import androidx.core.view.NestedScrollingChild;
import androidx.fragment.app.FragmentTransaction;

import app.thread.ThreadSchedulers;
import smartalbum.extension.AlbumExtension;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * Gets sheet state changes through BottomSheetCallback, camera start timing through
 * CameraInitTimeCallback, and touch-routing queries through IAlbumSlideUpCallback; all of these
 * share the public fields below.
 */
public class AlbumFragmentManager implements
        IAlbumSlideUpCallback,
        CameraController.CameraInitTimeCallback,
        BottomSheetBehavior.BottomSheetCallback {
    /**
     * Passed as the album fragment's entrance type, and logged as entrance_type whenever the sheet
     * was not opened with mFromBtnClick set.
     */
    public static final String FROM_ALBUM_STRIP = "click_album_strip";

    public static final String TAG = "AlbumFragmentManager";

    public static final int FIRST_LOAD_COUNT = 30;
    /**
     * Set true only when initDaftAlbumTab finds the local album non-empty; each expansion then
     * logs the draft tab exposure.
     */
    public boolean mNeedShowDraftAlbumTab;
    /**
     * Stops tryToPreLoadMedias from running again once it has posted work; reset in onDestroy so a
     * new view setup can preload again.
     */
    public boolean mIsLoadAlbumDataTriggered;
    public Disposable mPermissionDisposable;

    /**
     * Makes the import-next exposure log fire only on the first selected item, because nothing
     * sets this back to true.
     */
    public boolean mNeedLogShowNextStep = true;

    public Bundle mExtraInfo;
    /**
     * Set by openAlbum and cleared on collapse; while true, expansion skips the slide-up log and
     * the page params report click_photo_picker.
     */
    public boolean mFromBtnClick;
    public boolean mAlbumExpand;

    public ICamera mCameraHelper;
    // mAlbumSelectListener 会随着 mAlbumFragment 一起销毁
    public AlbumSelectListener mAlbumSelectListener;
    public boolean mHasStartSmartAlbum;
    public AlbumExtension mAlbumExtension;
    public View mTopCustomArea;

    /**
     * Records whether the current gesture's ACTION_DOWN landed inside mAlbumContainer;
     * interceptSlideUp reads it on ACTION_MOVE and clears it on ACTION_UP or ACTION_CANCEL.
     */
    public boolean mIsDownTouchInFragment;
    /**
     * Starts at -1 and changes only to 3 or 4 in onStateChanged, so intermediate states never
     * reset it. Touch interception also uses it to require the expanded state.
     */
    public int mLastState = -1;
    public GifshowActivity mActivity;
    public CameraBaseFragment mFragment;
    public View mBottomSheet;
    public View mAlbumContainer;
    public AlbumSlideUpBehavior mBehavior;
    public SelectedMediasHandler mMediasHandler;

    // albums
    public IAlbumMainFragment mAlbumFragment;
    public List<QMedia> mMedias = new ArrayList<>();
    public QMedia mLastMedia;
    /**
     * A non-null value blocks preloading in tryToPreLoadMedias; disposed and nulled in onDestroy.
     */
    public Disposable mMediaLoaderDisposable;
    /**
     * Both listeners are created in onViewInit, attached after the album is shown and removed in
     * hideAlbum; one serves the outer pager and one serves the inner tab host pager.
     */
    public ViewPager.OnPageChangeListener mOnMainTabPageChangeListener;
    public ViewPager.OnPageChangeListener mOnSubTabPageChangeListener;
    public String mTaskId;

    /**
     * The result decides both the recommended-duration text and whether the selection listener
     * that refreshes the DordaRex view is installed.
     */
    private boolean canShowDordaRex(EditPlugin plugin) {
        return plugin.canDordaRex(mActivity);
    }

    /**
     * The handler is paused at once, so it stays inactive until showAlbum or an expansion resumes
     * it. The task id falls back to a new session id when TextUtils.isEmpty reports the fragment's
     * id as empty.
     */
    public void onViewCreated(GifshowActivity activity, CameraBaseFragment fragment) {
        mActivity = activity;
        mFragment = fragment;
        mMediasHandler = new SelectedMediasHandler(mActivity);
        mMediasHandler.onPause();
        mTaskId = mFragment.getTaskId();
        if (TextUtils.isEmpty(mTaskId)) {
            mTaskId = Logger.generateTaskSessionId();
        }
    }

    /**
     * Needs onViewCreated first, since showAlbum reads mFragment, mActivity and mMediasHandler.
     */
    public void onViewInit(View bottomSheet, View albumContainer, AlbumSlideUpBehavior behavior) {
        mBottomSheet = bottomSheet;
        mAlbumContainer = albumContainer;
        mBehavior = behavior;

        // Two separate instances let hideAlbum remove each listener from its own pager.
        mOnMainTabPageChangeListener = new AlbumOnPageChangeListener(mBottomSheet);
        mOnSubTabPageChangeListener = new AlbumOnPageChangeListener(mBottomSheet);

        showAlbum();

        // If the preload conditions fail now, onReceivedFirstFrame tries again later.
        if (!mIsLoadAlbumDataTriggered) {
            tryToPreLoadMedias();
        }
    }

    /**
     * State 3 is handled as expanded (mAlbumExpand true) and state 4 as collapsed. Comparing with
     * mLastState makes each branch run once per real transition. For example, with mLastState at
     * 3, a callback with 2 is ignored, and a following 3 finds mLastState still 3 and does
     * nothing.
     */
    @Override
    public void onStateChanged(@NonNull View bottomSheet, int newState) {
        Log.d(TAG, "onStateChanged newState:" + newState);
        if (newState == 3 && mLastState != 3) {
            mAlbumExpand = true;
            // Loads all album data, which may have been only partly loaded by the preload setup.
            PluginManager.get(EditPlugin.class).downloadYcnnSceneIfNeeded(mActivity);
            if (mAlbumFragment != null) {
                mAlbumFragment.loadAllDataIfNeed();
            }
            // 通过 AlbumFragmentManager.openAlbum 打开相册时不记录日志，为底栏拖动时记录
            if (!mFromBtnClick) {
                logSlideUpAlbum();
            }
            // Smart-album generation starts at most once until destroySmartAlbum clears
            // mHasStartSmartAlbum.
            if (!mHasStartSmartAlbum) {
                SmartAlbumUtils.startAlbumGeneration();
                mHasStartSmartAlbum = true;
            }
            mMediasHandler.onResume();
            // Makes the album the current log page; this does nothing if the album fragment was
            // never created.
            setAlbumUseLogParams(true);
            mFragment.logPageEnter(1);
            mLastState = newState;
            // Logs the draft tab exposure only if initDaftAlbumTab already found local drafts.
            logShowDraftAlbumTab();
            PluginManager.get(EditPlugin.class).showDordaRexGuideIfNeed(mActivity);
        } else if (newState == 4 && mLastState != 4) {
            // On collapse, logging moves back to the camera fragment itself. Clearing
            // mFromBtnClick here means a later drag-open is logged as a slide-up with the strip
            // entrance type.
            mAlbumExpand = false;
            setAlbumUseLogParams(false);
            mFragment.onNewFragmentAttached(mFragment);
            mFragment.logPageEnter(1);
            mLastState = newState;
            mFromBtnClick = false;
        }
    }

    @Override
    public void onSlide(@NonNull View bottomSheet, float slideOffset) {

    }

    /**
     * Asks the sheet to expand. The flag set after it tells onStateChanged and
     * setAlbumUseLogParams that the open came from a button.
     */
    public void openAlbum(boolean fromBtnClick) {
        mBehavior.setState(3);
        mFromBtnClick = fromBtnClick;
        PluginManager.get(EditPlugin.class).downloadYcnnSceneIfNeeded(mActivity);
    }

    /**
     * The handler is null until onViewCreated runs. The album log page is restored only while the
     * sheet is expanded.
     */
    public void onResume() {
        Log.d(TAG, "onResume() called");
        if (mMediasHandler != null) {
            mMediasHandler.onResume();
        }
        if (mAlbumExpand) {
            setAlbumUseLogParams(true);
        }
    }

    public void onPause() {
        PluginManager.get(EditPlugin.class).dismissDordaRexTip();
    }

    /**
     * Subscriptions are disposed first so no loader or permission result arrives during teardown.
     * hideAlbum pauses the handler before the final onDestroy. Resetting the preload flag lets a
     * later onViewInit preload again. mMediasHandler must exist, so onViewCreated must have run.
     */
    public void onDestroy() {
        RxObservableUtils.dispose(mMediaLoaderDisposable);
        mMediaLoaderDisposable = null;
        RxObservableUtils.dispose(mPermissionDisposable);
        mPermissionDisposable = null;
        destroySmartAlbum();
        hideAlbum();
        mLastMedia = null;
        mIsLoadAlbumDataTriggered = false;
        mMediasHandler.onDestroy();
    }

    private void logShowDraftAlbumTab() {
        if (mNeedShowDraftAlbumTab) {
            AlbumLoggerUtils.logShowDraftAlbumTab(0);
        }
    }

    /**
     * Logs a click event whose params are a JSON object holding only import_task_id, for example
     * {"import_task_id":"abc"} when mTaskId is "abc".
     */
    private void logSlideUpAlbum() {
        ClientEvent.ElementPackage elementPackage = new ClientEvent.ElementPackage();
        elementPackage.action2 = "PHOTO_PICKER";
        JsonObject paramsBuilder = new JsonObject();
        paramsBuilder.addProperty("import_task_id", mTaskId);
        elementPackage.params = paramsBuilder.toString();
        Logger.logClickEvent(1, elementPackage, new ClientContent.ContentPackage());
    }

    /**
     * Stops generation, clears and finishes the extension, then resets the flag so the next
     * expansion starts generation again.
     */
    private void destroySmartAlbum() {
        SmartAlbumUtils.stopAlbumGeneration();
        SmartAlbumUtils.clearAlbumExtension(mAlbumExtension);
        SmartAlbumUtils.finishAlbumExtension(mAlbumExtension);
        mAlbumExtension = null;
        mHasStartSmartAlbum = false;
    }

    /**
     * Found lazily and cached; returns null until onViewInit has set mAlbumContainer or if the
     * view is absent, and tries the lookup again on a later call in that case.
     */
    private View getTopCustomArea() {
        if (mTopCustomArea == null && mAlbumContainer != null) {
            mTopCustomArea = mAlbumContainer.findViewById(R.id.top_custom_area);
        }
        return mTopCustomArea;
    }

    /**
     * Builds the album fragment only while none exists. It combines the tab, UI and view-binder
     * options, creates the fragment through AlbumPlugin, then installs the close, next-step,
     * load-finish, page-select and item-select callbacks.
     */
    private void setFragmentBundle() {
        Log.d(TAG, "setFragmentBundle: ...");
        if (mAlbumFragment != null) {
            return;
        }
        Log.d(TAG, "setFragmentBundle done: ...");
        mAlbumExtension = SmartAlbumUtils.getAlbumExtension();

        final boolean showClipFullVideo;
        // show_clip_full_video defaults to true when there is no activity or intent, and when the
        // extra is absent.
        if (mActivity == null || mActivity.getIntent() == null) {
            showClipFullVideo = true;
        } else {
            mExtraInfo = mActivity.getIntent().getExtras();
            showClipFullVideo = IntentUtils.getBooleanExtra(
                    mActivity.getIntent(), "show_clip_full_video", true);
        }
        EditPlugin editPlugin = PluginManager.get(EditPlugin.class);

        // first becomes recommendMaxDuration. second is the duration text, which is replaced by a
        // single space when DordaRex can be shown.
        final Pair<Long, String> recommendDurationParam =
                AlbumDataUtils.getRecommendDurationParam(showClipFullVideo);

        AlbumFragmentOption fragmentOption = new AlbumFragmentOption.Builder()
                .tabList(AlbumConstants.ALL_TABS)
                .taskId(mTaskId)
                .defaultTab(2)
                .entranceType(FROM_ALBUM_STRIP)
                .preloadFragment(true)
                .build();

        AlbumUiOption uiOption = new AlbumUiOption.Builder()
                .needMaskFadeEffect(true)
                .backgroundColor(0)
                .recommendMaxDuration(recommendDurationParam.first)
                .recommendDurationText(canShowDordaRex(editPlugin) ? " " : recommendDurationParam.second)
                .imageScaleType(2)
                .build();

        ViewBinderOption viewBinderOption = new ViewBinderOption();
        // Makes the album use the slide-up asset view binder wherever the abstract asset binder is
        // requested.
        viewBinderOption.registerViewBinder(AbsAlbumAssetFragmentViewBinder.class, SlideUpAlbumAssetFragmentViewBinder.class);

        AlbumOptions options = new AlbumOptions.Builder()
                .fragment(fragmentOption)
                .ui(uiOption)
                .viewbinder(viewBinderOption)
                .build();
        // Keys are layered in order: the options, then camera pass-through entries, then all
        // intent extras, then photo_task_id. Each putAll or putString overwrites earlier keys with
        // the same name, so photo_task_id always ends as mTaskId.
        Bundle extraBundle = options.toBundle();

        IntentPassThroughUtil.fromCameraToAlbumBundle(mActivity.getIntent(), extraBundle);

        if (mExtraInfo != null) {
            extraBundle.putAll(mExtraInfo);
        }
        extraBundle.putString("photo_task_id", mTaskId);
        mAlbumFragment = PluginManager.get(AlbumPlugin.class).createAlbumFragment(options);

        mAlbumFragment.setPreviewIntentConfig(
                previewBundle -> PluginManager.get(AlbumPlugin.class).buildPreviewFragment(previewBundle));

        mAlbumFragment.setFragmentEventListener(new IMainEventListener() {
            @Override
            public boolean onClickClose() {
                // Close collapses the sheet instead of leaving the camera, and returns true.
                mBehavior.setState(4);
                return true;
            }

            @Override
            public void onClickNextStep(List<ISelectableData> selectedList, boolean onlyImageSelected,
                    String info, String detail, String extra) {
                Log.i(TAG, "onClickNextStep: onlyImageSelected=" + onlyImageSelected);
                // Smart-album generation stops before the selected items are narrowed to QMedia
                // and passed to the handler together with the flags and strings.
                PluginManager.get(SmartAlbumPlugin.class).stopAlbumGeneration();
                List<QMedia> medias = Util.filterQMedias(selectedList);
                mMediasHandler.process(medias, onlyImageSelected, info, detail, extra);
            }

            @Override
            public void onFragmentLoadFinish() {
                // Guards against a callback that arrives after hideAlbum has cleared the fragment
                // or before an activity exists.
                if (mAlbumFragment == null || mActivity == null) {
                    return;
                }
                if (canShowDordaRex(editPlugin)) {
                    DordaRexProjectOption option = new DordaRexProjectOption(mTaskId, null, null, null);
                    editPlugin.updateDordaRexView(mActivity, mAlbumFragment, option);
                    // Stored in a field so hideAlbum can unregister it. It refreshes the DordaRex
                    // view on every add or remove, and removing the item at position 0 also
                    // dismisses the tip.
                    mAlbumSelectListener = new AlbumSelectListener() {
                        @Override
                        public void onItemAdded(ISelectableData itemData) {
                            editPlugin.updateDordaRexView(mActivity, mAlbumFragment, option);
                        }

                        @Override
                        public void onItemSwapped(int fromPosition, int toPosition) {
                        }

                        @Override
                        public void onItemRemoved(ISelectableData itemData, int removePos) {
                            editPlugin.updateDordaRexView(mActivity, mAlbumFragment, option);
                            if (removePos == 0) {
                                editPlugin.dismissDordaRexTip();
                            }
                        }

                        @Override
                        public void onChangeAll(List<ISelectableData> assets) {
                        }
                    };
                    // With no select controller the listener is kept but never registered.
                    if (mAlbumFragment.getSelectController() != null) {
                        mAlbumFragment.getSelectController().registerSelectListener(mAlbumSelectListener);
                    }
                }
            }
        });
        // Hides the select container and main tabs while the draft tab is shown. Nested scrolling
        // is turned on only for the empty-state layout of the page being entered, so pages being
        // left stop taking part.
        mAlbumFragment.setOnPageSelectListener(new IAlbumMainFragment.OnPageSelectListener() {
            // Returns the no-file layout only for an AlbumAssetFragment whose view binder exists
            // and whose layout implements NestedScrollingChild; every other case gives null.
            private NestedScrollingChild getAlbumNoFileLayout(Fragment fragment) {
                if (fragment instanceof AlbumAssetFragment) {
                    AbsAlbumAssetFragmentViewBinder viewBinder = ((AlbumAssetFragment) fragment).getViewBinder();
                    if (viewBinder != null) {
                        LinearLayout mNoFileLayout = viewBinder.getMNoFileLayout();
                        if (mNoFileLayout instanceof NestedScrollingChild) {
                            return (NestedScrollingChild) mNoFileLayout;
                        }
                    }
                }
                return null;
            }

            // Reads from the main tab host; null when the host is absent, and the caller then
            // skips the nested-scroll change.
            private Fragment getSelectedFragment(int index) {
                KsAlbumTabHostFragment albumTabHostFragment = mAlbumFragment.getMainAlbumFragment();
                return albumTabHostFragment != null ? albumTabHostFragment.getFragment(index) : null;
            }

            @Override
            public void onPageSelected(int position) {
                // No.3 草稿箱
                if (position == 3) {
                    // These stay hidden until onPageUnSelected for the same position shows them
                    // again.
                    mAlbumFragment.setSelectContainerVisibility(false);
                    mAlbumFragment.setMainTabVisibility(false);
                    AlbumLoggerUtils.logClickDraftAlbumTab();
                }

                NestedScrollingChild albumNoFileLayout = getAlbumNoFileLayout(getSelectedFragment(position));
                if (albumNoFileLayout != null) {
                    albumNoFileLayout.setNestedScrollingEnabled(true);
                }
            }

            @Override
            public void onPageUnSelected(int position) {
                // No.3 草稿箱
                if (position == 3) {
                    mAlbumFragment.setSelectContainerVisibility(true);
                    mAlbumFragment.setMainTabVisibility(true);
                }

                NestedScrollingChild albumNoFileLayout = getAlbumNoFileLayout(getSelectedFragment(position));
                if (albumNoFileLayout != null) {
                    albumNoFileLayout.setNestedScrollingEnabled(false);
                }
            }
        });
        // Fires on item selection; the flag limits the import-next log to the first selection.
        mAlbumFragment.setAlbumSelectItemEventListener(albumAssetViewData -> {
            if (mNeedLogShowNextStep) {
                RecordAlbumLogger.logShowImportNext();
                mNeedLogShowNextStep = false;
            }
        });

        // The top banner is added only if an extension was available when the fragment was built.
        if (mAlbumExtension != null) {
            mAlbumFragment.addTopBannerExtension(mAlbumExtension.getBannerExtension());
        }

        // initDaftAlbumTab may later append a sub tab through appendDynamicSubTab.
        mAlbumFragment.setDynamicAppendSubTabSize(1);
    }

    /**
     * Logs and returns when the hosting fragment is not added. Otherwise it builds the album if
     * needed, returns if it is already visible, shows it if it is added but hidden, or places it
     * into the container. commitAllowingStateLoss lets the commit go ahead even after state has
     * been saved.
     */
    private void showAlbum() {
        Log.i(TAG, "showAlbum");
        if (!mFragment.isAdded()) {
            DebugUtil.logError(TAG, "showAlbum error, Fragment: " + mFragment + " is not added.");
            Bugly.log(TAG, "showAlbum error, Fragment: " + mFragment + " is not added.");
            return;
        }
        if (mAlbumFragment == null) {
            setFragmentBundle();
        }
        if (mAlbumFragment.isVisible()) {
            return;
        }
        if (mAlbumFragment.isAdded()) {
            FragmentTransaction transaction = mActivity.getSupportFragmentManager().beginTransaction();
            transaction.show(mAlbumFragment.getFragment());
            transaction.commitAllowingStateLoss();
        } else {
            FragmentTransaction transaction = mActivity.getSupportFragmentManager().beginTransaction();
            transaction.replace(
                    R.id.album_fragment_container,
                    mAlbumFragment.getFragment()
            );
            transaction.commitAllowingStateLoss();
        }
        // Runs on a later main-thread pass, after the transaction has been scheduled. The null
        // checks cover pagers that do not exist yet and a fragment that hideAlbum has already
        // cleared.
        mAlbumContainer.post(() -> {
            if (mAlbumFragment == null) {
                return;
            }
            if (mAlbumFragment.getViewPager() != null) {
                mAlbumFragment.getViewPager().addOnPageChangeListener(mOnMainTabPageChangeListener);
            }
            if (mAlbumFragment.getMainAlbumFragment() != null && mAlbumFragment.getMainAlbumFragment().getViewPager() != null) {
                mAlbumFragment.getMainAlbumFragment().getViewPager().addOnPageChangeListener(mOnSubTabPageChangeListener);
            }
            mAlbumFragment.showPageLoading();
            initDaftAlbumTab();
        });

        // Pairs with the pause in onViewCreated and hideAlbum, so the handler is active whenever
        // the album is shown.
        mMediasHandler.onResume();
    }

    /**
     * Runs only when the draft-import experiment is on. The emptiness check is async and observed
     * on the main thread. A non-empty result marks the draft tab for logging and appends the local
     * album fragment as a sub tab, and errors go to DebugUtil.logError.
     */
    private void initDaftAlbumTab() {
        if (!PostExperimentUtils.enableAlbumDraftImport()) {
            return;
        }
        PluginManager.get(LocalAlbumPlugin.class).isEmptyInLocalAlbum()
                .observeOn(ThreadSchedulers.MAIN)
                .subscribe(isEmpty -> {
                    if (isEmpty) {
                        return;
                    }
                    mNeedShowDraftAlbumTab = true;
                    LocalAlbumParams params = new LocalAlbumParams.Builder()
                            .setColumnCount(4)
                            .setNeedShowDuration(true).setNeedShowTypeIcon(false)
                            .setItemClickAction(1).setNeedShowHeadView(false)
                            .build();
                    mAlbumFragment.appendDynamicSubTab(PluginManager.get(LocalAlbumPlugin.class).getLocalAlbumFragment(params));
                }, DebugUtil::logError);
    }

    /**
     * Must be set before the first camera frame, because preloading checks the camera-open state
     * whenever camera permission is granted.
     */
    public void setCameraHelper(@NonNull ICamera cameraHelper) {
        mCameraHelper = cameraHelper;
    }

    /**
     * Preloading needs a resumed fragment, no loader subscription and write-storage permission.
     * The camera-open check applies only when camera permission is held. For example, with storage
     * granted and camera denied, the camera check is skipped and loading can go ahead. The trigger
     * flag is set only when the fragment has a view.
     */
    private void tryToPreLoadMedias() {
        boolean canLoadMedia = (mFragment != null && mFragment.isResumed() && mMediaLoaderDisposable == null
                && PermissionUtils.hasPermission(mActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE));
        if (PermissionUtils.hasPermission(mActivity, Manifest.permission.CAMERA)) {
            canLoadMedia &= (mCameraHelper != null && mCameraHelper.isCameraOpen());
        }
        Log.d(TAG, "tryToPreLoadMedias  canLoadMedia: " + canLoadMedia);
        if (canLoadMedia && mFragment.getView() != null) {
            mFragment.getView().post(() -> {
                if (mAlbumFragment == null) {
                }
            });
            mIsLoadAlbumDataTriggered = true;
        }
    }

    @Override
    public void onCameraPrepareOpen(long timeMills) {
    }

    /**
     * Retries preloading once a frame arrives, since the camera-open condition in
     * tryToPreLoadMedias may now be true.
     */
    @Override
    public void onReceivedFirstFrame(long timeMills, long fistFrameArrivedTimeMills) {
        Log.d(TAG, "onReceivedFirstFrame");
        if (!mIsLoadAlbumDataTriggered) {
            tryToPreLoadMedias();
        }
    }

    /**
     * Returns false unless the sheet is expanded. A touch in the picked layout always intercepts.
     * Otherwise a move intercepts only when its ACTION_DOWN fell outside the album container. For
     * example, a down inside the container makes the move return false, so the inner view scrolls;
     * a down outside makes it return true.
     */
    @Override
    public boolean interceptSlideUp(MotionEvent event) {
        // 相册区域向上滑动不用交由 BottomSheet（a）或要交给内部滚动 View （b）
        if (mLastState != 3) {
            return false;
        }
        boolean intercept = isTouchInPickedLayout(event);
        if (!intercept) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // b
                    mIsDownTouchInFragment = PostViewUtils.isTouchInView(event, mAlbumContainer);
                    break;
                case MotionEvent.ACTION_MOVE:
                    // a
                    intercept = !mIsDownTouchInFragment;
                    break;
                case MotionEvent.ACTION_UP:
                    mIsDownTouchInFragment = false;
                    break;
                case MotionEvent.ACTION_CANCEL:
                    mIsDownTouchInFragment = false;
                    break;
                default:
                    break;
            }
        }
        Log.d(TAG, "interceptSlideUp:" + intercept);
        return intercept;
    }

    /**
     * True for an ACTION_MOVE inside the picked layout, or for any event in the top custom area
     * while expanded.
     */
    @Override
    public boolean disallowInterceptTouchEvent(MotionEvent event) {
        boolean intercept = false;
        // c
        if (event.getAction() == MotionEvent.ACTION_MOVE) {
            intercept = isTouchInPickedLayout(event);
        }
        Log.d(TAG, "disallowInterceptTouchEvent:" + intercept);
        // d
        intercept = intercept || isTouchTopCustomArea(event);
        return intercept;
    }

    /**
     * Does nothing while the child can still scroll up, meaning its content is not at the top.
     * Otherwise the album's scrollable layout intercepts drags at the top only when the top custom
     * area is vertically hidden.
     */
    @Override
    public void notifyStartNestedScroll(View child) {
        if (child != null && child.canScrollVertically(-1)) {
            return;
        }
        boolean isTopCustomAreaHidden = false;
        View topCustomArea = getTopCustomArea();
        if (topCustomArea != null) {
            isTopCustomAreaHidden = PostViewUtils.isViewVerticalHidden(topCustomArea);
            if (isTopCustomAreaHidden) {
                Log.d(TAG, "TopCustomArea is vertical hidden");
            }
        }
        setScrollableLayoutInterceptTouchEventWhenDragTop(isTopCustomAreaHidden);
    }

    /**
     * 通知日志记录离开或回到底部抽屉模式
     */
    private void setAlbumUseLogParams(boolean open) {
        // Only the open case does anything, and only when the album exists. The params become, for
        // example, task_id=abc&entrance_type=click_album_strip. The cast requires the album
        // implementation to be a Fragment.
        if (mAlbumFragment != null) {
            if (open) {
                mActivity.getKwaiPageLogger().onNewFragmentAttached((Fragment) mAlbumFragment);
                String params = String.format("task_id=%s&entrance_type=%s",
                        mTaskId,
                        mFromBtnClick ? "click_photo_picker" : FROM_ALBUM_STRIP);
                LogPage logPage = Logger.getLogPageBuilder(mActivity)
                        .setParams(params)
                        .setPage(313)
                        .setPage2(ProtoStringUtil.getPage(313))
                        .setStatus(1)
                        .build();
                Singleton.get(ILogManager.class).setCurrentPage(logPage);
            }
        }
    }

    private void clearSelectMedia() {
        if (mAlbumFragment != null && mAlbumFragment.isAdded()) {
            mAlbumFragment.setScrollableLayoutExpand(true);
            mAlbumFragment.clearSelectMedia();
            mAlbumFragment.showPageLoading();
        }
    }

    /**
     * Counts a touch only when the picked layout is visible, has positive height and contains the
     * event.
     */
    private boolean isTouchInPickedLayout(MotionEvent event) {
        if (mAlbumFragment != null && mAlbumFragment.isAdded()) {
            View pickedLayout = mAlbumFragment.getPickedLayout();
            if (pickedLayout != null && pickedLayout.getVisibility() == View.VISIBLE
                    && pickedLayout.getHeight() > 0
                    && PostViewUtils.isTouchInView(event, pickedLayout)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Applies only when the sheet is expanded and the album is added; the area must be visible
     * with positive height, and the check uses its visible bounds.
     */
    private boolean isTouchTopCustomArea(MotionEvent event) {
        if (mLastState != 3) {
            return false;
        }
        if (mAlbumFragment == null || !mAlbumFragment.isAdded()) {
            return false;
        }
        View topCustomArea = getTopCustomArea();
        return topCustomArea != null && topCustomArea.getVisibility() == View.VISIBLE
                && topCustomArea.getHeight() > 0
                && PostViewUtils.isTouchInVisibleView(event, topCustomArea);
    }

    private void setScrollableLayoutInterceptTouchEventWhenDragTop(boolean intercept) {
        if (mAlbumFragment != null) {
            mAlbumFragment.setScrollableLayoutInterceptTouchEventWhenDragTop(intercept);
        }
    }

    /**
     * Consumes back only while the sheet is expanded and the album is added. The album gets the
     * first chance, and if it does not handle back the sheet collapses; either way this returns
     * true.
     */
    public boolean onBackPressed() {
        if (mBehavior != null
                && mBehavior.getState() == 3
                && mAlbumFragment != null && mAlbumFragment.isAdded()) {
            if (!mAlbumFragment.onBackPressed()) {
                mBehavior.setState(4);
            }
            return true;
        }
        return false;
    }

    /**
     * Page listeners and the selection are cleared before the fragment is removed. Callbacks are
     * then detached so the fragment keeps no references to this manager. Finally the shared track
     * assets are cleared, the fragment is dropped and the handler is paused.
     */
    private void hideAlbum() {
        Log.d(TAG, "hideAlbum: ...");
        PluginManager.get(EditPlugin.class).onCloseAlbum();
        destroySmartAlbum();
        if (mAlbumFragment != null && mAlbumFragment.isAdded()) {
            mAlbumFragment.getViewPager().removeOnPageChangeListener(mOnMainTabPageChangeListener);
            if (mAlbumFragment.getMainAlbumFragment() != null && mAlbumFragment.getMainAlbumFragment().getViewPager() != null) {
                mAlbumFragment.getMainAlbumFragment().getViewPager().removeOnPageChangeListener(mOnSubTabPageChangeListener);
            }
            mAlbumFragment.clearSelectMedia();
            FragmentTransaction transaction = mActivity.getSupportFragmentManager().beginTransaction();
            transaction.remove(mAlbumFragment.getFragment());
            transaction.commitAllowingStateLoss();
        }
        if (mAlbumFragment != null) {
            mAlbumFragment.setFragmentEventListener(null);
            mAlbumFragment.setOnPageSelectListener(null);
            if (mAlbumSelectListener != null && mAlbumFragment.getSelectController() != null) {
                mAlbumFragment.getSelectController().unRegisterSelectListener(mAlbumSelectListener);
            }
        }
        MediaTrackAssetManager.getInstance().clear();
        mAlbumFragment = null;
        mMediasHandler.onPause();
    }

    /**
     * Requests a new layout of the bottom sheet whenever a page is selected, so the sheet measures
     * the newly shown page.
     */
    class AlbumOnPageChangeListener implements ViewPager.OnPageChangeListener {

        public View mBottomView;

        public AlbumOnPageChangeListener(View bottomView) {
            mBottomView = bottomView;
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            mBottomView.requestLayout();
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    }


}
