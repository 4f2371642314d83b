package com.velbeno.gifshow.record.album;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Pair;
import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.kuaishou.android.model.music.Music;
import com.kuaishou.android.model.music.MusicType;
import com.kuaishou.client.log.event.packages.nano.ClientEvent;
import com.kuaishou.edit.draft.Workspace;
import com.kwai.video.editorsdk2.model.nano.EditorSdk2;
import com.velbeno.gifshow.activity.GifshowActivity;
import com.velbeno.gifshow.activity.preview.ReviewWorkspaceHelper;
import com.velbeno.gifshow.activity.share.PublishPlugin;
import com.velbeno.gifshow.activity.share.model.SharePageParam;
import com.velbeno.gifshow.adapter.BitmapFilterRendererManager;
import com.velbeno.gifshow.melrivan.model.VideoContext;
import com.velbeno.gifshow.dialog.PostDialogPlugin;
import com.velbeno.gifshow.edit.draft.DraftUtils;
import com.velbeno.gifshow.edit.draft.model.DraftFileManager;
import com.velbeno.gifshow.edit.draft.model.workspace.WorkspaceDraft;
import com.velbeno.gifshow.edit.previewer.loader.WorkspaceLoader;
import com.velbeno.gifshow.edit.previewer.utils.PostEditorSdkUtil;
import com.velbeno.gifshow.encode.EncodingUtils;
import com.velbeno.gifshow.fragment.ProgressFragment;
import com.velbeno.gifshow.fragment.user.LocalAlbumAdapter;
import com.velbeno.gifshow.fragment.user.LocalAlbumHolder;
import com.velbeno.gifshow.log.Logger;
import com.velbeno.gifshow.model.EditorSplashImageInfo;
import com.velbeno.gifshow.model.MagicEmoji;
import com.velbeno.gifshow.model.SharePictureProject;
import com.velbeno.gifshow.model.ShareProject;
import com.velbeno.gifshow.plugin.impl.edit.EditPageParam;
import com.velbeno.gifshow.plugin.impl.edit.EditPageParamProxy;
import com.velbeno.gifshow.plugin.impl.edit.EditPlugin;
import com.velbeno.gifshow.plugin.impl.record.SameFramePlugin;
import com.velbeno.gifshow.postwork.IPostWorkInfo;
import com.velbeno.gifshow.postwork.PostPlugin;
import com.velbeno.gifshow.postwork.PostStatus;
import com.velbeno.gifshow.postwork.PostWorkErrorTips;
import com.velbeno.gifshow.postwork.PostWorkInfo;
import com.velbeno.gifshow.postwork.PostWorkListener;
import com.velbeno.gifshow.record.album.model.LegacyProjectConverter;
import com.velbeno.gifshow.record.album.model.LocalAlbumLegacyProject;
import com.velbeno.gifshow.record.album.model.LocalAlbumProject;
import com.velbeno.gifshow.record.album.model.LocalAlbumWorkspaceProject;
import com.velbeno.gifshow.record.album.utils.LocalVideoLogger;
import com.velbeno.gifshow.util.AdvEditUtil;
import com.velbeno.gifshow.util.CommonUtil;
import com.velbeno.gifshow.util.DebugUtil;
import com.velbeno.gifshow.util.EditorTrackAssetUtil;
import com.velbeno.gifshow.util.OnceDataHub;
import com.velbeno.gifshow.util.PermissionUtils;
import com.velbeno.gifshow.util.PostExperimentUtils;
import com.velbeno.gifshow.util.RxObservableUtils;
import com.velbeno.gifshow.util.SameFrameUtils;
import com.velbeno.gifshow.util.ShareTagUtil;
import com.velbeno.gifshow.util.VideoContextReadHelper;
import com.velbeno.gifshow.v3.editor.EditorProcessorPlaceHolders;
import com.velbeno.gifshow.widget.BubbleHintNewStyleFragment;
import com.velbeno.gifshow.widget.DuplicatedClickFilter;
import com.velbeno.gifshow.widget.KwaiActionBar;
import com.velbeno.utility.IntentUtils;
import com.velbeno.utility.LocaleUSUtil;
import com.velbeno.utility.Log;
import com.velbeno.utility.SafetyUriCalls;
import com.velbeno.utility.TextUtils;
import com.velbeno.utility.Utils;
import com.velbeno.utility.ViewUtil;
import com.velbeno.utility.io.FileUtils;
import com.velbeno.utility.plugin.PluginManager;

import androidx.fragment.app.FragmentStatePagerAdapter;

import common.utility.app.context.AppContextHolder;
import app.debug.diagnosis.DiagnosisLogger;
import app.edit.session.EditSessionHolder;
import app.gson.config.GsonHolder;
import app.popup.dialog.ConfirmDialog;
import app.preferences.AppPreferences;
import app.thread.ThreadSchedulers;
import app.ui.listdialog.ListDialogBuilder;
import g.u.s.a.j.toast.ToastHelper;
import g.n.b.a.u_2;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.internal.functions.Functions;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as the click listener for the share and more buttons, as the pager's page-change
 * listener, and as a post-work listener registered in onCreate and removed in onDestroy.
 */
public class ReviewActivity extends GifshowActivity implements View.OnClickListener, ViewPager.OnPageChangeListener, PostWorkListener {
    public static final int BUBBLE_OFFSET_Y = 15;
    public static final int PRELOAD_COUNT = 16;
    public static final int PRELOAD_DISTANCE = 5;
    public static final String TAG = "ks://ReviewActivity";
    public static final String TAG_PROGRESS = "progress";
    /**
     * Requested before saving to the album, sharing through the system and splitting, because each
     * of these writes a built output file.
     */
    public static String[] PERMISSIONS_EXTERNAL_STORAGE = {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};
    public KwaiActionBar mActionBar;
    public PhotoViewerAdapter mAdapter;
    public ProgressFragment mBuildProgressFragment;
    public CompositeDisposable mDisposable;
    public TextView mFileInfoLabel;
    public String mHighQualityTagName;
    public ImageButton mMoreButton;
    public ViewPager mPager;
    /**
     * Set to true only when pauseCurrentPlayIfNeed actually pauses the player, and cleared by
     * resumeCurrentToPlay; read by others through isPauseWhenDoingWork.
     */
    public boolean mPauseWhenDoingWork;
    /**
     * Subscription of the work the progress dialog currently stands for. The dialog's cancel
     * button disposes it, each chain sets it back to null when it finishes, and onStart dismisses
     * a leftover dialog only while it is null.
     */
    public Disposable mShowProgressDialogDisposable;
    /**
     * True between onStop and onStart; while it is set, dismissProgressFragment leaves the dialog
     * and its field in place so the dismissal can happen after the activity is started again.
     */
    public boolean mStopped;
    /**
     * VideoContext per pager position, filled lazily by updateVideoContext. The entry for a
     * workspace is removed when its upload completes, and is refilled once the workspace has been
     * reloaded.
     */
    public SparseArray<VideoContext> mVideoContextCache = new SparseArray<>();
    /**
     * Handler for the action bar's right button, wired in onCreate; it edits the project on the
     * pager's current page through checkDurationAndEdit.
     */
    public DuplicatedClickFilter mEditDuplicatedFilter = new DuplicatedClickFilter() {
        @Override
        public void doClick(View view) {
            ReviewActivity reviewActivity = ReviewActivity.this;
            reviewActivity.checkDurationAndEdit(reviewActivity.mAdapter.getProject(reviewActivity.mPager.getCurrentItem()));
        }
    };
    public BitmapFilterRendererManager mBitmapFilterRendererManager = new BitmapFilterRendererManager();
    /**
     * Stays -1 until the first onPageSelected, so the first selection is not logged as a swipe.
     */
    public int mCurrentPosition = -1;
    /**
     * True while a publish request is being prepared. checkDurationAndShare ignores taps while it
     * is set, and onResume clears it because the successful share path leaves it set.
     */
    public boolean mIsHandleNextClick = false;

    /**
     * Event posted on the default EventBus by PhotoViewerAdapter.notifyItemChanged, carrying the
     * position and the project now stored there, for example after a legacy project was replaced
     * by its converted workspace.
     */
    public static class ReviewItemReplaced {
        public int mPosition;
        public LocalAlbumProject mProject;

        public ReviewItemReplaced(int position, LocalAlbumProject project) {
            this.mPosition = position;
            this.mProject = project;
        }
    }

    /**
     * RuntimeException that carries only a message.
     */
    public static class ShareException extends RuntimeException {
        public ShareException(String message) {
            super(message);
        }
    }

    /**
     * Pager adapter that keeps no list of its own: count, items, paging and workspace lookups all
     * go to mProxyAdapter, and change notifications from that adapter are turned into
     * notifyDataSetChanged on the pager.
     */
    private class PhotoViewerAdapter extends FragmentStatePagerAdapter {
        /**
         * Weak reference to the fragment the pager last made primary, so the activity can reach
         * the visible player without keeping a detached fragment alive.
         */
        public WeakReference<PhotoViewerFragment> mCachedView;
        /**
         * Forwards a whole-list change from the proxy adapter to the pager, so items added by
         * loadMore or reloadWorkspace become pages.
         */
        public final RecyclerView.AdapterDataObserver mDataSetObserver = new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                super.onChanged();
                PhotoViewerAdapter.this.notifyDataSetChanged();
            }
        };
        /**
         * LocalAlbumAdapter used only as a data source; its RecyclerView view-holder callbacks are
         * empty and create no holder.
         */
        public final LocalAlbumAdapter mProxyAdapter;

        public PhotoViewerAdapter(FragmentManager fragmentManager, LocalAlbumProject[] projects, int total) {
            super(fragmentManager);
            this.mProxyAdapter = new LocalAlbumAdapter(16, total, Arrays.asList(projects)) {
                @Override
                public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                }

                @Override
                @NonNull
                public LocalAlbumHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                    return null;
                }
            };
            // Without this registration the pager would keep its old count after the proxy adapter
            // loads or reloads projects.
            this.mProxyAdapter.registerAdapterDataObserver(this.mDataSetObserver);
        }

        /**
         * Unregisters the observer before disposing the proxy adapter, so change notifications
         * that arrive during disposal no longer reach the pager.
         */
        public void dispose() {
            RecyclerView.Adapter adapter = this.mProxyAdapter;
            if (adapter != null) {
                adapter.unregisterAdapterDataObserver(this.mDataSetObserver);
                this.mProxyAdapter.dispose();
            }
        }

        @Override
        public int getCount() {
            // Number of projects loaded so far, which can be smaller than getTotal while more
            // remain to be paged in.
            return this.mProxyAdapter.getItemCount();
        }

        public PhotoViewerFragment getCurrentView() {
            WeakReference<PhotoViewerFragment> weakReference = this.mCachedView;
            if (weakReference == null) {
                return null;
            }
            return weakReference.get();
        }

        public List<LocalAlbumProject> getData() {
            return this.mProxyAdapter.getList();
        }

        /**
         * Builds a fresh PhotoViewerFragment for a page. When the pager asks for the page five
         * before the last loaded one, more projects are requested: with 20 loaded, asking for
         * position 15 calls loadMore. The project travels as a OnceDataHub key under
         * PROJECT_WRAPPER together with its index, because the Bundle holds only the string key.
         */
        @Override
        public Fragment getItem(int position) {
            if (position == getCount() - 5) {
                this.mProxyAdapter.loadMore();
            }
            Fragment photoViewerFragment = new PhotoViewerFragment();
            Bundle bundle = new Bundle();
            LocalAlbumProject project = getProject(position);
            bundle.putString("PROJECT_WRAPPER", OnceDataHub.getInstance().putData(project));
            bundle.putInt("index", position);
            photoViewerFragment.setArguments(bundle);
            return photoViewerFragment;
        }

        /**
         * Returns null outside 0 to count-1, so callers such as checkDurationAndShare and
         * prepareOutputFile can check for a position such as -1 or one past the end.
         */
        public LocalAlbumProject getProject(int position) {
            if (position < 0 || position >= getCount()) {
                return null;
            }
            return this.mProxyAdapter.getItem(position);
        }

        /**
         * Total taken from the TOTAL extra in onCreate, used as the denominator in the title.
         */
        public int getTotal() {
            return this.mProxyAdapter.getTotal();
        }

        public int getWorkspacePosition(@NonNull String workspaceId) {
            return this.mProxyAdapter.getWorkspacePosition(workspaceId);
        }

        /**
         * Does not change the pager's own data; it only posts a ReviewItemReplaced event with the
         * project now at that position, for whoever listens on the EventBus.
         */
        public void notifyItemChanged(int position) {
            EventBus.getDefault().post(new ReviewItemReplaced(position, this.mProxyAdapter.getItem(position)));
        }

        public Observable<Boolean> reloadWorkspace(@NonNull String workspaceId) {
            return this.mProxyAdapter.reloadWorkspace(workspaceId);
        }

        public void replace(int position, LocalAlbumProject project) {
            this.mProxyAdapter.replace(position, project);
        }

        /**
         * The pager calls this repeatedly for the same page, so the work is done only when the
         * primary object changes. The previous fragment is disabled and the new one enabled, so of
         * the fragments this adapter has made primary only the latest stays enabled. mCachedView
         * is moved only when the new object is a PhotoViewerFragment.
         */
        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            super.setPrimaryItem(container, position, object);
            WeakReference<PhotoViewerFragment> weakReference = this.mCachedView;
            PhotoViewerFragment photoViewerFragment = weakReference == null ? null : weakReference.get();
            if (object != photoViewerFragment) {
                if (object instanceof PhotoViewerFragment) {
                    if (photoViewerFragment != null) {
                        photoViewerFragment.setEnabled(false);
                    }
                    PhotoViewerFragment primaryFragment = (PhotoViewerFragment) object;
                    primaryFragment.setEnabled(true);
                    this.mCachedView = new WeakReference<>(primaryFragment);
                }
            }
        }
    }

    /**
     * Publish entry for one page. The flag is set before the asynchronous duration check and
     * cleared when the check ends, with a result or an error, or straight away when the position
     * has no project. If the duration is over the limit, an alert is shown and share runs with
     * isDurationOverLimit true only after the user confirms. Otherwise share runs directly with
     * the flag false.
     */
    private void checkDurationAndShare(final int position) {
        Log.i(TAG, "checkDurationAndShare mIsHandleNextClick is " + this.mIsHandleNextClick);
        if (!this.mIsHandleNextClick) {
            this.mIsHandleNextClick = true;
            final LocalAlbumProject project = this.mAdapter.getProject(position);
            if (project == null) {
                this.mIsHandleNextClick = false;
                return;
            }
            this.mDisposable.add(LocalAlbumUtils.isDurationOverLimit(project).subscribe(new Consumer<Boolean>() {
                public void accept(Boolean overLimit) throws Exception {
                    ReviewActivity.this.mIsHandleNextClick = false;
                    if (overLimit) {
                        LocalAlbumUtils.showLongVideoEditAlert(ReviewActivity.this,
                                (dialog, view) -> ReviewActivity.this.share(position, true, true));
                        return;
                    }
                    ReviewActivity.this.share(position, true, false);
                }
            }, throwable -> {
                ReviewActivity.this.mIsHandleNextClick = false;
                DebugUtil.logError(throwable);
            }));
        }
    }

    /**
     * Checks the built file and hands it to the system share flow. The AtomicReference keeps the
     * Disposable returned by doShareFile, so disposing this chain also disposes the share work
     * started in onNext. doOnTerminate dismisses the dialog on success or error, and doFinally
     * resumes playback even when the chain is disposed.
     */
    private void checkFileAndShare(File file) {
        final AtomicReference atomicReference = new AtomicReference();
        this.mDisposable.add(LocalAlbumUtils.checkFileAndShare(file).doOnTerminate(new Action() {
            public void run() throws Exception {
                ReviewActivity.this.dismissProgressFragment();
            }
        }).doFinally(new Action() {
            public void run() throws Exception {
                ReviewActivity.this.resumeCurrentToPlay();
            }
        }).doOnDispose(new Action() {
            public void run() throws Exception {
                if (atomicReference.get() != null) {
                    ((Disposable) atomicReference.get()).dispose();
                }
            }
        }).subscribe(new Consumer<File>() {
            public void accept(File checkedFile) throws Exception {
                atomicReference.set(LocalAlbumUtils.doShareFile(checkedFile, ReviewActivity.this));
            }
        }, new Consumer<Throwable>() {
            public void accept(Throwable throwable) throws Exception {
                // A full disk gets its own tip; every other failure shows the generic share error,
                // and the stack trace is logged in both cases.
                if (PostWorkErrorTips.isDiskNoSpace(throwable)) {
                    ToastHelper.info(R.string.local_send_email_space_tip);
                } else {
                    ToastHelper.error(R.string.share_err);
                }
                Log.logCrashStackTrace(throwable);
            }
        }));
    }

    /**
     * Saves to the album only after both storage permissions are granted; a refusal shows a hint
     * explaining why storage is needed.
     */
    private void checkPermissionAndSaveAlbum() {
        PermissionUtils.requestPermissions(this, PERMISSIONS_EXTERNAL_STORAGE).subscribe(new Consumer<Boolean>() {
            public void accept(Boolean granted) throws Exception {
                if (granted) {
                    ReviewActivity.this.saveAlbum();
                } else {
                    PermissionUtils.showGrantPermissionHint(ReviewActivity.this, CommonUtil.string(R.string.storage_permission_download_hint));
                }
            }
        }, Functions.emptyConsumer());
    }

    /**
     * A refused permission ends the request silently, and errors from the permission stream are
     * dropped by the empty consumer.
     */
    private void checkSharePermission() {
        PermissionUtils.requestPermissions(this, PERMISSIONS_EXTERNAL_STORAGE).subscribe(new Consumer<Boolean>() {
            public void accept(Boolean granted) throws Exception {
                if (granted) {
                    ReviewActivity.this.shareBySystem();
                }
            }
        }, Functions.emptyConsumer());
    }

    /**
     * Same permission gate as the system share, followed by split when it is granted.
     */
    private void checkSplitPermission() {
        PermissionUtils.requestPermissions(this, PERMISSIONS_EXTERNAL_STORAGE).subscribe(new Consumer<Boolean>() {
            public void accept(Boolean granted) throws Exception {
                if (granted) {
                    ReviewActivity.this.split();
                }
            }
        }, Functions.emptyConsumer());
    }

    /**
     * Converts a legacy project's ShareProject into a WorkspaceDraft and delivers it on the main
     * thread. Before the subscriber sees the draft, doOnNext puts the converted project into the
     * adapter at the same position, caches its VideoContext and posts the replacement event.
     * Because of that order, a retry of share or edit at that position finds a
     * LocalAlbumWorkspaceProject.
     */
    private Observable<WorkspaceDraft> convertLegacyProject(final int position, LocalAlbumLegacyProject legacyProject) {
        return LegacyProjectConverter.convert(legacyProject.getShareProject()).observeOn(AndroidSchedulers.mainThread()).doOnNext(new Consumer<WorkspaceDraft>() {
            public void accept(WorkspaceDraft workspaceDraft) throws Exception {
                ReviewActivity.this.mAdapter.replace(position, new LocalAlbumWorkspaceProject(workspaceDraft));
                ReviewActivity.this.updateVideoContext(position, workspaceDraft.getVideoContext());
                ReviewActivity.this.mAdapter.notifyItemChanged(position);
            }
        });
    }

    /**
     * Dismisses only while the activity is started. When stopped, the field is kept so that
     * onStart can dismiss the dialog later if no tracked work remains.
     */
    private void dismissProgressFragment() {
        ProgressFragment progressFragment = this.mBuildProgressFragment;
        if (progressFragment != null && !this.mStopped) {
            progressFragment.dismiss();
            this.mBuildProgressFragment = null;
        }
    }

    /**
     * Resets the tag before computing it, so a tag from an earlier publish is not carried into
     * this one. The tag is read from the editor project except for PHOTO_MOVIE, KUAISHAN and
     * KTV_SONG drafts, and with a null draft or project it stays null. In share this runs on the
     * computation scheduler, before fillShareIntent.
     */
    private void fillHighQualityTag(WorkspaceDraft workspaceDraft, EditorSdk2.VideoEditorProject videoEditorProject) {
        this.mHighQualityTagName = null;
        if (!(workspaceDraft == null || videoEditorProject == null)) {
            if (!(workspaceDraft.getType() == Workspace.Type.PHOTO_MOVIE || workspaceDraft.getType() == Workspace.Type.KUAISHAN || workspaceDraft.getType() == Workspace.Type.KTV_SONG)) {
                this.mHighQualityTagName = EditorTrackAssetUtil.getHighQualityTag(videoEditorProject);
            }
            Log.i(TAG, "fillHighQualityTag: " + this.mHighQualityTagName);
        }
    }

    /**
     * Copies only keys that are present and not JSON null, so {"name":"x"} yields a Music with
     * only mName set. "type" is read as an int and mapped through MusicType.valueOf, and
     * "channelID" goes into mCategoryId. A JSONException is logged and the partly filled Music is
     * returned instead of an exception.
     */
    public static Music getMusicFromMeta(JSONObject object) {
        Music music = new Music();
        try {
            if (!object.isNull("id")) {
                music.mId = object.getString("id");
            }
            if (!object.isNull("name")) {
                music.mName = object.getString("name");
            }
            if (!object.isNull("url")) {
                music.mUrl = object.getString("url");
            }
            if (!object.isNull("artist")) {
                music.mArtist = object.getString("artist");
            }
            if (!object.isNull("type")) {
                music.mType = MusicType.valueOf(object.getInt("type"));
            }
            if (!object.isNull("usedStart")) {
                music.mUsedStart = object.getLong("usedStart");
            }
            if (!object.isNull("usedDuration")) {
                music.mUsedDuration = object.getLong("usedDuration");
            }
            if (!object.isNull("channelID")) {
                music.mCategoryId = object.getInt("channelID");
            }
            return music;
        } catch (JSONException e) {
            e.printStackTrace();
            DiagnosisLogger.onErrorEvent("ReviewActivity", e, "error!");
            return music;
        }
    }

    /**
     * Looks in the per-position cache first and otherwise loads and caches through
     * updateVideoContext, which may still return null.
     */
    private VideoContext getVideoContext(int position) {
        VideoContext videoContext = this.mVideoContextCache.get(position);
        return videoContext == null ? updateVideoContext(position, null) : videoContext;
    }

    /**
     * Same-frame is offered only for VIDEO, KUAISHAN and ALBUM_MOVIE projects, on a supported
     * device with the feature enabled. The project must also have a VideoContext whose photo value
     * is not positive. The available depth then decides: empty means allowed, "3" means allowed,
     * "0" or "-1" means refused, and a value that is not a number, such as "x", is treated as
     * allowed after its stack trace is printed.
     */
    private boolean isSameFrameEnabled(int position) {
        LocalAlbumProject project = this.mAdapter.getProject(position);
        if ((project.getType() == Workspace.Type.VIDEO || project.getType() == Workspace.Type.KUAISHAN || project.getType() == Workspace.Type.ALBUM_MOVIE) && SameFrameUtils.isDeviceSupport() && SameFrameUtils.isEnableSameFrame()) {
            VideoContext videoContext = getVideoContext(position);
            if (videoContext == null || videoContext.getPhotoValue() > 0) {
                return false;
            }
            if (TextUtils.isEmpty(videoContext.getSameFrameAvailableDepth())) {
                return true;
            }
            try {
                if (Integer.parseInt(videoContext.getSameFrameAvailableDepth()) <= 0) {
                    return false;
                }
                return true;
            } catch (NumberFormatException e) {
                e.printStackTrace();
                return true;
            }
        } else {
            return false;
        }
    }

    /**
     * Starts the same-frame flow with the VideoContext of position. The output file comes from
     * prepareOutputFile, which uses the pager's current item; the only caller passes that same
     * item. The callback gets a builder, shows a cancelable progress dialog and, when the built
     * file arrives, sets it on the builder and starts the SameFramePlugin activity.
     */
    private void launchSameFrameActivity(int position) {
        final VideoContext videoContext = getVideoContext(position);
        if (videoContext != null) {
            LocalAlbumUtils.launchSameFrameActivity(builder -> {
                Observable<Pair<File, Float>> outputFile = ReviewActivity.this.prepareOutputFile();
                if (outputFile != null) {
                    ReviewActivity.this.showProgressFragment(CommonUtil.string(R.string.local_operation_progress), "progress");
                    ReviewActivity.this.mShowProgressDialogDisposable = outputFile.subscribe(new Consumer<Pair<File, Float>>() {
                        public void accept(Pair<File, Float> pair) throws Exception {
                            // A pair without a file is a progress report, and its fraction is
                            // scaled to 0..100 for the dialog: 0.42 becomes 42.
                            if (pair.first == null) {
                                ReviewActivity.this.setBuildProgress((int) (pair.second * 100.0f));
                                return;
                            }
                            ReviewActivity.this.dismissProgressFragment();
                            ReviewActivity.this.mShowProgressDialogDisposable = null;
                            builder.file(pair.first);
                            ReviewActivity.this.startActivity(PluginManager.get(SameFramePlugin.class).buildSameFrameActivity(ReviewActivity.this, builder.build()));
                        }
                    }, new Consumer<Throwable>() {
                        public void accept(Throwable throwable) throws Exception {
                            Log.i(TAG, "same fame error : " + throwable.getMessage());
                            ReviewActivity.this.dismissProgressFragment();
                            ReviewActivity.this.mShowProgressDialogDisposable = null;
                            // Disk-full errors get the storage tip; any other failure shows a
                            // generic operation-failed toast.
                            if (PostWorkErrorTips.isDiskNoSpace(throwable)) {
                                ToastHelper.info(CommonUtil.string(R.string.save_feed_space_tip));
                            } else {
                                ToastHelper.info(R.string.operation_failed);
                            }
                        }
                    });
                }
            }, videoContext);
        }
    }

    /**
     * Only AI_CUT projects pause playback while a file is being built.
     */
    private boolean needPauseForDownloading(int position) {
        Log.d(TAG, "needPauseForDownloading: position=" + position);
        return this.mAdapter.getProject(position).getType() == Workspace.Type.AI_CUT;
    }

    /**
     * Shows the same-frame bubble above the more button only once: the preference is set right
     * after the first display, so later page changes skip it.
     */
    private void notifySameFrameTips(int position) {
        if (!AppPreferences.getSameFrameBubbleGuideForLocalAlbum() && isSameFrameEnabled(position)) {
            BubbleHintNewStyleFragment.showAbove(this.mMoreButton, getString(R.string.same_frame_with_yourself), true, 0, ViewUtil.dip2px(AppContextHolder.get().getAppContext(), 15.0f), "sameFrameWithYourself", BubbleHintNewStyleFragment.BackgroundColorType.BLACK, 0);
            AppPreferences.setSameFrameBubbleGuideForLocalAlbum(true);
        }
    }

    /**
     * Uses mCurrentPosition, so it applies to the page last reported by onPageSelected. The flag
     * is set only when a player view exists to pause.
     */
    private void pauseCurrentPlayIfNeed() {
        if (needPauseForDownloading(this.mCurrentPosition)) {
            Log.d(TAG, "pauseCurrentPlayIfNeed: need pause play");
            PhotoViewerFragment currentView = this.mAdapter.getCurrentView();
            if (currentView != null && currentView.getVideoSDKPlayerView() != null) {
                Log.d(TAG, "pauseCurrentPlayIfNeed: pause");
                currentView.getVideoSDKPlayerView().pause();
                this.mPauseWhenDoingWork = true;
            }
        }
    }

    /**
     * Returns null when there is nothing to build: no project, a legacy project without an
     * existing playable file, or an unknown project type. Callers then do nothing. Otherwise the
     * Observable emits pairs in which first is null for progress reports and holds the output file
     * once it is ready, while second is the progress fraction. For a workspace project the current
     * fragment's loader result is reused when a fragment is showing, and a new task session id is
     * generated for the build.
     */
    private Observable<Pair<File, Float>> prepareOutputFile() {
        int currentItem = this.mPager.getCurrentItem();
        LocalAlbumProject project = this.mAdapter.getProject(currentItem);
        WorkspaceLoader.Result result = null;
        if (project == null) {
            return null;
        }
        if (project instanceof LocalAlbumLegacyProject) {
            ShareProject shareProject = ((LocalAlbumLegacyProject) project).getShareProject();
            if (shareProject == null || TextUtils.isEmpty(shareProject.getPlayablePath()) || !new File(shareProject.getPlayablePath()).exists()) {
                Log.i(TAG, "Playable file of legacy project not found.");
                return null;
            }
            return EncodingUtils.prepareOutputFile(shareProject.getPlayablePath());
        } else if (!(project instanceof LocalAlbumWorkspaceProject)) {
            Log.i(TAG, "Unknown LocalAlbumProject type.");
            return null;
        } else {
            DiagnosisLogger.onEvent("Build video.");
            WorkspaceDraft draft = ((LocalAlbumWorkspaceProject) project).getDraft();
            PhotoViewerFragment currentView = this.mAdapter.getCurrentView();
            if (currentView != null) {
                result = currentView.getLoaderResult(false);
            }
            return EncodingUtils.prepareOutputFileFromDraft(draft, result, Logger.generateTaskSessionId());
        }
    }

    /**
     * Plays the current page's player whatever paused it, and clears mPauseWhenDoingWork only when
     * a player view was there to resume.
     */
    private void resumeCurrentToPlay() {
        PhotoViewerFragment currentView = this.mAdapter.getCurrentView();
        if (currentView != null && currentView.getVideoSDKPlayerView() != null) {
            Log.d(TAG, "resumeCurrentToPlay: play");
            currentView.getVideoSDKPlayerView().play();
            this.mPauseWhenDoingWork = false;
        }
    }

    /**
     * Builds the output file under a cancelable, determinate dialog and then copies it into the
     * system album. The copy runs in a nested subscription that is not stored in
     * mShowProgressDialogDisposable, so the dialog's cancel button stops only the build. The
     * result is logged as status 7 on success and 8 on a failed copy, and 9 is logged when the
     * build chain is disposed.
     */
    private void saveAlbum() {
        LocalVideoLogger.onDownLoadClick();
        Observable<Pair<File, Float>> outputFile = prepareOutputFile();
        if (outputFile != null) {
            pauseCurrentPlayIfNeed();
            showProgressFragment(String.format(Locale.US, "%s ", CommonUtil.string(R.string.feed_resource_downloading)), "progress");
            this.mShowProgressDialogDisposable = outputFile.doOnDispose(new Action() {
                public void run() throws Exception {
                    LocalVideoLogger.logAlbumSaved(9);
                }
            }).doFinally(new Action() {
                public void run() throws Exception {
                    ReviewActivity.this.resumeCurrentToPlay();
                }
            }).subscribe(new Consumer<Pair<File, Float>>() {
                public void accept(Pair<File, Float> pair) throws Exception {
                    Log.i(ReviewActivity.TAG, "save album progress: " + pair.second);
                    // Every emission updates the dialog, including the final one that carries the
                    // file.
                    ReviewActivity.this.setBuildProgress((int) (pair.second * 100.0f));
                    File file = pair.first;
                    if (file != null) {
                        EncodingUtils.saveFileToAlbum(file).doFinally(new Action() {
                            public void run() throws Exception {
                                ReviewActivity.this.resumeCurrentToPlay();
                            }
                        }).subscribe(new Consumer<File>() {
                            public void accept(File savedFile) throws Exception {
                                ReviewActivity.this.setBuildProgress(100);
                                ReviewActivity.this.dismissProgressFragment();
                                ReviewActivity.this.mShowProgressDialogDisposable = null;
                                ToastHelper.info(CommonUtil.string(R.string.download_photo_success));
                                LocalVideoLogger.logAlbumSaved(7);
                            }
                        }, new Consumer<Throwable>() {
                            public void accept(Throwable throwable) throws Exception {
                                Log.e(ReviewActivity.TAG, "save album error: " + throwable.getMessage());
                                ReviewActivity.this.dismissProgressFragment();
                                ReviewActivity.this.mShowProgressDialogDisposable = null;
                                if (PostWorkErrorTips.isDiskNoSpace(throwable)) {
                                    ToastHelper.info(CommonUtil.string(R.string.save_feed_space_tip));
                                } else {
                                    ToastHelper.info(CommonUtil.string(R.string.fail_download));
                                }
                                LocalVideoLogger.logAlbumSaved(8);
                            }
                        });
                    }
                }
            }, new Consumer<Throwable>() {
                // Failure while building, as opposed to while copying: it shows the same toasts
                // but logs no album status.
                public void accept(Throwable throwable) throws Exception {
                    Log.i(ReviewActivity.TAG, "prepare output file error : " + throwable.getMessage());
                    if (PostWorkErrorTips.isDiskNoSpace(throwable)) {
                        ToastHelper.info(CommonUtil.string(R.string.save_feed_space_tip));
                    } else {
                        ToastHelper.info(CommonUtil.string(R.string.fail_download));
                    }
                    ReviewActivity.this.dismissProgressFragment();
                    ReviewActivity.this.mShowProgressDialogDisposable = null;
                }
            });
        }
    }

    /**
     * Posted to the UI thread because build emissions may arrive on worker schedulers. The dialog
     * is checked when the Runnable runs, because it may have been dismissed in between. The
     * maximum is fixed at 100.
     */
    private void setBuildProgress(final int progress) {
        Utils.runOnUiThread(new Runnable() {
            public void run() {
                if (ReviewActivity.this.mBuildProgressFragment != null) {
                    ReviewActivity.this.mBuildProgressFragment.setProgress(progress, 100, true);
                }
            }
        });
    }

    /**
     * Used as the map step at the end of the share chain; it marks the share page parameters with
     * editing action 2 and returns the same builder.
     */
    public static SharePageParam.Builder applyEditingAction(SharePageParam.Builder builder) {
        builder.setEditingAction(2);
        return builder;
    }

    /**
     * Opens the publish page for a project. A legacy project is converted first, and share is then
     * called again with convertIfLegacy false, so a project that is still legacy on the second
     * pass is reported instead of converted again. On that second pass the current page's loader
     * result is not reused either. A workspace project goes through an optional over-limit
     * conversion, startEdit, the high-quality tag and fillShareIntent before the share activity is
     * started.
     */
    private void share(final int position, final boolean convertIfLegacy, final boolean isDurationOverLimit) {
        final EditorSdk2.VideoEditorProject videoEditorProject;
        Log.i(TAG, "share position: " + position + " convertIfLegacy: " + convertIfLegacy + " isDurationOverLimit:" + isDurationOverLimit);
        this.mIsHandleNextClick = true;
        final LocalAlbumProject project = this.mAdapter.getProject(position);
        if (project != null) {
            final long currentTimeMillis = System.currentTimeMillis();
            Log.d("EditCost", "点击发布，开始转菊花");
            // On the recursive call after a legacy conversion the dialog is already up, so a
            // second one is not stacked.
            if (this.mBuildProgressFragment == null) {
                showProgressFragment((String) null, 0, "progress", false);
            }
            // Shared by the conversion and publish chains: it dismisses the dialog, clears the
            // preloaded share view, shows an open-failed toast and lets the user tap publish
            // again.
            final Consumer<Throwable> errorConsumer = new Consumer<Throwable>() {
                public void accept(Throwable throwable) throws Exception {
                    throwable.printStackTrace();
                    ReviewActivity.this.dismissProgressFragment();
                    PluginManager.get(PublishPlugin.class).clearPreloadView();
                    ToastHelper.error(R.string.fail_to_open_photo);
                    DiagnosisLogger.onErrorEvent("ReviewShare", throwable);
                    ReviewActivity.this.mIsHandleNextClick = false;
                }
            };
            if (project instanceof LocalAlbumLegacyProject) {
                if (!convertIfLegacy) {
                    DiagnosisLogger.onErrorEvent("ReviewShare", (Throwable) null, "Legacy project should already be converted");
                    dismissProgressFragment();
                    return;
                }
                this.mDisposable.add(convertLegacyProject(position, (LocalAlbumLegacyProject) project).subscribe(new Consumer<WorkspaceDraft>() {
                    public void accept(WorkspaceDraft workspaceDraft) throws Exception {
                        Log.i(ReviewActivity.TAG, "老数据转换完成，重新开始发布逻辑");
                        ReviewActivity.this.share(position, false, isDurationOverLimit);
                    }
                }, errorConsumer));
                return;
            }
            final LocalAlbumWorkspaceProject workspaceProject = (LocalAlbumWorkspaceProject) project;
            final WorkspaceDraft draft = workspaceProject.getDraft();
            // A workspace that is reloading or already has post work queued cannot be published
            // again; the flag is cleared so a later tap can retry.
            if (workspaceProject.isReloading() || LocalAlbumUtils.getPostWorkManager().getPostWorkInfoByWorkspaceId(draft.getIdentifier()) != null) {
                dismissProgressFragment();
                ToastHelper.info(R.string.cant_edit_during_posting);
                this.mIsHandleNextClick = false;
                return;
            }
            final SharePageParam.Builder builder = SharePageParam.newBuilder(this).setIsLongPocOrAtlas(project.getType() == Workspace.Type.ATLAS || project.getType() == Workspace.Type.LONG_PICTURE).setPostSessionEntry(true).setFromPage("review")
                    .setStartActivityTime(System.currentTimeMillis())
                    .setIntentData(SafetyUriCalls.parseUriFromString("ks://share/old"));
            final PhotoViewerFragment currentView = this.mAdapter.getCurrentView();
            // The loader result of the visible page is reused only on a first call for a
            // non-legacy project; it supplies the editor project for the tag and share intent and,
            // when present, the KuaiShan MV parameters.
            WorkspaceLoader.Result loaderResult = (!convertIfLegacy || currentView == null) ? null : currentView.getLoaderResult(false);
            if (loaderResult != null) {
                videoEditorProject = loaderResult.mProject;
            } else {
                videoEditorProject = null;
            }
            if (!(loaderResult == null || loaderResult.mKuaiShanMvParam == null)) {
                builder.setKuaishanMVParam(GsonHolder.GSON.toJson(loaderResult.mKuaiShanMvParam));
            }
            // Runs after the share parameters are complete. It preloads the share activity and
            // installs a new current EditSessionHolder for the draft. When a page is showing, it
            // hands that page's session and player to the previewer, without a loader result when
            // the duration is over the limit. It then adds the high-quality tag, logs the publish
            // click and starts the share page with request code 258.
            Consumer<SharePageParam.Builder> shareBuilderConsumer = new Consumer<SharePageParam.Builder>() {
                public void accept(SharePageParam.Builder shareBuilder) throws Exception {
                    Log.d("EditCost", "开始进入发布页，转菊花结束，菊花总计耗时 " + (System.currentTimeMillis() - currentTimeMillis));
                    PluginManager.get(PublishPlugin.class).preloadShareActivity(ReviewActivity.this, builder.build());
                    u_2.a(!EditSessionHolder.hasCurrent());
                    EditSessionHolder editSessionHolder = new EditSessionHolder();
                    editSessionHolder.setDraft(draft);
                    editSessionHolder.makeCurrent();
                    if (currentView != null) {
                        EditSessionHolder.getCurrent().getPreviewer().init(currentView.getSession(), currentView.sharePlayer(), isDurationOverLimit ? null : currentView.getLoaderResult(false), PostEditorSdkUtil.getSpecificPreviewLimitation(draft.getType())).subscribe(Functions.emptyConsumer(), new Consumer<Throwable>() {
                            public void accept(Throwable throwable) throws Exception {
                                DebugUtil.logError(throwable);
                            }
                        });
                    }
                    if (!TextUtils.isEmpty(ReviewActivity.this.mHighQualityTagName)) {
                        shareBuilder.setTagText(ShareTagUtil.joinShareTag("", ReviewActivity.this.mHighQualityTagName));
                    }
                    ClientEvent.UrlPackage urlPackage = ReviewActivity.this.getKwaiPageLogger().buildUrlPackageWithParams();
                    urlPackage.params = "task_id=" + LocalAlbumUtils.getProjectTaskId(project);
                    LocalVideoLogger.logLocalCollectionClick("click_publish", 30092, urlPackage);
                    ReviewActivity.this.dismissProgressFragment();
                    Intent shareIntent = PluginManager.get(PublishPlugin.class).buildShareIntent(shareBuilder.build(), false);
                    if (shareIntent != null) {
                        ReviewActivity.this.startActivityForResult(shareIntent, 258);
                        ReviewActivity.this.overridePendingTransition(R.anim.slide_in_from_bottom, R.anim.scale_down);
                    }
                }
            };
            // Over-limit drafts go through LocalAlbumUtils.convertLegacyDraft first; others are
            // passed on unchanged. startEdit then prepares the draft, the tag is filled on the
            // computation scheduler, and the share intent is filled and finished on the default
            // scheduler.
            Observable<WorkspaceDraft> draftObservable = isDurationOverLimit ? LocalAlbumUtils.convertLegacyDraft(draft) : Observable.just(draft);
            this.mDisposable.add(draftObservable.flatMap(new Function<WorkspaceDraft, Observable<WorkspaceDraft>>() {
                public Observable<WorkspaceDraft> apply(WorkspaceDraft workspaceDraft) throws Exception {
                    return ReviewActivity.this.startEdit(workspaceDraft);
                }
            }).observeOn(ThreadSchedulers.computationScheduler).doOnNext(new Consumer<WorkspaceDraft>() {
                public void accept(WorkspaceDraft workspaceDraft) throws Exception {
                    ReviewActivity.this.fillHighQualityTag(workspaceDraft, videoEditorProject);
                }
            }).observeOn(ThreadSchedulers.defaultScheduler).flatMap(new Function<WorkspaceDraft, Observable<SharePageParam.Builder>>() {
                public Observable<SharePageParam.Builder> apply(WorkspaceDraft workspaceDraft) throws Exception {
                    return ReviewWorkspaceHelper.fillShareIntent(ReviewActivity.this, workspaceDraft, builder, videoEditorProject, null);
                }
            }).observeOn(ThreadSchedulers.defaultScheduler).map(ReviewActivity::applyEditingAction).subscribe(shareBuilderConsumer, errorConsumer));
        }
    }

    /**
     * Builds the options for the current page from its state: save to album when the experiment
     * enables it, same-frame when the project is a video that passes isSameFrameEnabled, then more
     * share options, then split for videos and remove for every project. Item ids are string
     * resources, and the click listener compares `which` against them.
     */
    private void showMoreOptions() {
        LocalVideoLogger.logClickEvent(getPage(), 837);
        final int currentItem = this.mPager.getCurrentItem();
        final LocalAlbumProject project = this.mAdapter.getProject(currentItem);
        if (project != null) {
            List<ListDialogBuilder.Item> items = new ArrayList<>();
            if (PostExperimentUtils.showDownLoadEntranceLocalAlbum()) {
                items.add(new ListDialogBuilder.Item(R.string.local_save_to_album));
            }
            if (project.isVideo() && isSameFrameEnabled(currentItem)) {
                items.add(new ListDialogBuilder.Item(R.string.share_sameframe));
            }
            items.add(new ListDialogBuilder.Item(R.string.more_share_options));
            if (project.isVideo()) {
                items.add(new ListDialogBuilder.Item(R.string.split));
                items.add(new ListDialogBuilder.Item(R.string.remove_post, -1, R.color.list_item_red));
            } else if (!(project instanceof LocalAlbumLegacyProject) || !(((LocalAlbumLegacyProject) project).getShareProject() instanceof SharePictureProject)) {
                items.add(new ListDialogBuilder.Item(R.string.remove_post, -1, R.color.list_item_red));
            } else {
                items.add(new ListDialogBuilder.Item(R.string.remove_post, -1, R.color.list_item_red));
            }
            ListDialogBuilder listDialogBuilder = new ListDialogBuilder(this);
            listDialogBuilder.addItems(items.toArray(new ListDialogBuilder.Item[items.size()]));
            // Each choice is logged first. Then, for a workspace project, any action other than
            // cancel is refused while the workspace is reloading or has post work queued. Save,
            // system share and split go through the storage permission check, while same-frame and
            // remove start directly.
            listDialogBuilder.setItemClickListener((dialog, which) -> {
                if (which == R.string.share_sameframe) {
                    LocalVideoLogger.logClickEvent(ReviewActivity.this.getPage(), 1158);
                } else if (which == R.string.more_share_options) {
                    LocalVideoLogger.logClickEvent(ReviewActivity.this.getPage(), 33);
                } else if (which == R.string.split) {
                    LocalVideoLogger.logClickEvent(ReviewActivity.this.getPage(), 857);
                } else if (which == R.string.remove_post) {
                    LocalVideoLogger.logClickEvent(ReviewActivity.this.getPage(), 1226);
                } else if (which == R.string.cancel) {
                    LocalVideoLogger.logClickEvent(ReviewActivity.this.getPage(), 881);
                }
                if (which != R.string.cancel && (project instanceof LocalAlbumWorkspaceProject)) {
                    LocalAlbumWorkspaceProject workspaceProject = (LocalAlbumWorkspaceProject) project;
                    WorkspaceDraft draft = workspaceProject.getDraft();
                    if (workspaceProject.isReloading() || LocalAlbumUtils.getPostWorkManager().getPostWorkInfoByWorkspaceId(draft.getIdentifier()) != null) {
                        ToastHelper.info(R.string.cant_edit_during_posting);
                        return;
                    }
                }
                if (which == R.string.share_sameframe) {
                    ReviewActivity.this.launchSameFrameActivity(currentItem);
                } else if (which == R.string.more_share_options) {
                    ReviewActivity.this.checkSharePermission();
                } else if (which == R.string.split) {
                    ReviewActivity.this.checkSplitPermission();
                } else if (which == R.string.remove_post) {
                    ReviewActivity.this.gotoDelete();
                } else if (which == R.string.local_save_to_album) {
                    ReviewActivity.this.checkPermissionAndSaveAlbum();
                }
            });
            listDialogBuilder.show();
        }
    }

    /**
     * Dialog used by every long action. With max above 0 the bar starts at 0 of max, and with 0 it
     * is indeterminate. Back-press cancelling is off in every case, so it closes only from code or
     * through its Cancel button. The button, added only when cancelable, dismisses the dialog and
     * disposes mShowProgressDialogDisposable, which stops the work it stands for.
     */
    private void showProgressFragment(String title, int max, String tag, boolean cancelable) {
        this.mBuildProgressFragment = new ProgressFragment();
        if (max > 0) {
            this.mBuildProgressFragment.setProgress(0, max, true);
        } else {
            this.mBuildProgressFragment.setProgress(0, 0, false);
        }
        this.mBuildProgressFragment.setTitle(title);
        this.mBuildProgressFragment.setCancelable(false);
        if (cancelable) {
            this.mBuildProgressFragment.setButton(R.string.cancel);
            this.mBuildProgressFragment.setButtonClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    ReviewActivity.this.dismissProgressFragment();
                    ToastHelper.info(R.string.cancelled);
                    if (ReviewActivity.this.mShowProgressDialogDisposable != null) {
                        ReviewActivity.this.mShowProgressDialogDisposable.dispose();
                        ReviewActivity.this.mShowProgressDialogDisposable = null;
                    }
                }
            });
        }
        this.mBuildProgressFragment.show(getSupportFragmentManager(), tag);
    }

    /**
     * Hands the draft to DraftFileManager.startEdit and, back on the default scheduler, passes
     * each emitted draft through DraftUtils.addNewTaskId; edit reads the task id from the draft
     * this emits.
     */
    private Observable<WorkspaceDraft> startEdit(WorkspaceDraft workspaceDraft) {
        return DraftFileManager.getInstance().startEdit(workspaceDraft).observeOn(ThreadSchedulers.defaultScheduler).doOnNext(DraftUtils::addNewTaskId);
    }

    /**
     * Sets the back and edit icons together with the title, because the right icon is the edit
     * entry that mEditDuplicatedFilter handles.
     */
    private void updateTitle(String title) {
        this.mActionBar.setLeftResource(R.drawable.nav_back_icon_draft);
        this.mActionBar.setRightResource(R.drawable.nav_edit_icon_draft);
        this.mActionBar.setTitle(title);
    }

    /**
     * Shows the current project's last-modified time as yyyy-MM-dd,HH:mm and a position title
     * clamped to 1..total. With current item 2 and total 40 the title is "3/40"; a position past
     * the total shows the total itself.
     */
    private void updateUI() {
        int currentItem = this.mPager.getCurrentItem();
        String format = LocaleUSUtil.newSimpleDateFormat("yyyy-MM-dd,HH:mm").format(new Date(this.mAdapter.getProject(currentItem).getLastModified()));
        int min = Math.min(Math.max(currentItem + 1, 1), this.mAdapter.getTotal());
        this.mFileInfoLabel.setText(format);
        updateTitle(min + "/" + this.mAdapter.getTotal());
    }

    /**
     * Edit entry for the action bar. It is refused once the post-work manager reports its maximum
     * posting count, and a null project is only logged. Otherwise the duration check decides
     * between a long-video alert, whose confirmation edits with isDurationOverLimit true, and a
     * direct edit.
     */
    public void checkDurationAndEdit(final LocalAlbumProject project) {
        Log.i(TAG, "点击编辑");
        if (PluginManager.get(PostPlugin.class).getPostWorkManager().isReachMaxPostingCount()) {
            ToastHelper.info(R.string.disable_upload_again_toast);
        } else if (project == null) {
            Log.i(TAG, "edit project is null");
        } else {
            this.mDisposable.add(LocalAlbumUtils.isDurationOverLimit(project).subscribe(new Consumer<Boolean>() {
                public void accept(Boolean overLimit) throws Exception {
                    if (overLimit) {
                        Log.i(ReviewActivity.TAG, "edit project duration is over limit");
                        LocalAlbumUtils.showLongVideoEditAlert(ReviewActivity.this,
                                (dialog, view) -> ReviewActivity.this.edit(project, true));
                        return;
                    }
                    ReviewActivity.this.edit(project, false);
                }
            }, DebugUtil::logError));
        }
    }

    /**
     * Prepares a draft and opens the editor. indexOf is the project's position in the loaded list,
     * or -1 when it is not there, and it is used for the legacy replacement and the VideoContext
     * cache. A legacy project is converted and then passed to startEdit. A workspace project is
     * first checked for reloading or queued posting, and is converted when over the limit. Both
     * paths end in draftConsumer under an indeterminate dialog.
     */
    public void edit(LocalAlbumProject project, final boolean isDurationOverLimit) {
        Log.i(TAG, "edit really is over limit: " + isDurationOverLimit);
        int indexOf = this.mAdapter.getData().indexOf(project);
        final EditPageParam.Builder builder = new EditPageParam.Builder();
        builder.setSource("edit").setPostSessionEntry(true);
        final Intent buildEditIntent = PluginManager.get(EditPlugin.class).buildEditIntent(this);
        final long currentTimeMillis = System.currentTimeMillis();
        Log.d("EditCost", "开始转菊花");
        // Runs once the draft is ready. It puts the task id, a tag joined from the intent's "tag"
        // extra and the magic-emoji tag, and the enter animation into the edit intent. When a
        // player is showing, it adds a splash image from the cover, with type 2 for PHOTO_MOVIE
        // and 0 otherwise. It makes a new EditSessionHolder current and starts the editor with
        // request code 257. Once the previewer has initialised with the page's session and player,
        // the previewer loads the edit intent.
        Consumer<? super WorkspaceDraft> draftConsumer = new Consumer<WorkspaceDraft>() {
            public void accept(WorkspaceDraft workspaceDraft) throws Exception {
                ReviewActivity.this.dismissProgressFragment();
                ReviewActivity.this.mShowProgressDialogDisposable = null;
                String taskId = workspaceDraft.getTaskId();
                buildEditIntent.putExtra("photo_task_id", taskId);
                VideoContext videoContext = workspaceDraft.getVideoContext();
                PhotoViewerFragment currentView = ReviewActivity.this.mAdapter.getCurrentView();
                List<MagicEmoji.EvdeLia> magicFaces = VideoContextReadHelper.readMagicEmojiRecursive(videoContext);
                builder.setTag(ShareTagUtil.joinShareTag(IntentUtils.getStringExtra(ReviewActivity.this.getIntent(), "tag"), ShareTagUtil.getMagicTag(magicFaces))).setStartEnterAnimRes(R.anim.slide_in_from_bottom);
                buildEditIntent.putExtra("start_enter_page_animation", R.anim.slide_in_from_bottom);
                if (currentView != null && currentView.getVideoSDKPlayerView() != null) {
                    int splashType = workspaceDraft.getType() == Workspace.Type.PHOTO_MOVIE ? 2 : 0;
                    ReviewActivity reviewActivity = ReviewActivity.this;
                    builder.setSplashImageInfo(EditorSplashImageInfo.generateEditorSplashImageWithFilePath(reviewActivity, currentView.getVideoSDKPlayerView().getCoverPath(), splashType));
                }
                EditPageParamProxy.injectParam(buildEditIntent, builder.build());
                ClientEvent.UrlPackage urlPackage = ReviewActivity.this.getKwaiPageLogger().buildUrlPackageWithParams();
                urlPackage.params = "task_id=" + taskId;
                LocalVideoLogger.logLocalCollectionClick("click_edit", 1112, urlPackage);
                u_2.a(!EditSessionHolder.hasCurrent());
                EditSessionHolder editSessionHolder = new EditSessionHolder();
                editSessionHolder.setDraft(workspaceDraft);
                editSessionHolder.makeCurrent();
                Log.d("EditCost", "草稿准备就绪，关闭菊花，开始进入编辑页，菊花总计耗时 " + (System.currentTimeMillis() - currentTimeMillis));
                ReviewActivity.this.startActivityForResult(buildEditIntent, 257);
                if (currentView != null) {
                    EditSessionHolder.getCurrent().getPreviewer().init(currentView.getSession(), currentView.sharePlayer(), isDurationOverLimit ? null : currentView.getLoaderResult(true), PostEditorSdkUtil.getSpecificPreviewLimitation(workspaceDraft.getType()))
                            .subscribe(initResult -> EditSessionHolder.getCurrent().getPreviewer().load(buildEditIntent), new Consumer<Throwable>() {
                                public void accept(Throwable throwable) throws Exception {
                                    DebugUtil.logError(throwable);
                                }
                            });
                }
            }
        };
        // Logs the failure, closes the dialog and reports that the project could not be opened;
        // the activity stays on the current page.
        Consumer<? super Throwable> errorConsumer = new Consumer<Throwable>() {
            public void accept(Throwable throwable) throws Exception {
                Log.logCrashStackTrace(throwable);
                ReviewActivity.this.dismissProgressFragment();
                ReviewActivity.this.mShowProgressDialogDisposable = null;
                ToastHelper.error(R.string.fail_to_open_photo);
                DiagnosisLogger.onErrorEvent("ReviewEdit", throwable);
            }
        };
        if (project instanceof LocalAlbumLegacyProject) {
            Log.d("EditCost", "老数据，需要转换");
            this.mShowProgressDialogDisposable = convertLegacyProject(indexOf, (LocalAlbumLegacyProject) project).flatMap(new Function<WorkspaceDraft, Observable<WorkspaceDraft>>() {
                public Observable<WorkspaceDraft> apply(WorkspaceDraft workspaceDraft) throws Exception {
                    return ReviewActivity.this.startEdit(workspaceDraft);
                }
            }).subscribe(draftConsumer, errorConsumer);
        } else if (!(project instanceof LocalAlbumWorkspaceProject)) {
            DiagnosisLogger.onErrorEvent("ReviewEdit", (Throwable) null, "Unknown LocalAlbumProject type.");
            return;
        } else {
            LocalAlbumWorkspaceProject workspaceProject = (LocalAlbumWorkspaceProject) project;
            WorkspaceDraft draft = workspaceProject.getDraft();
            if (workspaceProject.isReloading() || LocalAlbumUtils.getPostWorkManager().getPostWorkInfoByWorkspaceId(draft.getIdentifier()) != null) {
                ToastHelper.info(R.string.cant_edit_during_posting);
                return;
            }
            // Caches the draft's VideoContext at its position before the draft is copied for
            // editing.
            updateVideoContext(indexOf, draft.getVideoContext());
            Log.d("EditCost", "开始编辑草稿，拷贝文件到editing目录");
            Observable<WorkspaceDraft> observable = isDurationOverLimit ? LocalAlbumUtils.convertLegacyDraft(draft) : Observable.just(draft);
            this.mShowProgressDialogDisposable = observable.flatMap(new Function<WorkspaceDraft, Observable<WorkspaceDraft>>() {
                public Observable<WorkspaceDraft> apply(WorkspaceDraft workspaceDraft) throws Exception {
                    return ReviewActivity.this.startEdit(workspaceDraft);
                }
            }).subscribe(draftConsumer, errorConsumer, new Action() {
                public void run() throws Exception {
                    Log.d("EditCost", "拷贝到editing目录完成，耗时 " + (System.currentTimeMillis() - currentTimeMillis));
                }
            });
        }
        // Shown after the chain has been subscribed, on both paths that start work; the early
        // returns above leave it unshown.
        showProgressFragment((String) null, 0, "progress", false);
    }

    /**
     * Fixed category, page and URL reported by this activity to its base class; getPage also
     * identifies the page in the click logs.
     */
    @Override
    public int getCategory() {
        return 1;
    }

    public BitmapFilterRendererManager getBitmapFilterRendererManager() {
        return this.mBitmapFilterRendererManager;
    }

    @Override
    public int getPage() {
        return 117;
    }

    @Override
    public String getUrl() {
        return "ks://review";
    }

    /**
     * Asks for confirmation and then deletes the current project. On success it finishes with
     * result code -1 and the deleted identifier under DELETED_ID, so the caller can drop that
     * item. On failure it shows a toast and stays. Nothing happens when the activity is already
     * finishing.
     */
    public void gotoDelete() {
        if (!isFinishing()) {
            int currentItem = this.mPager.getCurrentItem();
            final LocalAlbumProject project = this.mAdapter.getProject(currentItem);
            final Intent intent = new Intent();
            intent.putExtra("DELETED_ID", project.getIdentifier());
            PluginManager.get(PostDialogPlugin.class).showSimpleDialog(new ConfirmDialog.Builder(this).setTitleText(R.string.are_you_sure_to_remove).setPositiveText(R.string.ok_for_delete).setNegativeText(R.string.cancel).onPositive((dialog, view) ->
                    ReviewActivity.this.mDisposable.add(project.delete().observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Boolean>() {
                        public void accept(Boolean deleted) throws Exception {
                            ToastHelper.info(R.string.remove_finish);
                            ReviewActivity.this.setResult(-1, intent);
                            ReviewActivity.this.finish();
                        }
                    }, new Consumer<Throwable>() {
                        public void accept(Throwable throwable) throws Exception {
                            ToastHelper.error(R.string.remove_fail);
                        }
                    }))));
        }
    }

    /**
     * Lets others check whether the player was paused for file work that has not yet finished.
     */
    public boolean isPauseWhenDoingWork() {
        return this.mPauseWhenDoingWork;
    }

    /**
     * The share button is blocked when the maximum posting count is reached, and otherwise
     * publishes the current page; the more button opens the options list.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.share_button) {
            if (PluginManager.get(PostPlugin.class).getPostWorkManager().isReachMaxPostingCount()) {
                ToastHelper.info(R.string.disable_upload_again_toast);
            } else {
                checkDurationAndShare(this.mPager.getCurrentItem());
            }
        } else if (id == R.id.more_button) {
            showMoreOptions();
        }
    }

    /**
     * Sets up the pager from the intent: INDEX selects the page, and a OnceDataHub key carries the
     * loaded projects, which are removed from the hub right after reading. TOTAL defaults to the
     * number loaded. The adapter is created at once, but the pager gets it only after the editor
     * SDK has been initialised on the computation scheduler. Encoding work is suspended until
     * onDestroy.
     */
    @Override
    public void onCreate(Bundle bundle) {
        getWindow().addFlags(128);
        super.onCreate(bundle);
        this.mDisposable = new CompositeDisposable();
        setContentView(R.layout.review);
        this.mActionBar = (KwaiActionBar) findViewById(R.id.title_root);
        updateTitle(CommonUtil.string(R.string.review));
        this.mActionBar.setRightClick(new View.OnClickListener() {
            public void onClick(View view) {
                ReviewActivity.this.mEditDuplicatedFilter.onClick(view);
            }
        });
        this.mFileInfoLabel = (TextView) findViewById(R.id.file_info_label);
        try {
            this.mFileInfoLabel.setTypeface(Typeface.MONOSPACE);
            this.mFileInfoLabel.getPaint().setFakeBoldText(true);
        } catch (Exception e) {
            Log.i(TAG, "setTypeface exception : " + e.getMessage());
        }
        this.mPager = (ViewPager) findViewById(R.id.pager);
        this.mMoreButton = (ImageButton) findViewById(R.id.more_button);
        Intent intent = getIntent();
        final int index = IntentUtils.getIntExtra(intent, "INDEX", 0);
        LocalAlbumProject[] projects = OnceDataHub.getInstance().getData(IntentUtils.getStringExtra(intent, "INTENT_DATA_LOCALALBUM_PROJECT_LIST_KEY"), LocalAlbumProject[].class);
        OnceDataHub.getInstance().removeData(IntentUtils.getStringExtra(intent, "INTENT_DATA_LOCALALBUM_PROJECT_LIST_KEY"));
        // The activity closes on an unusable start: a negative index, no projects, or an index
        // past the end, as with 3 projects and INDEX 3. It also closes when the selected project's
        // directory is missing.
        if (index < 0 || projects == null || projects.length <= index) {
            ToastHelper.info(R.string.cannot_get_image);
            finish();
            return;
        }
        LocalAlbumProject selectedProject = projects[index];
        if (!selectedProject.directoryExists()) {
            ToastHelper.info(R.string.cannot_get_image);
            finish();
            return;
        }
        int total = IntentUtils.getIntExtra(intent, "TOTAL", projects.length);
        Log.d(TAG, "total " + total + ", loaded " + projects.length + ", select " + index);
        this.mAdapter = new PhotoViewerAdapter(getSupportFragmentManager(), projects, total);
        showProgressFragment((String) null, 0, "progress", false);
        this.mShowProgressDialogDisposable = Observable.fromCallable(new Callable<Boolean>() {
            public Boolean call() throws Exception {
                AdvEditUtil.initializeSDKIfNeeded();
                return true;
            }
        }).subscribeOn(ThreadSchedulers.computationScheduler).observeOn(AndroidSchedulers.mainThread()).doOnTerminate(new Action() {
            public void run() throws Exception {
                ReviewActivity.this.dismissProgressFragment();
                ReviewActivity.this.mShowProgressDialogDisposable = null;
            }
        }).subscribe(new Consumer<Boolean>() {
            // Attaches the adapter, listener and start page, keeping one page on each side.
            // setCurrentItem(0) on a new pager does not change the page, so onPageSelected is
            // called by hand for index 0 to get the first bubble check and position.
            public void accept(Boolean initialized) throws Exception {
                ReviewActivity.this.dismissProgressFragment();
                ReviewActivity.this.mShowProgressDialogDisposable = null;
                ReviewActivity.this.mPager.setAdapter(ReviewActivity.this.mAdapter);
                ReviewActivity.this.mPager.addOnPageChangeListener(ReviewActivity.this);
                ReviewActivity.this.mPager.setCurrentItem(index);
                ReviewActivity.this.mPager.setOffscreenPageLimit(1);
                if (index == 0) {
                    ReviewActivity.this.onPageSelected(0);
                }
                ReviewActivity.this.updateUI();
            }
        }, Log::logCrashStackTrace);
        LocalAlbumUtils.getPostWorkManager().addListener(this);
        PluginManager.get(PostPlugin.class).getPostWorkManager().getEncodeManager().suspendAll();
    }

    /**
     * mAdapter is null when onCreate finished early, hence the check. The disposables are cleared,
     * the post-work listener is removed and the encodes suspended in onCreate are resumed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        PhotoViewerAdapter photoViewerAdapter = this.mAdapter;
        if (photoViewerAdapter != null) {
            photoViewerAdapter.dispose();
        }
        EditorProcessorPlaceHolders.getInstance().clear();
        RxObservableUtils.dispose(this.mDisposable);
        RxObservableUtils.dispose(this.mShowProgressDialogDisposable);
        LocalAlbumUtils.getPostWorkManager().removeListener(this);
        PluginManager.get(PostPlugin.class).getPostWorkManager().getEncodeManager().resumeAll();
    }

    /**
     * Key code 82 opens the same options list as the more button, and the event still goes on to
     * the base class.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
        if (keyCode == 82) {
            showMoreOptions();
        }
        return super.onKeyDown(keyCode, keyEvent);
    }

    /**
     * The label and title are refreshed only when the scroll state reaches 0, so they change once
     * per settled swipe rather than during the drag.
     */
    @Override
    public void onPageScrollStateChanged(int state) {
        if (state == 0) {
            updateUI();
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    /**
     * The first selection only records the position. After that, a move to a higher position is
     * logged as swipe next and a move to a lower one as swipe previous, each with the task id.
     * logSwipeEvent gets the one-based position and 3 or 4 for the direction: moving from page 2
     * to 3 logs (4, 3).
     */
    @Override
    public void onPageSelected(int position) {
        notifySameFrameTips(position);
        int previousPosition = this.mCurrentPosition;
        if (previousPosition >= 0 && position != previousPosition) {
            if (position > previousPosition) {
                LocalVideoLogger.logPreviewSwipeNext("task_id=" + LocalAlbumUtils.getProjectTaskId(this.mAdapter.getProject(position)));
            } else {
                LocalVideoLogger.logPreviewSwipePrevious("task_id=" + LocalAlbumUtils.getProjectTaskId(this.mAdapter.getProject(position)));
            }
            LocalVideoLogger.logSwipeEvent(position + 1, position > this.mCurrentPosition ? 3 : 4);
        }
        this.mCurrentPosition = position;
    }

    @Override
    public void onProgressChanged(float progress, IPostWorkInfo postWorkInfo) {
    }

    @Override
    public void onRestoreInstanceState(Bundle bundle) {
        super.onRestoreInstanceState(bundle);
        Log.e(TAG, "onRestoreInstanceState");
    }

    /**
     * Clears the publish guard on return to the activity, because the successful publish path
     * leaves it set.
     */
    @Override
    public void onResume() {
        super.onResume();
        Log.i(TAG, "onResume reset mIsHandleNextClick");
        this.mIsHandleNextClick = false;
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        Log.e(TAG, "onSaveInstanceState");
    }

    /**
     * Restores the bitmap filter renderers released in onStop. A dialog whose dismissal was
     * skipped while stopped is closed now, but only when no tracked work still needs it.
     */
    @Override
    public void onStart() {
        super.onStart();
        this.mBitmapFilterRendererManager.restore();
        this.mStopped = false;
        if (this.mShowProgressDialogDisposable == null) {
            dismissProgressFragment();
        }
    }

    /**
     * Handles a completed upload that names a workspace. The cached VideoContext at that
     * workspace's position is dropped, and the adapter reloads the workspace. When the reload
     * reports success for a known position, the context is read again from the reloaded draft. An
     * unknown workspace, position -1, is still reloaded, but nothing is cached.
     */
    @Override
    public void onStatusChanged(PostStatus postStatus, IPostWorkInfo iPostWorkInfo) {
        PostWorkInfo postWorkInfo = (PostWorkInfo) iPostWorkInfo;
        if (postStatus == PostStatus.UPLOAD_COMPLETE && postWorkInfo.getUploadInfo() != null && !TextUtils.isEmpty(postWorkInfo.getUploadInfo().getWorkspaceId())) {
            final int workspacePosition = this.mAdapter.getWorkspacePosition(postWorkInfo.getUploadInfo().getWorkspaceId());
            if (workspacePosition >= 0) {
                this.mVideoContextCache.remove(workspacePosition);
            }
            this.mDisposable.add(this.mAdapter.reloadWorkspace(postWorkInfo.getUploadInfo().getWorkspaceId()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Boolean>() {
                public void accept(Boolean reloaded) throws Exception {
                    if (reloaded && workspacePosition >= 0) {
                        ReviewActivity.this.updateVideoContext(workspacePosition, null);
                    }
                }
            }, Log::logCrashStackTrace));
        }
    }

    /**
     * Releases the filter renderers and marks the activity stopped, so dismissProgressFragment
     * waits until onStart.
     */
    @Override
    public void onStop() {
        super.onStop();
        this.mBitmapFilterRendererManager.release();
        this.mStopped = true;
    }

    /**
     * Builds the current page's output file under a cancelable dialog that shows progress. It then
     * hands the file to checkFileAndShare and closes its own dialog. Playback is resumed when the
     * build chain ends, whether it completes, fails or is disposed.
     */
    public void shareBySystem() {
        Observable<Pair<File, Float>> outputFile = prepareOutputFile();
        if (outputFile != null) {
            pauseCurrentPlayIfNeed();
            showProgressFragment(CommonUtil.string(R.string.local_operation_progress), "progress");
            this.mShowProgressDialogDisposable = outputFile.doFinally(new Action() {
                public void run() throws Exception {
                    ReviewActivity.this.resumeCurrentToPlay();
                }
            }).subscribe(new Consumer<Pair<File, Float>>() {
                public void accept(Pair<File, Float> pair) throws Exception {
                    if (pair.first == null) {
                        ReviewActivity.this.setBuildProgress((int) (pair.second * 100.0f));
                        return;
                    }
                    ReviewActivity.this.checkFileAndShare(pair.first);
                    ReviewActivity.this.dismissProgressFragment();
                    ReviewActivity.this.mShowProgressDialogDisposable = null;
                }
            }, new Consumer<Throwable>() {
                public void accept(Throwable throwable) throws Exception {
                    Log.i(ReviewActivity.TAG, "share system error : " + throwable.getMessage());
                    ReviewActivity.this.dismissProgressFragment();
                    ReviewActivity.this.mShowProgressDialogDisposable = null;
                    if (PostWorkErrorTips.isDiskNoSpace(throwable)) {
                        ToastHelper.info(CommonUtil.string(R.string.save_feed_space_tip));
                    } else {
                        ToastHelper.info(R.string.operation_failed);
                    }
                }
            });
        }
    }

    /**
     * Builds the output file and splits it on the computation scheduler. Progress-only pairs pass
     * through unchanged, while the pair carrying the file is replaced by the result of
     * LocalAlbumUtils.splitFile. The dialog is cancelable but stays indeterminate, because
     * progress pairs are ignored here. A valid result file produces a confirmation naming it. A
     * failure shows a toast only for a full disk and is otherwise just logged.
     */
    public void split() {
        Log.i(TAG, "split");
        Observable<Pair<File, Float>> outputFile = prepareOutputFile();
        if (outputFile != null) {
            pauseCurrentPlayIfNeed();
            showProgressFragment(CommonUtil.string(R.string.local_operation_progress), 0, "progress", true);
            this.mShowProgressDialogDisposable = outputFile.observeOn(ThreadSchedulers.computationScheduler).flatMap(new Function<Pair<File, Float>, Observable<Pair<File, Float>>>() {
                public Observable<Pair<File, Float>> apply(Pair<File, Float> pair) throws Exception {
                    if (pair.first == null) {
                        return Observable.just(pair);
                    }
                    return LocalAlbumUtils.splitFile(pair.first, ReviewActivity.this);
                }
            }).observeOn(ThreadSchedulers.defaultScheduler).doFinally(new Action() {
                public void run() throws Exception {
                    ReviewActivity.this.resumeCurrentToPlay();
                }
            }).subscribe(new Consumer<Pair<File, Float>>() {
                public void accept(Pair<File, Float> pair) throws Exception {
                    if (pair.first != null) {
                        ReviewActivity.this.dismissProgressFragment();
                        ReviewActivity.this.mShowProgressDialogDisposable = null;
                        if (FileUtils.isValidFile(pair.first)) {
                            PluginManager.get(PostDialogPlugin.class).showSimpleDialog(new ConfirmDialog.Builder(ReviewActivity.this).setTitleText(R.string.tip).setContentText(ReviewActivity.this.getString(R.string.split_successfully, pair.first.getName())).setPositiveText(R.string.got_it));
                        }
                    }
                }
            }, new Consumer<Throwable>() {
                public void accept(Throwable throwable) throws Exception {
                    ReviewActivity.this.dismissProgressFragment();
                    ReviewActivity.this.mShowProgressDialogDisposable = null;
                    Log.e(ReviewActivity.TAG, "split throw :" + throwable.getMessage());
                    if (PostWorkErrorTips.isDiskNoSpace(throwable)) {
                        ToastHelper.info(CommonUtil.string(R.string.save_feed_space_tip));
                    }
                }
            });
        }
    }

    /**
     * With a context given, it is cached at position and returned. With null, it is read from the
     * project: from the draft for a workspace project, or from the share project's VideoContext
     * for a legacy one, with the time this takes logged. A null result is not cached, so a later
     * getVideoContext tries again.
     */
    public VideoContext updateVideoContext(int position, VideoContext videoContext) {
        if (videoContext == null) {
            LocalAlbumProject project = this.mAdapter.getProject(position);
            if (project instanceof LocalAlbumWorkspaceProject) {
                videoContext = ((LocalAlbumWorkspaceProject) project).getDraft().getVideoContext();
            } else {
                long currentTimeMillis = System.currentTimeMillis();
                videoContext = ((LocalAlbumLegacyProject) project).getShareProject().getVideoContext();
                Log.d("EditCost", "从文件加载VideoContext耗时 " + (System.currentTimeMillis() - currentTimeMillis));
            }
        }
        if (videoContext != null) {
            this.mVideoContextCache.put(position, videoContext);
        }
        return videoContext;
    }

    /**
     * Shorthand for a cancelable dialog with a determinate 0..100 bar, used by the actions that
     * report build progress.
     */
    private void showProgressFragment(String title, String tag) {
        showProgressFragment(title, 100, tag, true);
    }
}
