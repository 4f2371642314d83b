/*
 * Shows one local album item inside a paged review screen, either as a multi-picture preview or as
 * a looping video, and starts or stops playback depending on whether the page is resumed and
 * enabled. The project arrives through a one-shot data hub key in the arguments; onCreateView
 * reads it and prepareWorks chooses the picture path or the video path. Video projects are loaded
 * off the main thread into mLoaderResult, and startPlay plays video only once that result exists
 * and a VideoEditorSession can be created. onResume reloads the item when the workspace output is
 * newer than the timestamp saved at prepare time, and an event bus event can swap the project
 * shown at this page's index.
 */
package com.velbeno.gifshow.record.album;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import com.google.common.base.Preconditions;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.kuaishou.edit.draft.Cover;
import com.kuaishou.edit.draft.Workspace;
import com.kwai.video.editorsdk2.EditorSdk2InternalErrorException;
import com.kwai.video.editorsdk2.EditorSdk2Utils;
import com.kwai.video.editorsdk2.VideoEditorSession;
import com.kwai.video.editorsdk2.model.nano.EditorSdk2;
import com.velbeno.bugly.Bugly;
import com.velbeno.gifshow.activity.GifshowActivity;
import com.velbeno.gifshow.activity.share.player.PhotosPreviewPlayer;
import com.velbeno.gifshow.activity.share.player.PreviewPlayer;
import com.velbeno.gifshow.activity.share.player.VideoPreviewPlayer;
import com.velbeno.gifshow.adapter.BitmapFilterRendererManager;
import com.velbeno.gifshow.melrivan.model.Size;
import com.velbeno.gifshow.edit.draft.DraftUtils;
import com.velbeno.gifshow.edit.draft.model.BaseDraft;
import com.velbeno.gifshow.edit.draft.model.DraftFileManager;
import com.velbeno.gifshow.edit.draft.model.workspace.WorkspaceDraft;
import com.velbeno.gifshow.edit.previewer.loader.WorkspaceLoader;
import com.velbeno.gifshow.edit.previewer.utils.PostEditorSdkUtil;
import com.velbeno.gifshow.localwork.model.LongVideoLocalProject;
import com.velbeno.gifshow.locate.KwaiLayoutInflater;
import com.velbeno.gifshow.model.VideoProject;
import com.velbeno.gifshow.record.album.model.LocalAlbumLegacyProject;
import com.velbeno.gifshow.record.album.model.LocalAlbumProject;
import com.velbeno.gifshow.record.album.model.LocalAlbumWorkspaceProject;
import com.velbeno.gifshow.util.OnceDataHub;
import com.velbeno.gifshow.v3.EditUtils;
import com.velbeno.gifshow.v3.previewer.player.viewbinder.PicturesViewBinder;
import com.velbeno.gifshow.v3.previewer.player.viewmodel.PhotosDraftAlbumPreviewViewModelFactory;
import com.velbeno.gifshow.v3.previewer.player.viewmodel.PicturesViewModel;
import com.velbeno.gifshow.widget.DraftAudioPlayer;
import com.velbeno.gifshow.widget.PicturesContainer;
import com.velbeno.gifshow.widget.PicturesRecyclerViewConfig;
import com.velbeno.gifshow.widget.adv.VideoSDKPlayerView;
import com.velbeno.utility.LocaleUSUtil;
import com.velbeno.utility.Log;
import com.velbeno.utility.ViewUtil;

import app.thread.TaskExecutor;
import app.thread.ThreadSchedulers;
import g.u.s.a.j.toast.ToastHelper;
import g.u.s.a.j.toast.ToastPopup;
import app.ui.base.RootViewHolder;
import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PhotoViewerFragment extends Fragment {
  public static final String TAG = "PhotoViewerFragment";
  private static final String PROJECT_WRAPPER = "PROJECT_WRAPPER";
  private static final String INDEX = "index";
  /**
   * How long the long-video duration hint stays visible before mDismissRunnable hides it.
   */
  public static final long LONG_VIDEO_HINT_DURATION_MILLI = 3000;

  public PreviewPlayer<? extends View> mPreviewPlayer;

  public VideoSDKPlayerView mVideoSDKPlayerView;
  public VideoEditorSession mSession;
  /**
   * Position of this page in the review list, matched against ReviewItemReplaced.mPosition; it is
   * -1 when the argument is missing, which matches no position.
   */
  public int mIndex;
  public TextView mLongVideoHintView;
  public LocalAlbumProject mProject;
  public final CompositeDisposable mCompositeDisposable = new CompositeDisposable();
  /**
   * Set from outside through setEnabled; playback only starts when both this and mResumed are
   * true.
   */
  public boolean mEnabled;
  /**
   * Duration in milliseconds, computed once from the player view; 0 means it is not known yet and
   * the hint is skipped.
   */
  public long mVideoDuration;
  public Runnable mDismissRunnable = () -> {
    if (mLongVideoHintView != null) {
      mLongVideoHintView.setVisibility(View.GONE);
    }
  };
  public boolean mResumed;
  /**
   * Output timestamp captured at the last prepareWorks; onResume reloads when the draft reports a
   * newer value. Legacy projects keep 0.
   */
  public long mWorkspaceLastModified = 0;
  /**
   * Null while a load is running, after a load fails, or after the project is replaced; startPlay
   * refuses to play video while it is null.
   */
  public WorkspaceLoader.Result mLoaderResult;
  /**
   * Only set when the host is ReviewActivity, so the manager is shared by all pages of that
   * activity; when it is null, initBitmapFilterRendererManagerIfNeed does nothing.
   */
  public BitmapFilterRendererManager mBitmapFilterRendererManager = null;


  public ViewGroup mPhotoPreviewContainer;  //不同的作品渲染在这个父容器上
  public PicturesViewModel mDraftAlbumPicturesViewModel;
  /**
   * Filled in prepareAtlasOrLongPictures and emptied by detachViewBinders, so a re-prepare
   * attaches a fresh binder instead of piling up old ones.
   */
  public List<RootViewHolder> mViewBinderList = new ArrayList<>();

  /**
   * Reads the type from the draft's first message and falls back to UNKNOWN when the draft holds
   * no message yet.
   */
  private Workspace.Type getWorksType(@NonNull LocalAlbumWorkspaceProject project) {
    Preconditions.checkNotNull(project);
    Workspace workspace = (Workspace) project.getDraft().getFirstMessage();
    if (workspace == null) {
      return Workspace.Type.UNKNOWN;
    }
    return workspace.getType();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
                           Bundle savedInstanceState) {
    View root = KwaiLayoutInflater.inflate(inflater, R.layout.photo_viewer, container, false);
    mLongVideoHintView = root.findViewById(R.id.long_video_hint);
    mPhotoPreviewContainer = root.findViewById(R.id.preview_player_container);
    if (getContext() instanceof ReviewActivity) {
      mBitmapFilterRendererManager = ((ReviewActivity) getContext()).getBitmapFilterRendererManager();
    }
    // onCreate registers as well; the guard keeps a second register call from throwing, because
    // EventBus rejects a subscriber that is already registered.
    if (!EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().register(this);
    }
    // getProject has to run first because prepareWorks reads mProject and finishes the activity
    // when it is null.
    getProject();
    prepareWorks();

    return root;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if (!EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().register(this);
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    if (EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().unregister(this);
    }
  }

  private void getProject() {
    Bundle args = getArguments();
    mIndex = args.getInt(INDEX, -1);

    String wrapperKey = args.getString(PROJECT_WRAPPER);
    // With an empty key, mProject stays null and prepareWorks then finishes the activity.
    if (!TextUtils.isEmpty(wrapperKey)) {
      // The entry is removed right after reading, so each key is consumed once; a missing entry
      // finishes the host activity.
      mProject = OnceDataHub.getInstance().getData(wrapperKey, LocalAlbumProject.class);
      if (mProject == null && getActivity() != null) {
        getActivity().finish();
      }
      OnceDataHub.getInstance().removeData(wrapperKey);
    }
  }

  @Override
  public void onStart() {
    super.onStart();
    initBitmapFilterRendererManagerIfNeed();
  }

  private void initBitmapFilterRendererManagerIfNeed() {
    if (mBitmapFilterRendererManager == null) {
      return;
    }

    // Only picture workspace projects need the filter renderer; video and legacy projects return
    // here.
    if (mProject == null || !isPhotos(mProject)) {
      return;
    }

    if (mProject instanceof LocalAlbumWorkspaceProject) {
      mBitmapFilterRendererManager.initIfNeed(((LocalAlbumWorkspaceProject) mProject).getDraft());
    }

  }

  private void prepareWorks() {
    if (mProject == null) {
      Log.e(TAG, "Empty project.");
      if (getActivity() != null) {
        getActivity().finish();
      }
      return;
    } else if (isPhotos(mProject)) {
      prepareAtlasOrLongPictures((LocalAlbumWorkspaceProject) mProject);
    } else {
      prepareVideo(mProject);
    }

    // Recorded after preparing so onResume can compare it with the draft's current output time.
    if (mProject instanceof LocalAlbumWorkspaceProject) {
      mWorkspaceLastModified = DraftUtils.getOutputLastModifiedMills((Workspace) ((LocalAlbumWorkspaceProject) mProject).getDraft().getFirstMessage());
    }
  }


  /**
   * 多图（图集/长图）使用正常的预览流程
   */
  private void prepareAtlasOrLongPictures(LocalAlbumWorkspaceProject project) {
    if (getActivity() == null) return;
    // Reload path from onResume: reuses the view model and container, clearing picture sizes,
    // detaching old binders and releasing the player before it is initialised again with the
    // draft.
    if (mDraftAlbumPicturesViewModel != null) {
      mDraftAlbumPicturesViewModel.getOriginPictureSizeList().clear();
      detachViewBinders();
      mPreviewPlayer.release(false);
    } else {
      PicturesContainer picturesContainer = (PicturesContainer) KwaiLayoutInflater.inflate(mPhotoPreviewContainer, R.layout.pictures_layout);
      // The view model is created once per fragment with the draft passed here; later reloads go
      // through the branch above and keep this instance.
      mDraftAlbumPicturesViewModel =
          ViewModelProviders.of(this, new PhotosDraftAlbumPreviewViewModelFactory(project.getDraft(), new ArrayList<>())).get(PicturesViewModel.class);
      mPreviewPlayer = new PhotosPreviewPlayer(getActivity(), picturesContainer, new DraftAudioPlayer(), mDraftAlbumPicturesViewModel);
      mPhotoPreviewContainer.removeAllViews();
      // Both -1 arguments are MATCH_PARENT, so the pictures fill the preview container.
      mPhotoPreviewContainer.addView(picturesContainer, -1, -1);
    }
    ((PhotosPreviewPlayer) mPreviewPlayer).init(project.getDraft());
    PicturesRecyclerViewConfig config = new PicturesRecyclerViewConfig(
        new Size(ViewUtil.getDisplayWidth(getActivity()), ViewUtil.getDisplayHeight(getActivity())), false);
    mViewBinderList.add(new PicturesViewBinder(this, null, mPreviewPlayer.getPlayerView(), config, mBitmapFilterRendererManager, project.getType(), mDraftAlbumPicturesViewModel));
    for (RootViewHolder viewBinder : mViewBinderList) {
      viewBinder.onAttach();
    }
  }


  /**
   * 播放视频，通过wookspacerLoader初始化视频工程
   */
  private void prepareVideo(LocalAlbumProject project) {
    // The player view is built only once; later calls only refresh the cover and start a new load.
    if (mVideoSDKPlayerView == null) {
      mVideoSDKPlayerView = new VideoSDKPlayerView(getContext());
      mVideoSDKPlayerView.setLoop(true);

      if (project instanceof LocalAlbumWorkspaceProject) {
        mVideoSDKPlayerView.setTaskId(((LocalAlbumWorkspaceProject) project).getDraft().getFirstMessage().getTaskId());
      }
      GifshowActivity gifshowActivity = ((GifshowActivity) getActivity());
      if (gifshowActivity != null) {
        mVideoSDKPlayerView.setPage(gifshowActivity.getPage());
      }
      mPreviewPlayer = new VideoPreviewPlayer(getActivity(), mVideoSDKPlayerView);
      mPhotoPreviewContainer.removeAllViews();
      mPhotoPreviewContainer.addView(mVideoSDKPlayerView, -1, -1);
    }
    mVideoSDKPlayerView.setCoverPath(getCoverPath(project));
    mVideoSDKPlayerView.setCoverVisibility(View.VISIBLE);
    // Cleared so that startPlay cannot play the previous project while the new load runs.
    mLoaderResult = null;
    long begin = System.currentTimeMillis();

    // When a load is already running, no second one starts and the running one delivers its
    // result; the composite still receives that same disposable.
    if (mLoadVideoDisposable == null || mLoadVideoDisposable.isDisposed()) {
      // Loads on the computation scheduler and delivers on the default scheduler; doOnTerminate
      // nulls the field, so a null mLoadVideoDisposable means no load is in flight.
      mLoadVideoDisposable = Observable.fromCallable(() -> LocalAlbumUtils.loadVideoEditorProject(project)).subscribeOn(ThreadSchedulers.computationScheduler).observeOn(ThreadSchedulers.defaultScheduler)
          .doOnTerminate(() -> mLoadVideoDisposable = null)
          .subscribe(
              loaderResult -> {
                mLoaderResult = loaderResult;
                Log.d(TAG, "WorkspaceLoader cost " + mIndex + ": " + (System.currentTimeMillis() - begin));
                // If the page is not visible and enabled when the load finishes, playback waits
                // for onResume or setEnabled to call startPlay.
                if (mResumed && mEnabled) {
                  startPlay(true);
                }
              },
              throwable -> {
                Log.w(TAG, "load video failed.", throwable);
                Bugly.postCatchedException(throwable);

                if (mResumed && mEnabled) {
                  ToastHelper.showToast(R.string.fail_to_play_video);
                }
              }
          );
    }
    // Each new load is tied to the view's lifetime. onDestroyView clears the composite, which
    // disposes any load still running.
    mCompositeDisposable.add(mLoadVideoDisposable);
  }

  /**
   * startPlay and onResume read this to tell a load still running from one that failed or was
   * never started.
   */
  public Disposable mLoadVideoDisposable;

  private String getCoverPath(LocalAlbumProject project) {
    String path;
    if (project instanceof LocalAlbumWorkspaceProject) {
      WorkspaceDraft draft = ((LocalAlbumWorkspaceProject) project).getDraft();

      BaseDraft coverDraft = draft.getCoverDraft();
      File file;
      // With a cover ratio set, the original frame file resolved through the cover draft is used;
      // otherwise the draft's general cover file. A null file yields a null path.
      if (coverDraft != null && coverDraft.getFirstMessage() != null && !TextUtils.isEmpty(((Cover) coverDraft.getFirstMessage()).getVideoCoverParam().getVideoCoverRatio())) {
        file = DraftFileManager.getInstance().getEffectiveFile(((Cover) coverDraft.getFirstMessage()).getOriginalFrameFile(), coverDraft);
      } else {
        file = DraftFileManager.getInstance().getCoverFile(draft);
      }
      path = file != null ? file.getAbsolutePath() : null;
    } else if (project instanceof LocalAlbumLegacyProject) {
      path = ((LocalAlbumLegacyProject) project).getShareProject().getCoverPath();
    } else {
      // Only workspace and legacy projects have a cover source; any other subtype is rejected.
      throw new IllegalArgumentException("Unrecognized project type : " + project);
    }
    return path;
  }

  /**
   * Legacy projects always count as video; workspace projects are decided by their type, and any
   * other subtype fails the precondition with IllegalArgumentException.
   */
  private boolean isPhotos(LocalAlbumProject model) {
    if (model instanceof LocalAlbumLegacyProject) {
      return false;
    } else {
      Preconditions.checkArgument(model instanceof LocalAlbumWorkspaceProject, "Unknown project type");
      return EditUtils.isPicturesType(getWorksType((LocalAlbumWorkspaceProject) model));
    }
  }

  @Override
  public void onDestroyView() {
    Log.d(TAG, "onDestroyView " + mIndex);
    // Tear-down order: preview player, then session, then player view, then the pending hint
    // callback.
    if (mPreviewPlayer != null) {
      mPreviewPlayer.release(false);
    }
    if (mVideoSDKPlayerView != null) {
      releaseVideoSession();
      mVideoSDKPlayerView.release();
    }
    if (mLongVideoHintView != null) {
      mLongVideoHintView.removeCallbacks(mDismissRunnable);
    }
    EventBus.getDefault().unregister(this);
    super.onDestroyView();
    mCompositeDisposable.clear();
    // Binders are detached last, after the view hierarchy has been destroyed.
    detachViewBinders();
  }


  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onItemReplaced(ReviewActivity.ReviewItemReplaced event) {
    // Every page receives the event; only the page at the posted position swaps its project.
    if (event.mPosition == mIndex) {
      mProject = event.mProject;
      // Clearing the result, and the player's project, makes the next onResume see a video with no
      // result and no load in flight, so it runs prepareWorks for the new project.
      mLoaderResult = null;

      if (mVideoSDKPlayerView != null) {
        mVideoSDKPlayerView.setCoverPath(getCoverPath(mProject));
        if (mVideoSDKPlayerView.getPlayer() != null) {
          mVideoSDKPlayerView.getPlayer().mProject = null;
        }
      }
    }
  }


  @Override
  public void onResume() {
    super.onResume();
    Log.d(TAG, "onResume " + mIndex);
    // Set before any startPlay call below, because those paths and the load callback check it.
    mResumed = true;
    if (mVideoSDKPlayerView != null) {
      mVideoSDKPlayerView.setCoverVisibility(View.VISIBLE);
    }

    if (mPreviewPlayer == null) {
      return;
    }
    mPreviewPlayer.onResume();
    if (mProject instanceof LocalAlbumWorkspaceProject) {
      BaseDraft draft = ((LocalAlbumWorkspaceProject) mProject).getDraft();
      // Reloads when a video has no result and no load running, or when the output changed after
      // prepare; e.g. saved 1000 and now 1500 triggers a reload.
      if ((!isPhotos(mProject) && mLoaderResult == null && mLoadVideoDisposable == null) || DraftUtils.getOutputLastModifiedMills((Workspace) draft.getFirstMessage()) > mWorkspaceLastModified) {
        prepareWorks();
        // Pictures start at once; a reloaded video starts from the load callback when it
        // completes.
        if (isPhotos(mProject)) {
          // 图片类型，输出后返回时强制播放
          if (mEnabled && mResumed) {
            startPlay(false);
          }
        }

        // Copied so the background task uses this page's index.
        int index = mIndex;

        TaskExecutor.execute(() -> {
          // The activity is looked up inside the task because the fragment may have been detached
          // by then; a null activity skips the update.
          ReviewActivity activity = (ReviewActivity) getActivity();
          if (activity != null) {
            activity.updateVideoContext(index, null);
          }
        });
      } else {
        ReviewActivity activity = (ReviewActivity) getActivity();
        boolean paused = false;
        if (activity != null) {
          paused = activity.isPauseWhenDoingWork();
        }
        Log.d(TAG, "onResume: paused=" + paused);
        // The activity's pause flag suppresses playback while it is doing work, even when the page
        // is resumed and enabled.
        if (mEnabled && mResumed && !paused) {
          startPlay(false);
        }
      }
    } else {
      // Legacy projects start whenever enabled; mResumed is already true at this point.
      if (mEnabled) {
        startPlay(false);
      }
    }

  }

  @Override
  public void onPause() {
    super.onPause();
    Log.d(TAG, "onPause " + mIndex);
    if (mPreviewPlayer != null) {
      mPreviewPlayer.onPause();
    }
    // Cleared after pausing so a video load finishing in the background does not start playback.
    mResumed = false;
  }

  /**
   * Called by the host when the page becomes current or leaves; before a player exists it only
   * records the flag, which onResume and the load callback read later.
   */
  public void setEnabled(boolean enabled) {
    mEnabled = enabled;
    if (mPreviewPlayer == null) {
      return;
    }
    if (mEnabled) {
      // Passes true so the loaded project is pushed to the player view again.
      startPlay(true);
    } else {
      stopPlay();
      if (mVideoSDKPlayerView != null) {
        mVideoSDKPlayerView.setCoverVisibility(View.VISIBLE);
      }
    }
  }

  /**
   * Returns false only when constructing the session throws; picture pages have no video view and
   * return true. A shared player is restored and rewound; a released one is initialised with a
   * preview size limit chosen from the draft type, or none for legacy projects.
   */
  private boolean createVideoSession() {
    if (mVideoSDKPlayerView == null) {
      return true;
    }
    if (mSession == null) {
      try {
        mSession = new VideoEditorSession();
        Log.d(TAG, "createVideoSession " + mIndex + ": " + mSession);
      } catch (EditorSdk2InternalErrorException e) {
        Log.logCrashStackTrace(e);
        return false;
      }
    }
    if (mVideoSDKPlayerView.isSharingPlayer()) {
      Log.i(TAG, "createVideoSession restore videoPlayer");
      mVideoSDKPlayerView.restorePlayer();
      mVideoSDKPlayerView.setCoverVisibility(View.VISIBLE);
      mVideoSDKPlayerView.seekToPlaybackStart();
    } else if (mVideoSDKPlayerView.isReleased()) {
      Log.i(TAG, "createVideoSession videoPlayer is releases, create new videoPlayer");
      EditorSdk2Utils.PreviewSizeLimitation previewSizeLimitation = mProject instanceof LocalAlbumWorkspaceProject ? PostEditorSdkUtil.getSpecificPreviewLimitation(((LocalAlbumWorkspaceProject) mProject).getDraft().getType()) : null;
      mVideoSDKPlayerView.initialize(mSession, null, previewSizeLimitation);
    }

    return true;
  }

  /**
   * Returns true only when a session existed and was released; stopPlay uses the result to choose
   * the picture-page release path.
   */
  private boolean releaseVideoSession() {
    if (mVideoSDKPlayerView == null || mSession == null) {
      return false;
    }
    if (!mVideoSDKPlayerView.isReleased()) {
      mVideoSDKPlayerView.stop();
    }
    Log.d(TAG, "releaseVideoSession " + mIndex + ": " + mSession);
    mSession.release();
    mSession = null;
    return true;
  }

  private void startPlay(boolean projectChanged) {
    // For video without a loaded project: if a load is still in flight it returns quietly and
    // playback starts from the load callback; with no load running the load failed, so a toast is
    // shown.
    if (mVideoSDKPlayerView != null && (mLoaderResult == null || mLoaderResult.mProject == null)) {
      if (mLoadVideoDisposable == null) {
        ToastHelper.showToast(R.string.fail_to_play_video);
      }
      return;
    }

    if (mVideoSDKPlayerView != null && createVideoSession()) {
      if (projectChanged) {
        mVideoSDKPlayerView.setKwaiMvParam(mLoaderResult.mKuaiShanMvParam);
        mVideoSDKPlayerView.setVideoProject(mLoaderResult.mProject, true);
      }
    }
    mPreviewPlayer.startPlay();
    updateVideoDuration();
    ToastPopup current = ToastPopup.getCurrent();
    if (current != null && current.isShowing()) {
      current.show();
    }
  }

  /**
   * Video pages release their session; picture pages have no session, so their preview player is
   * released instead.
   */
  private void stopPlay() {
    boolean released = releaseVideoSession();
    if (!released) {
      mPreviewPlayer.release(true);
    }
  }


  private void updateVideoDuration() {
    if (mLongVideoHintView == null) {
      return;
    }

    if (mVideoDuration == 0 && mVideoSDKPlayerView != null) {
      // The display duration is multiplied by 1000 and truncated, e.g. 12.5 becomes 12500.
      mVideoDuration = (long) (mVideoSDKPlayerView.getDisplayDuration() * 1000);
    }
    if (mVideoDuration == 0) {
      return;
    }

    // Legacy video projects also receive the duration on their share project.
    if (mProject instanceof LocalAlbumLegacyProject) {
      if (((LocalAlbumLegacyProject) mProject).getShareProject() instanceof VideoProject) {
        ((VideoProject) ((LocalAlbumLegacyProject) mProject).getShareProject()).setVideoDuration(mVideoDuration);
      }
    }

    // Any pending hide is cancelled first so an earlier timer cannot hide the hint that is shown
    // next.
    mLongVideoHintView.removeCallbacks(mDismissRunnable);

    if (!LongVideoLocalProject.enableLongVideoUpload() || mProject == null || mProject.getType() != Workspace.Type.LONG_VIDEO) {
      mLongVideoHintView.setVisibility(View.GONE);
      return;
    }


    SimpleDateFormat sdf = LocaleUSUtil.newSimpleDateFormat("mm:ss");
    // The millisecond value is formatted as minutes and seconds, e.g. 95000 shows as "01:35".
    mLongVideoHintView.setText(sdf.format(mVideoDuration));
    mLongVideoHintView.setVisibility(View.VISIBLE);
    mLongVideoHintView.postDelayed(mDismissRunnable, LONG_VIDEO_HINT_DURATION_MILLI);
  }

  @Override
  public void onStop() {
    super.onStop();
    Log.d(TAG, "onStop " + mIndex);
  }

  private void detachViewBinders() {
    for (RootViewHolder binder : mViewBinderList) {
      binder.onDetach();
    }
    mViewBinderList.clear();
  }

  public VideoSDKPlayerView getVideoSDKPlayerView() {
    return mVideoSDKPlayerView;
  }

  public VideoEditorSession getSession() {
    return mSession;
  }

  /**
   * With copy true the project is deep-copied by a protobuf serialise-and-parse round trip, while
   * the other fields are shared by reference; it returns null when nothing is loaded or parsing
   * fails.
   */
  public WorkspaceLoader.Result getLoaderResult(boolean copy) {
    if (mLoaderResult == null || mLoaderResult.mProject == null) {
      return null;
    }
    WorkspaceLoader.Result result = mLoaderResult;
    if (copy) {
      result = new WorkspaceLoader.Result();
      try {
        result.mProject = EditorSdk2.VideoEditorProject.parseFrom(MessageNano.toByteArray(mLoaderResult.mProject));
      } catch (InvalidProtocolBufferNanoException e) {
        e.printStackTrace();
        return null;
      }
      result.mKuaiShanMvParam = mLoaderResult.mKuaiShanMvParam;
      result.mMaxZIndex = mLoaderResult.mMaxZIndex;
    }
    return result;
  }

  /**
   * Returns null on picture pages, which have no video player view.
   */
  public com.kwai.video.editorsdk2.PreviewPlayer sharePlayer() {
    if (mVideoSDKPlayerView == null) {
      return null;
    }
    return mVideoSDKPlayerView.sharePlayer();
  }
}
