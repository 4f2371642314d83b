/*
 * Manages one editing session's SDK session, preview player and workspace load result. init takes
 * or later creates the session and player once the SDK is ready. load publishes a
 * WorkspaceLoader.Result through the mLoaderResult subject, and callers read it through
 * subscribeLoaderResult. Post-construct events from the WorkspaceConstructor are queued until a
 * result exists; they then re-run lyric or karaoke loaders and merge the new sub-assets into the
 * current project. load and subscribeLoaderResult need mLoaderResult, so init or unload must run
 * first; finish releases only the session and player this object created.
 */
package com.velbeno.gifshow.plugin.impl.edit;

import static com.google.common.base.Preconditions.checkArgument;
import static com.google.common.base.Preconditions.checkNotNull;

import android.content.Context;
import android.content.Intent;

import com.kuaishou.edit.draft.Workspace;
import com.kwai.video.clipkit.mv.KwaiMvParam;
import com.kwai.video.editorsdk2.EditorSdk2InternalErrorException;
import com.kwai.video.editorsdk2.EditorSdk2Utils;
import com.kwai.video.editorsdk2.PreviewPlayer;
import com.kwai.video.editorsdk2.PreviewPlayerInitParamsBuilder;
import com.kwai.video.editorsdk2.VideoEditorSession;
import com.kwai.video.editorsdk2.model.nano.EditorSdk2;
import com.velbeno.gifshow.activity.preview.PreviewEncodeUtil;
import com.velbeno.gifshow.edit.draft.model.DraftFileManager;
import com.velbeno.gifshow.edit.draft.model.workspace.WorkspaceDraft;
import com.velbeno.gifshow.edit.previewer.loader.KaraokeLoader;
import com.velbeno.gifshow.edit.previewer.loader.KaraokeLyricLoader;
import com.velbeno.gifshow.edit.previewer.loader.PreviewLoader;
import com.velbeno.gifshow.edit.previewer.loader.TextStickerLyricLoader;
import com.velbeno.gifshow.edit.previewer.loader.WorkspaceLoader;
import com.velbeno.gifshow.edit.previewer.utils.PostEditorSdkUtil;
import com.velbeno.gifshow.model.MultiplePhotosProject;
import com.velbeno.gifshow.plugin.PinsPluginHelper;
import com.velbeno.gifshow.util.AdvEditUtil;
import com.velbeno.gifshow.util.DebugUtil;
import com.velbeno.gifshow.util.NearbyCommunityUtil;
import com.velbeno.gifshow.v3.constructor.WorkspaceConstructor;
import com.velbeno.utility.IntentUtils;
import com.velbeno.utility.Log;
import com.velbeno.utility.NetworkUtils;

import androidx.annotation.NonNull;

import g.s.c.e.d.EditSessionHolder;
import g.s.c.e.d.VideoDetailViewModel;

import app.thread.ThreadSchedulers;
import common.utility.app.context.AppContextHolder;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.Observable;
import io.reactivex.Single;

import io.reactivex.internal.functions.Functions;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Holds the VideoEditorSession, PreviewPlayer and WorkspaceLoader.Result used while editing.
 **/
public class EditSessionImpl implements VideoDetailViewModel {

    public static final String TAG = "EditSession";

    /**
     * Supplies the drafts this session edits; the constructor sets it.
     */
    @NonNull
    public EditSessionHolder mPostSession;
    public VideoEditorSession mVideoEditorSession;
    /**
     * True only when initialize created the session; finish releases the session only in that
     * case, so a session passed to init is left to its caller.
     */
    public boolean mOwnSession = false;
    public PreviewPlayer mPreviewPlayer;
    /**
     * True only when initialize created the player; a player passed to init is never released
     * here.
     */
    public boolean mOwnPlayer = false;

    /**
     * Replays the latest result to late subscribers. It is null until init or unload creates it,
     * and unload replaces it with a fresh empty subject.
     */
    public BehaviorSubject<WorkspaceLoader.Result> mLoaderResult;
    public CompositeDisposable mDisposable;
    public WorkspaceConstructor mConstructor;
    public MultiplePhotosProject mPhotoProject;
    /**
     * Draft chosen by setPostingDraft; while it is null, getPostingDraft falls back to the
     * holder's first draft.
     */
    public WorkspaceDraft mPostingDraft;

    /**
     * Events that arrive before any loader result exists; the intent-driven load drains them after
     * it emits its result.
     */
    public Set<WorkspaceConstructor.PostConstructEvent> mPendingPostConstructEvents = new HashSet<>();

    /**
     * Guards both load overloads so that only the first call in each load cycle does work; unload
     * resets it.
     */
    public boolean mLoaded = false;

    /**
     * Starts with no session, player or subject; init creates them.
     */
    public EditSessionImpl(@NonNull EditSessionHolder postSession) {
        Log.i(TAG, "New EditSession");
        mDisposable = new CompositeDisposable();
        mPostSession = postSession;
    }

    /**
     * Runs after the SDK is ready and creates only the missing pieces. If creating the session
     * throws, the error is logged and the method returns before the player step. A null preview
     * limit falls back to the default from PostEditorSdkUtil.
     */
    private void initialize(EditorSdk2Utils.PreviewSizeLimitation previewLimit) {
        Log.i(TAG, "initialize");

        if (mVideoEditorSession == null) {
            Log.i(TAG, "initialize: create sdk session");
            try {
                mVideoEditorSession = new VideoEditorSession();
            } catch (EditorSdk2InternalErrorException e) {
                DebugUtil.logError(e);
                return;
            }

            Log.i(TAG, "initialize: sdk session created");

            mOwnSession = true;
        }

        if (mPreviewPlayer == null) {
            if (previewLimit == null) {
                previewLimit = PostEditorSdkUtil.getEditorSdkPreviewSizeLimitation();
            }

            // The player is created from the held session, which may be the one passed to init; in
            // that case only the player is owned.
            mPreviewPlayer = mVideoEditorSession.createPreviewPlayer(
                    new PreviewPlayerInitParamsBuilder()
                            .setPreviewSizeLimitation(previewLimit)
                            .setContext(AppContextHolder.get().getAppContext())
                            .build());
            mOwnPlayer = true;
            Log.i(TAG, "initialize: sdk player created with preview limitation " + previewLimit);
        }
    }

    @Override
    public Observable<Boolean> init(EditorSdk2Utils.PreviewSizeLimitation previewLimit) {
        // Passes no external session, player or result, so initialize creates the session and
        // player itself.
        return init(null, null, null, previewLimit);
    }

    @Override
    public Observable<Boolean> init() {
        return init(null, null, null, null);
    }

    @Override
    public Observable<Boolean> init(
            VideoEditorSession sdkSession,
            PreviewPlayer player,
            WorkspaceLoader.Result loaderResult,
            EditorSdk2Utils.PreviewSizeLimitation previewLimit) {
        // A non-null session means an earlier init already finished or was given one; true is
        // emitted at once and nothing is reset.
        if (mVideoEditorSession != null) {
            Log.i(TAG, "already initialized, do nothing.");
            return Observable.just(true);
        }

        Log.i(TAG, "init sdk session " + sdkSession + ", player " + player + ", loader result " + loaderResult
                + ", preview limitation " + previewLimit);
        mVideoEditorSession = sdkSession;
        // A player that is already held is not replaced by the argument.
        if (mPreviewPlayer == null) {
            mPreviewPlayer = player;
        }
        // A supplied result that has a project seeds the subject, so load sees a value and skips
        // its own workspace load; otherwise the subject starts empty.
        if (loaderResult != null && loaderResult.mProject != null) {
            mLoaderResult = BehaviorSubject.createDefault(loaderResult);
        } else {
            mLoaderResult = BehaviorSubject.create();
        }

        Observable<Boolean> publisher;
        // When the SDK is already loaded, initialize runs on the subscribing thread. Otherwise SDK
        // setup runs on the computation scheduler and initialize runs afterwards on the default
        // scheduler.
        if (AdvEditUtil.isSdkInitialized()) {
            publisher = Observable.just(true);
        } else {
            publisher = Observable.fromCallable(() -> {
                Log.i(TAG, "load sdk");
                AdvEditUtil.initializeSDKIfNeeded();
                return true;
            }).subscribeOn(ThreadSchedulers.computationScheduler)
                    .observeOn(ThreadSchedulers.defaultScheduler);
        }
        // Nothing is created until the caller subscribes.
        return publisher.doOnNext(ignored -> initialize(previewLimit));
    }

    @Override
    public void finish() {
        Log.i(TAG, "finish");

        unload();

        if (mPreviewPlayer != null && mOwnPlayer) {
            Log.i(TAG, "release sdk player");
            mPreviewPlayer.release();
        }
        mPreviewPlayer = null;
        mOwnPlayer = false;

        if (mVideoEditorSession != null && mOwnSession) {
            Log.i(TAG, "release sdk session");
            mVideoEditorSession.release();
        }
        mVideoEditorSession = null;
        mOwnSession = false;
    }

    public WorkspaceDraft getPostingDraft() {
        if (mPostingDraft != null) {
            return mPostingDraft;
        } else {
            // Returns null when no draft was chosen and the holder has none.
            return mPostSession.getDrafts().isEmpty() ? null : mPostSession.getDrafts().get(0);
        }
    }

    @Override
    public void setPostingDraft(@NonNull WorkspaceDraft postingDraft) {
        // Throws IllegalArgumentException for a draft that the holder's list does not contain.
        checkArgument(mPostSession.getDrafts().contains(postingDraft),
                "Posting draft " + postingDraft.getIdentifier() + " not in PostSession");
        mPostingDraft = postingDraft;
    }

    /**
     * EditSession 是否是视频的编辑，比如直接视频编辑，长视频编辑，相册电影编辑，等等
     * <p>
     * 此方法为了防止一些判断的时候写的太长，方便阅读
     *
     * @param draft 需要判断的workspace
     * @return 是否是视频的编辑
     */
    public static boolean isVideoEditor(WorkspaceDraft draft) {
        switch (draft.getType()) {
            case VIDEO:
            case KTV_MV:
            case KTV_SONG:
            case LONG_VIDEO:
            case ALBUM_MOVIE:
            case PHOTO_MOVIE:
            case KUAISHAN:
            case AI_CUT:
                return true;
            // Any other type, including the atlas and long-picture types, counts as non-video.
            default:
                return false;
        }
    }

    /**
     * Loads the video drafts named by the intent. On the first load, an empty holder gets a draft
     * built from the intent. For each video draft, a background WorkspaceLoader run starts while
     * the subject still has no value.
     */
    @Override
    public void load(Intent intent) {
        Log.i(TAG, "load from intent");
        if(mLoaded){
            Log.i(TAG, "load from intent,has loaded return");
            return;
        }
        // Set before any work, so a repeated call returns early until unload clears it.
        mLoaded = true;

        boolean firstLoad = false;
        if (mPostSession.getDrafts().isEmpty()) {
            mPostSession.addDraft(WorkspaceConstructor.create(intent));
            // Marks that the draft was just built from this intent.
            firstLoad = true;
        }

        for (WorkspaceDraft draft : mPostSession.getDrafts()) {
            if (!isVideoEditor(draft)) {
                continue;
            }
            // Computed for each draft, but it depends only on the intent's SOURCE extra.
            boolean needRestore = "camera".equals(IntentUtils.getStringExtra(intent, "SOURCE"));
            // The null check limits construction to the first eligible draft in the loop.
            if (mConstructor == null && (firstLoad || needRestore)) {
                // Starts editing files only for a draft that is not already being edited. The
                // emitted value is ignored and errors are only logged.
                if (!draft.isEditing()) {
                    mDisposable.add(DraftFileManager.getInstance()
                            .startEdit(draft)
                            .doOnNext(NearbyCommunityUtil::fillDraft)
                            .subscribe(Functions.emptyConsumer(),
                                    DebugUtil::logError));
                }
                mConstructor = WorkspaceConstructor.construct(intent, draft, null);
                // Subscribed without waiting for startEdit. Both are added to mDisposable, so
                // unload cancels them.
                mDisposable.add(DraftFileManager.getInstance().saveEdit(draft, false)
                        .doAfterTerminate(() -> Log.d("EditCost","拷贝草稿到editing目录完成"))
                        .subscribe(Functions.emptyConsumer(), DebugUtil::logError));
                if (mConstructor != null) {
                    // Events go through dispatchPostConstructEvent, which queues them until a
                    // loader result exists.
                    mDisposable.add(mConstructor.getPostConstructPublisher()
                            .subscribe(this::dispatchPostConstructEvent,
                                    DebugUtil::logError));
                }
            }

            Context context = AppContextHolder.get().getAppContext();
            // Resource download starts only on Wi-Fi.
            if (NetworkUtils.isWifiConnected(context)) {
                AdvEditUtil.downAllResource();
            }

            // Throws NullPointerException if neither init nor unload has created the subject.
            checkNotNull(mLoaderResult);
            // A result seeded by init or emitted earlier skips loading.
            if (mLoaderResult.getValue() == null) {
                long start = System.currentTimeMillis();
                mDisposable.add(Observable.fromCallable(() -> new WorkspaceLoader(context, draft, PreviewEncodeUtil.getWorkspaceLoaderConfig())
                        .load())
                        .subscribeOn(ThreadSchedulers.computationScheduler)
                        .observeOn(ThreadSchedulers.defaultScheduler)
                        .subscribe(result -> {
                            Log.d("EditCost","切线程加载草稿总计耗时 "+(System.currentTimeMillis()-start));
                            if (mLoaderResult != null) {
                                Log.i(TAG, "emit loader result");
                                mLoaderResult.onNext(result);

                                // Queued events are applied only after the result is published,
                                // because onPostConstructEvents reads the current project from the
                                // subject.
                                if (!mPendingPostConstructEvents.isEmpty()) {
                                    onPostConstructEvents(mPendingPostConstructEvents);
                                    mPendingPostConstructEvents.clear();
                                }
                            }
                        }, e -> {
                            DebugUtil.logError(e);
                            if (mLoaderResult != null) {
                                Log.i(TAG, "emit loader error");
                                // onError ends the subject, so later subscribers get only this
                                // error until unload creates a new subject.
                                mLoaderResult.onError(e);
                            }
                        }));
            }
        }


        // 重置贴纸库历史页
        PinsPluginHelper.getStickerPinsPlugin().setStickerLibraryHistoryPage(0);

    }

    @Override
    public void load(EditorSdk2.VideoEditorProject project) {
        load(project, null);
    }

    /**
     * Publishes a project that is already built instead of loading a workspace. It throws
     * IllegalArgumentException unless the first draft is a video type and the project has private
     * data. Unlike the intent path, it creates no constructor and does not drain queued events.
     */
    @Override
    public void load(EditorSdk2.VideoEditorProject project, KwaiMvParam kuaiShanMvParam) {
        Log.i(TAG, "load from session");
        if(mLoaded){
            Log.i(TAG, "load from session,has loaded return");
            return;
        }
        mLoaded = true;

        checkArgument(!mPostSession.getDrafts().isEmpty() && isVideoEditor(mPostSession.getDrafts().get(0)));
        checkArgument(project != null && project.privateData != null);
        Context context = AppContextHolder.get().getAppContext();
        if (NetworkUtils.isWifiConnected(context)) {
            AdvEditUtil.downAllResource();
        }
        checkNotNull(mLoaderResult);
        // If a value already exists, it is kept and the given project and parameter are dropped.
        if (mLoaderResult.getValue() == null) {
            WorkspaceLoader.Result result = new WorkspaceLoader.Result();
            result.mProject = project;
            result.mKuaiShanMvParam = kuaiShanMvParam;
            mLoaderResult.onNext(result);
        }
        PinsPluginHelper.getStickerPinsPlugin().setStickerLibraryHistoryPage(0);
    }
    private void dispatchPostConstructEvent(WorkspaceConstructor.PostConstructEvent event) {
        // Drops the event when the subject has not been created yet.
        if (mLoaderResult == null) {
            return;
        }

        // events arriving before the loader result are kept until it is emitted
        if (!mLoaderResult.hasValue()) {
            // A set, so repeated events of the same kind are queued only once.
            mPendingPostConstructEvents.add(event);
        } else {
            onPostConstructEvents(Collections.singleton(event));
        }
    }

    @Override
    public void unload() {
        Log.i(TAG, "unload");

        if (mConstructor != null){
            mConstructor.release();
        }
        mConstructor = null;
        mLoaderResult = BehaviorSubject.create();
        mDisposable.clear();

        mLoaded = false;
        PinsPluginHelper.getStickerPinsPlugin().finishEdit();
    }

    /**
     * Works on the holder's atlas or long-picture draft and returns when there is none. KARAOKE
     * takes precedence and runs three loaders, LYRIC alone runs one, and any other set does
     * nothing.
     */
    private void onPostConstructEvents(Set<WorkspaceConstructor.PostConstructEvent> events) {

        WorkspaceDraft draft = mPostSession.getDraft(Workspace.Type.ATLAS, Workspace.Type.LONG_PICTURE);
        if (draft == null) return;

        WorkspaceLoader loader = new WorkspaceLoader(
                AppContextHolder.get().getAppContext(),
                draft,
                PreviewEncodeUtil.getWorkspaceLoaderConfig());
        PreviewLoader[] piecialLoader;
        if (events.contains(WorkspaceConstructor.PostConstructEvent.KARAOKE)) {
            piecialLoader = new PreviewLoader[] {
                    new KaraokeLoader(),
                    new TextStickerLyricLoader(),
                    new KaraokeLyricLoader()
            };
        } else if (events.contains(WorkspaceConstructor.PostConstructEvent.LYRIC)) {
            piecialLoader = new PreviewLoader[] {
                    new TextStickerLyricLoader()
            };
        } else {
            return;
        }

        // The loader runs the chosen loaders on the computation scheduler, and the merge happens
        // on the default scheduler.
        mDisposable.add(
                Single.just(piecialLoader)
            .map(loader::load)
            .subscribeOn(ThreadSchedulers.computationScheduler)
            .observeOn(ThreadSchedulers.defaultScheduler)
            .subscribe(result -> {
                       if (mLoaderResult != null && mLoaderResult.hasValue()) {
                           EditorSdk2.VideoEditorProject currentProject = mLoaderResult.getValue().mProject;
                           // Skipped when either project is missing. Only animatedSubAssets is
                           // copied, and the current project object is re-emitted, so subscribers
                           // holding it see it updated in place.
                           if (currentProject != null && result.mProject != null) {
                               currentProject.animatedSubAssets = result.mProject.animatedSubAssets;
                               result.mProject = currentProject;
                               mLoaderResult.onNext(result);
                           }
                       }
            }, DebugUtil::logError));

    }

    @Override
    public Disposable subscribeLoaderResult(
            Consumer<WorkspaceLoader.Result> onNext, Consumer<? super Throwable> onError) {
        // A subscriber gets the latest result at once if there is one, then later updates. After
        // unload it attaches to the new subject.
        Log.i(TAG, "subscribeLoaderResult");
        checkNotNull(mLoaderResult);
        return mLoaderResult.subscribe(onNext, onError);
    }

    /**
     * Getter for session
     *
     * @return VideoEditorSession holder
     */
    @Override
    public VideoEditorSession getSdkSession() {
        return mVideoEditorSession;
    }

    /**
     * Getter for player
     *
     * @return PreviewPlayer holder
     */
    @Override
    public PreviewPlayer getPlayer() {
        return mPreviewPlayer;
    }

    @Override
    public MultiplePhotosProject getPhotoProject() {
        return mPhotoProject;
    }

    @Override
    public void setPhotoProject(MultiplePhotosProject photoProject) {
        mPhotoProject = photoProject;
    }

}
