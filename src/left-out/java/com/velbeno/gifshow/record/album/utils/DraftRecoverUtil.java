/*
 * Decides, when a screen asks, whether to offer recovery of a failed post or of a draft left
 * unfinished, and shows the matching dialog. recover picks one of the two paths. The post path is
 * gated by the static mHasShowRecoverPost flag, so it shows at most once per process. The draft
 * path waits for the post-work cache, streams recovered drafts, drops duplicates and drafts with
 * missing assets, and takes the first survivor. That draft is then either discarded (and the
 * search repeated) or routed by its open flag to recoverRecord or recoverEdit, whose dialogs each
 * guard their buttons with an AtomicBoolean.
 */
package com.velbeno.gifshow.record.album.utils;

import android.annotation.SuppressLint;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.kuaishou.edit.draft.Workspace;
import com.kwai.library.widget.popup.common.PopupInterface;
import com.kwai.video.editorsdk2.EditorSdk2Utils;
import com.trello.rxlifecycle3.android.ActivityEvent;
import com.trello.rxlifecycle3.components.support.RxFragmentActivity;
import com.velbeno.gifshow.activity.preview.PreviewEncodeUtil;
import com.velbeno.gifshow.edit.draft.DraftUtils;
import com.velbeno.gifshow.edit.draft.model.DraftFileManager;
import com.velbeno.gifshow.edit.draft.model.workspace.Phase;
import com.velbeno.gifshow.edit.draft.model.workspace.WorkspaceDraft;
import com.velbeno.gifshow.edit.previewer.loader.WorkspaceLoader;
import com.velbeno.gifshow.edit.previewer.utils.PostEditorSdkUtil;
import com.velbeno.gifshow.edit.previewer.utils.WorkspaceDraftUtils;
import com.velbeno.gifshow.homepage.HomeTab;
import com.velbeno.gifshow.locate.KwaiLayoutInflater;
import com.velbeno.gifshow.plugin.impl.childlock.ChildLockUtil;
import com.velbeno.gifshow.plugin.impl.edit.EditPageParam;
import com.velbeno.gifshow.plugin.impl.edit.EditPlugin;
import com.velbeno.gifshow.postwork.IPostWorkInfo;
import com.velbeno.gifshow.postwork.PostPlugin;
import com.velbeno.gifshow.postwork.PostStatus;
import com.velbeno.gifshow.postwork.PostWorkManager;
import com.velbeno.gifshow.record.album.R;
import com.velbeno.gifshow.util.DebugUtil;
import com.velbeno.gifshow.widget.popup.KwaiDialogBuilder;
import com.velbeno.utility.Log;
import com.velbeno.utility.plugin.PluginManager;
import com.velbeno.utility.singleton.Singleton;

import switchconfig.SwitchConfigManager;
import common.utility.app.context.AppContextHolder;
import app.thread.ThreadSchedulers;
import app.popup.util.Popup2;
import g.u.s.a.j.listener.layout.TitlePaddingAdjuster;
import g.u.s.a.j.toast.ToastHelper;
import app.plugin.api.edit.recover.VideoDetailViewModel;
import app.plugin.api.edit.session.EditSessionHolder;
import app.feed.api.FeedHostService;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.functions.Functions;

import java.util.Arrays;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Static helpers only; all state shared between calls lives in the static mHasShowRecoverPost
 * field.
 */
public final class DraftRecoverUtil {

  public static final String TAG = "DraftRecoverUtil";

  /**
   * Config ids handed to setConfigId for the record-recovery, edit-recovery and failed-post
   * dialogs respectively.
   */
  public static final int RECOVER_CAMERA_DIALOG_ID = 90;

  public static final int RECOVER_EDIT_DIALOG_ID = 89;

  public static final int PUBLISH_CRASH_DIALOG = 15;

  /**
   * Set to true only by recoverPost and never reset in this class, so once the failed-post dialog
   * has been shown, needRecoverPost returns false for the rest of the process.
   */
  public static boolean mHasShowRecoverPost = false;

  /**
   * With the child lock on, nothing happens. When needRecoverPost is true, only the post check
   * runs, so draft recovery is never attempted in the same call even if no failed post is found.
   */
  public static void recover(RxFragmentActivity activity, int requestCode,
      VideoDetailViewModel vm, boolean needRecoverPost) {
    if (ChildLockUtil.getChildLockEnable()) {
      return;
    }
    if (needRecoverPost) {
      if (needRecoverPost()) {
        Log.d(TAG, " have post crash, recover post");
        recoverPost(activity);
      }
    } else {
      Log.d(TAG, "recover from draft");
      recoverFromDraft(activity, requestCode, vm);
    }
  }


  @SuppressLint("CheckResult")
  public static void recoverFromDraft(RxFragmentActivity activity,
      int requestCode, VideoDetailViewModel viewModel) {
    // Without a post-work manager, duplicates cannot be filtered below, so recovery is skipped
    // entirely.
    PostWorkManager postWorkManager = PluginManager.get(PostPlugin.class).getPostWorkManager();
    if (postWorkManager == null) {
      return;
    }
    Log.i(TAG, "recoverFromDraft");
    // Each true from the cache-ready stream starts DraftFileManager's recovery stream. The chain
    // is disposed when the activity pauses, so a dialog never appears after leaving the screen.
    // Drafts already known to the post-work manager or held by the current edit session are
    // dropped. Asset validation runs on the computation scheduler because it blocks while
    // discarding. take(1) means at most one draft is handled per pass, and the result is delivered
    // on the main thread.
    postWorkManager.isLoadPostWorkCacheComplete()
        .filter(isComplete -> {
          if (!isComplete) {
            Log.i(TAG, "postWork cache is not load complete");
          }
          return isComplete;
        })
        .flatMap(isComplete -> DraftFileManager.getInstance().recover())
        .compose(activity.bindUntilEvent(ActivityEvent.PAUSE))
        .observeOn(ThreadSchedulers.defaultScheduler)
        // Drop duplicated
        .filter(draft -> PluginManager.get(PostPlugin.class).getPostWorkManager().getPostWorkInfoByWorkspaceId(draft.getIdentifier()) == null
            && !(EditSessionHolder.hasCurrent() && EditSessionHolder.getCurrent().getDrafts().contains(draft)))
        .observeOn(ThreadSchedulers.computationScheduler)
        // Check assets exists or not
        .filter(DraftRecoverUtil::validateAssetFiles)
        // Only recover the first draft
        .take(1)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(draft -> {
          // This runs for every taken draft, including ones discarded just below.
          draft.unsetPhase(Phase.POST);  // 取消 post phase
          // Example: an ATLAS draft whose origin directory does not exist was never saved before,
          // so it is discarded instead of offered. A PHOTO_MOVIE draft with an existing origin
          // directory goes on to the open-flag check.
          if (draft.isEmpty() || DraftUtils.isSkipRecover(draft.getSource()) ||
              (Arrays.asList(Workspace.Type.ATLAS, Workspace.Type.PHOTO_MOVIE, Workspace.Type.LONG_PICTURE).contains(draft.getType())
                  && !DraftFileManager.getInstance().getOriginDirectory(draft).exists())) {
            Log.i(TAG, "Found new created ATLAS/PHOTO_MOVIE/LONG_PICTURE/INTOWN workspace, drop.");
            // Fire-and-forget discard; errors are only logged and the retry below does not wait
            // for it.
            DraftFileManager.getInstance().discardEdit(draft).subscribe(Functions.emptyConsumer(), DebugUtil::logError);
            // Restarts the whole pipeline, from the cache check on, so the next candidate draft
            // can be offered.
            recoverFromDraft(activity, requestCode, viewModel);
          } else {
            DraftFileManager.getInstance().getOpenFlag(draft)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(openFlag -> {
                  Log.i(TAG, "recover edit exists, flag is " + openFlag);
                  // CREATE means the draft was left during recording, so the record dialog is
                  // shown; any other flag leads to the edit dialog.
                  if (openFlag == Phase.CREATE) {
                    // recover record
                    recoverRecord(activity, requestCode, viewModel, draft);
                  } else {
                    // recover edit
                    recoverEdit(activity, requestCode, viewModel, draft);
                  }
                }, DebugUtil::logError);
          }
        }, DebugUtil::logError);
  }

  /**
   * Used as a stream filter with a side effect: an invalid draft is discarded, and the calling
   * thread blocks on blockingSubscribe until that discard finishes on the default scheduler. It
   * then returns false so the draft is dropped.
   */
  public static boolean validateAssetFiles(WorkspaceDraft draft) {
    boolean valid = DraftUtils.validateAssetFiles(draft, true);
    if (!valid) {
      Log.w(TAG, "validateAssetFiles, discard " + draft.getRootDirectory().getAbsolutePath());
      Observable.just(1)
          .observeOn(ThreadSchedulers.defaultScheduler)
          .flatMap(i -> DraftFileManager.getInstance().discardEdit(draft))
          .blockingSubscribe();
      return false;
    }
    return true;
  }

  /**
   * Returns true only if the dialog has not been shown yet, a post-work manager exists, and at
   * least one upload-failed or encode-failed work has recover status 2. The first match returns at
   * once.
   */
  public static boolean needRecoverPost() {
    if (mHasShowRecoverPost) {
      Log.d(TAG, "hasShowRecoverPost or is not home page");
      return false;
    }
    if (PluginManager.get(PostPlugin.class).getPostWorkManager() == null) {
      Log.d(TAG, "postWorkManager is null");
      return false;
    }

    for (IPostWorkInfo workInfo : PluginManager.get(PostPlugin.class).getPostWorkManager().getPostWorkInfo(PostStatus.UPLOAD_FAILED, PostStatus.ENCODE_FAILED)) {
      if (workInfo.getRecoverStatus() == 2) {
        return true;
      }
    }
    Log.d(TAG, "have no crash post work");
    return false;
  }

  public static void recoverPost(RxFragmentActivity activity) {
    // Set before the dialog is built, so any later needRecoverPost call returns false whatever
    // button the user picks.
    mHasShowRecoverPost = true;
    // The dialog cannot be cancelled, so the user must choose. Cancel only logs. Redo opens the
    // home screen on the FOLLOW tab, then retries every failed post work.
    new KwaiDialogBuilder(activity)
        .setConfigId(PUBLISH_CRASH_DIALOG)
        .setTitleText(R.string.dialog_upload_crash_title)
        .setNegativeText(R.string.dialog_upload_crash_cancel)
        .setPositiveText(R.string.dialog_upload_crash_redo)
        .onNegative((dialog, which) -> LocalVideoLogger.onPublishFailDialogClick(2))
        .onPositive((dialog, which) -> {
          Singleton.get(FeedHostService.class).startHomeActivity(activity, HomeTab.FOLLOW);
          PluginManager.get(PostPlugin.class).getPostWorkManager().retryAll();
          LocalVideoLogger.onPublishFailDialogClick(3);
        })
        .addAdjustStyles(new TitlePaddingAdjuster())
        .setOnViewStateCallback((popup, inflater, container, savedInstanceState) ->
            KwaiLayoutInflater.inflate(inflater, R.layout.dialog_layout_simple, container, false))
        .setCancelable(false)
        .show(new PopupInterface.VisibilityListener() {
          @Override
          public void onShow(@NonNull Popup2 popup) {
            LocalVideoLogger.onPublishFailDialogShow();
          }
        });
  }

  @SuppressLint("CheckResult")
  public static void recoverEdit(RxFragmentActivity activity, int requestCode,
      VideoDetailViewModel vm,
      WorkspaceDraft draft) {
    // Computed before the dialog opens and captured by the save callbacks, so it reflects whether
    // an origin directory existed at prompt time.
    final boolean isNew = !DraftFileManager.getInstance().getOriginDirectory(draft).exists();
    Log.i(TAG, "recoverEdit Found crashed workspace " + draft.getIdentifier() + ", type " + draft.getType().name() + ", is new + " + isNew + ", ask user.");

    // The first button click flips this flag, and any later click on either button returns early.
    // This keeps one choice from running both the edit and the save paths.
    final AtomicBoolean handled = new AtomicBoolean(false);
    new KwaiDialogBuilder(activity)
        .setConfigId(RECOVER_EDIT_DIALOG_ID)
        .setTitleText(R.string.recover_crash_edit)
        .setPositiveText(R.string.recover_crash_continue)
        .setNegativeText(R.string.recover_crash_cancel)
        .onPositive((dialog, which) -> {
          if (handled.get()) {
            return;
          }
          handled.set(true);
          Log.i(TAG, "Edit recovered workspace " + draft.getType().name());
          // Runs before the logging and the edit launch that read draft.getTaskId().
          DraftUtils.addNewTaskId(draft);
          LocalVideoLogger.logClickDialogEvent("continue_edit_continue", 1090, "pop_up_32_89_1", draft.getTaskId());
          edit(activity, requestCode, draft);
          // The view model is optional; callers may pass null and then only the navigation
          // happens.
          if (vm != null) {
            vm.onRecoverStartPost(draft, DraftUtils.DraftRecoverFlag.EDIT);
          }
        })
        .onNegative((dialog, which) -> {
          if (handled.get()) {
            return;
          }
          handled.set(true);
          LocalVideoLogger.logClickDialogEvent("continue_edit_cancel", 1091, "pop_up_32_89_1", draft.getTaskId());

          if (vm != null) {
            vm.onRecoverStartSave(draft);
          }
          Log.i(TAG, "Save recovered workspace " + draft.getIdentifier() + ", type " + draft.getType().name());
          // Save path: the duration is computed on the computation scheduler, then the duration is
          // stored, the memory entrance closed and the edit completed on the default scheduler.
          // onRecoverSaved is reported on both error and completion, but the toast only on
          // completion. If the activity pauses first, the subscription is disposed and neither
          // callback runs.
          Observable.fromCallable(() -> loadDuration(draft))
              .subscribeOn(ThreadSchedulers.computationScheduler)
              .observeOn(ThreadSchedulers.defaultScheduler)
              .flatMap(duration -> {
                DraftUtils.saveVideoDuration(draft, duration);
                WorkspaceDraftUtils.userCloseMemoryEntrance(draft);
                return DraftFileManager.getInstance().completeEdit(draft);
              })
              .compose(activity.bindUntilEvent(ActivityEvent.PAUSE))
              .observeOn(AndroidSchedulers.mainThread())
              .subscribe(Functions.emptyConsumer(), e -> {
                DebugUtil.logError(e);
                if (vm != null) {
                  vm.onRecoverSaved(draft, isNew);
                }
              }, () -> {
                Log.i(TAG, "Finished saving recovered workspace " + draft.getIdentifier() + ", type " + draft.getType().name());
                // The remote switch defaults to false, so unless it is enabled the upload-failed
                // message is shown instead of the saved-to-draft one.
                if (SwitchConfigManager.getInstance().getBoolean("enableDraftInProfile", false)) {
                  ToastHelper.show(R.string.follow_saved_to_draft);
                } else {
                  ToastHelper.show(R.string.photo_upload_failed_message);
                }
                if (vm != null) {
                  vm.onRecoverSaved(draft, isNew);
                }
              });
        })
        .setCancelable(false)
        .setOnViewStateCallback((popup, inflater, container, savedInstanceState) ->
            KwaiLayoutInflater.inflate(inflater, R.layout.dialog_layout_simple, container, false))
        .show(new PopupInterface.VisibilityListener() {
          @Override
          public void onShow(@NonNull Popup2 popup) {
            Log.d(TAG, "recover edit on show");
            LocalVideoLogger.logShowDialogEvent("continue_edit_dialog", 1576, "pop_up_32_89_1", draft.getTaskId());
          }
        });
  }

  /**
   * Returns 0.0 when DraftUtils says the draft has no duration. Otherwise it initializes the
   * editor SDK if needed and loads the workspace synchronously to read the project's display
   * duration, so it must run off the main thread, as recoverEdit arranges.
   */
  public static double loadDuration(WorkspaceDraft draft) {
    if (DraftUtils.isContainDuration(draft)) {
      PluginManager.get(EditPlugin.class).initializeSDKIfNeeded();
      WorkspaceLoader loader = new WorkspaceLoader(AppContextHolder.get().getAppContext(), draft,
          PreviewEncodeUtil.getWorkspaceLoaderConfig());
      return EditorSdk2Utils.getDisplayDuration(loader.load().mProject);
    }
    return 0.0;
  }

  @SuppressLint("CheckResult")
  public static void recoverRecord(RxFragmentActivity activity, int requestCode,
      VideoDetailViewModel vm, WorkspaceDraft draft) {
    // Checked again because this is public and can be reached directly as well as through
    // recoverFromDraft.
    if (ChildLockUtil.getChildLockEnable()) {
      return;
    }

    // draft has no assets or asset is null
    if (!DraftUtils.canRecoverRecord(draft)) {
      Log.i(TAG, "recoverRecord Found crashed workspace is null or asset is empty");
      // An unrecoverable recording draft is removed silently, without asking the user.
      DraftFileManager.getInstance().discardEdit(draft)
          .compose(activity.bindUntilEvent(ActivityEvent.PAUSE))
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(Functions.emptyConsumer(), DebugUtil::logError);
      return;
    }

    final boolean isNew = !DraftFileManager.getInstance().getOriginDirectory(draft).exists();
    Log.i(TAG, "recoverRecord Found crashed workspace " + draft.getIdentifier() + ", type " + draft.getType().name() + ", is new + " + isNew + ", ask user.");

    // Same first-click-wins guard as in recoverEdit.
    final AtomicBoolean handled = new AtomicBoolean(false);
    new KwaiDialogBuilder(activity)
        .setConfigId(RECOVER_CAMERA_DIALOG_ID)
        .setTitleText(R.string.recover_crash_capture)
        .setPositiveText(R.string.recover_crash_continue)
        .setNegativeText(R.string.recover_crash_cancel)
        .onPositive((dialog, which) -> {
          if (handled.get()) {
            return;
          }
          handled.set(true);
          Log.i(TAG, "recoverCamera dialog onPositive, recover to recording");
          DraftUtils.addNewTaskId(draft);
          LocalVideoLogger.logClickDialogEvent("continue_exception_continue", 1090, "pop_up_32_90_1", draft.getTaskId());
          // The view model is told only when record emits true; a false result or an error leaves
          // it untouched.
          DraftRecordUtil.record(activity, requestCode, draft).subscribe(result -> {
            if (result && vm != null) {
              vm.onRecoverStartPost(draft, DraftUtils.DraftRecoverFlag.CREATE);
            }
          }, DebugUtil::logError);
        })
        .onNegative((dialog, which) -> {
          if (handled.get()) {
            return;
          }
          handled.set(true);
          Log.i(TAG, "recoverCamera dialog onNegative, discard draft");
          // No task id is logged on cancel, since no new id is assigned on this path and the draft
          // is then discarded.
          LocalVideoLogger.logClickDialogEvent("continue_exception_cancel", 1091, "pop_up_32_90_1", null);
          DraftFileManager.getInstance().discardEdit(draft)
              .compose(activity.bindUntilEvent(ActivityEvent.PAUSE))
              .observeOn(AndroidSchedulers.mainThread())
              .subscribe(Functions.emptyConsumer(), DebugUtil::logError);
        })
        .setCancelable(false)
        .setOnViewStateCallback((popup, inflater, container, savedInstanceState) ->
            KwaiLayoutInflater.inflate(inflater, R.layout.dialog_layout_simple, container, false))
        .show(new PopupInterface.VisibilityListener() {
          @Override
          public void onShow(@NonNull Popup2 popup) {
            LocalVideoLogger.logShowDialogEvent("continue_exception_dialog", 1576, "pop_up_32_90_1", null);
          }

          // Discard and dismiss need no handling, because a choice is already forced by
          // setCancelable(false).
          @Override
          public void onDiscard(@NonNull Popup2 popup) {}

          @Override
          public void onDismiss(@NonNull Popup2 popup, int dismissType) {}
        });
  }

  /**
   * Starts the edit screen for a result first, then replaces any running edit session with a new
   * one holding the draft. The previewer of the current session is initialized with the
   * type-specific limitation, and only after that succeeds is it loaded with the same intent that
   * launched the edit screen.
   */
  public static void edit(RxFragmentActivity activity, int requestCode,
      WorkspaceDraft draft) {
    EditPageParam.Builder editPageParamBuilder = new EditPageParam.Builder();
    editPageParamBuilder.setSource("edit").setIsRecover(true).
      setPostSessionEntry(true).setTaskId(draft.getTaskId());

    Intent intent = PluginManager.get(EditPlugin.class).buildEditIntent(activity, editPageParamBuilder.build());
    activity.startActivityForResult(intent, requestCode);
    if (EditSessionHolder.hasCurrent()) {
      Log.i(TAG, "Recover edit, finish current PostSession.");
      // Finishing the old session before starting a new one keeps two sessions from holding drafts
      // at once.
      EditSessionHolder.getCurrent().finish();
    }
    EditSessionHolder session = new EditSessionHolder();
    session.setDraft(draft);
    session.start();
    EditSessionHolder.getCurrent().getPreviewer()
        .init(PostEditorSdkUtil.getSpecificPreviewLimitation(draft.getType()))
        .subscribe(result -> {
          EditSessionHolder.getCurrent().getPreviewer().load(intent);
        }, DebugUtil::logError);
  }
}
