/*
 * Drives the music panel of the editor. On bind it installs the delegate that the music fragment
 * calls back into. It restores background music from the draft when the editor state asks for
 * that, and it handles results from the music library and clip screens. Restoring turns a draft
 * Music entry into a runtime music model plus a MusicClipInfo, announces both through the listener
 * registries, and may copy the audio or lyrics file to a temporary place before giving the music
 * to the recommend list manager. Picking or clipping music runs updateMusic (notify listeners) and
 * then saveMusic (write the draft). The injected drafts, registries and MusicEditorState are used
 * in onBind without null checks, so they must be set before binding.
 */
package com.velbeno.gifshow.v3.editor.music.presenter;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.webkit.URLUtil;
import android.widget.RadioButton;

import com.kuaishou.android.model.music.MusicType;
import com.kuaishou.edit.draft.Music;
import com.kuaishou.edit.draft.Song;
import com.kuaishou.edit.draft.Theme;
import com.kuaishou.edit.draft.TimeRange;
import com.kuaishou.edit.draft.Workspace;
import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.bugly.Bugly;
import com.velbeno.gifshow.activity.GifshowActivity;
import com.velbeno.gifshow.melrivan.model.VideoContext;
import com.velbeno.gifshow.edit.R;
import com.velbeno.gifshow.edit.draft.model.DraftFileManager;
import com.velbeno.gifshow.edit.draft.model.asset.AssetDraft;
import com.velbeno.gifshow.edit.draft.model.music.MusicDraft;
import com.velbeno.gifshow.edit.draft.model.theme.ThemeDraft;
import com.velbeno.gifshow.edit.draft.model.voice.VoiceDraft;
import com.velbeno.gifshow.edit.draft.model.workspace.WorkspaceDraft;
import com.velbeno.gifshow.model.MusicSource;
import com.velbeno.gifshow.models.MusicClipInfo;
import com.velbeno.gifshow.music.cloudmusic.MusicActivityLauncher;
import com.velbeno.gifshow.music.utils.MusicVideoContexts;
import com.velbeno.gifshow.util.AdvEditUtil;
import com.velbeno.gifshow.util.DebugUtil;
import com.velbeno.gifshow.util.OnceDataHub;
import com.velbeno.gifshow.util.ProgressDialogAsyncTask;
import com.velbeno.gifshow.v3.EditUtils;
import com.velbeno.gifshow.v3.editor.EditorDelegate;
import com.velbeno.gifshow.v3.editor.EditorViewListener;
import com.velbeno.gifshow.v3.editor.MusicRecommendParams;
import com.velbeno.gifshow.v3.editor.music.EditorMusicUtils;
import com.velbeno.gifshow.v3.editor.music.MusicUtils;
import com.velbeno.gifshow.v3.editor.music.MusicEditorListener;
import com.velbeno.gifshow.v3.editor.music.MusicV3Fragment;
import com.velbeno.gifshow.v3.editor.music.listener.MusicOperationListener;
import com.velbeno.gifshow.v3.editor.music.listener.MusicUpdatedListener;
import com.velbeno.gifshow.v3.editor.music.listener.MusicV3FragmentDelegate;
import com.velbeno.gifshow.v3.editor.music.manager.ProxyEditorMusicManager;
import com.velbeno.gifshow.v3.editor.music.manager.RecommendEditorMusicListManager;
import com.velbeno.gifshow.v3.editor.music.model.ActivityResult;
import com.velbeno.gifshow.v3.editor.music.model.MusicEditorState;
import com.velbeno.utility.CollectionUtils;
import com.velbeno.utility.DigestUtils;
import com.velbeno.utility.IntentUtils;
import com.velbeno.utility.Log;
import com.velbeno.utility.SafetyUriCalls;
import com.velbeno.utility.TextUtils;
import com.velbeno.utility.Utils;
import com.velbeno.utility.ViewBindUtils;
import com.velbeno.utility.impl.ImplManager;
import com.velbeno.utility.io.FileUtils;
import com.velbeno.utility.singleton.Singleton;

import app.res.util.listener.ListenerRegistry;
import app.cache.dir.AppDirManager;
import app.thread.ThreadSchedulers;
import common.utility.app.context.AppContextHolder;
import app.resources.strings.inject.core.BindingCallback;
import app.resources.strings.inject.core.ValueProvider;
import app.resources.view.binding.CaptureListener;

import io.reactivex.functions.Predicate;
import io.reactivex.Observable;

import io.reactivex.subjects.PublishSubject;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;

/**
 * For the tag "injector", the BindingCallback lookups hand out a new MusicEditorPresenterInjector;
 * the capture callback adds no behaviour of its own.
 */
public class MusicEditorPresenter extends PresenterV2 implements CaptureListener, BindingCallback {

  public static final String TAG = "ks://musicEditorPresenter";

  /**
   * Compared with ActivityResult.mRequestCode: a result with this code is a clip result in
   * onAddOrClipMusic, and only then if the intent's EXTRA_IS_FROM_CLIP is true or missing.
   */
  public static final int REQ_OPEN_CLIP_MUSIC = 0x102;
  /**
   * Passed to the launcher in openMusicLibrary; an OK result with this code may switch to the
   * recommend tab before it is handled.
   */
  public static final int REQ_OPEN_MUSIC_LIBRARY = 0x104;

  /**
   * Appended to the app files dir to build temporary copies of draft music, named either as this
   * path plus identity or as this path plus COPIED_MUSIC_FILE_PATH_PREFIX plus identity.
   */
  public static final String TMP_MUSIC_FILE_PATH = "/tmpDraftMusic";
  public static final String COPIED_MUSIC_FILE_PATH_PREFIX = "COPIED_MUSIC_FILE_PATH_PREFIX";
  /**
   * Lyric copies are named with this prefix, "_" and the current time in milliseconds, so each
   * restore writes a new file rather than reusing one.
   */
  public static final String COPIED_LRC_FILE_PATH_PREFIX = "COPIED_LRC_FILE_PATH_PREFIX";

  /**
   * Resolved once when the class loads, so the application context must already be held by
   * AppContextHolder at that time.
   */
  public static final String LOCAL_MUSIC_TYPE_NAME =
      AppContextHolder.get().getAppContext().getString(R.string.music_local);
  public static final String ONLINE_MUSIC_TYPE_NAME = "online_music";
  /**
   * JSON key looked up in the record and online music meta of the video context to pick a
   * MusicType.
   */
  public static final String VIDEO_CONTEXT_MUSIC_TYPE = "type";


  public MusicV3Fragment mFragment;

  /**
   * Shared set of editor view listeners; mViewListener joins it at the end of onBind and takes
   * itself out after the exit animation.
   */
  public Set<EditorViewListener> mViewListeners;

  public ListenerRegistry<MusicUpdatedListener> mMusicUpdateListener;

  public ListenerRegistry<MusicOperationListener> mMusicOperationListeners;

  /**
   * Holds the delegate created in onBind; MusicUtils.playSelectMusic reads it back with get(), so
   * that must not happen before binding.
   */
  public ValueProvider<MusicV3FragmentDelegate> mMusicV3FragmentDelegate;

  public EditorDelegate mEditorDelegate;

  public RadioButton mRecommendMusicTabBtn;
  public AssetDraft mAssetDraft;
  public WorkspaceDraft mWorkspaceDraft;
  public MusicDraft mMusicDraft;
  public VoiceDraft mVoiceDraft;
  public ThemeDraft mThemeDraft;
  public PublishSubject<Boolean> mRecordStatusChangePublisher;

  /**
   * Results of screens started from this panel; onBind subscribes to it and routes each result
   * through onAddOrClipMusic.
   */
  public PublishSubject<ActivityResult> mActivityResultPublisher;

  /**
   * Shared flags and values for the panel (background image, project key, clipping, restore
   * flags); cleared in onUnbind.
   */
  public MusicEditorState mMusicEditorState;

  public RecommendEditorMusicListManager mRecommendEditorMusicManager;

  /**
   * Gives the current selection across lists, the selected row, its adapter and the active list
   * type; both the result handling and the delegate read the selection from here.
   */
  public ProxyEditorMusicManager mProxyEditorMusicManager;

  // 所在项目的总时长
  public int mLocalDuration;

  /**
   * Passes the exit-animation event on to every MusicEditorListener kept in the editor delegate's
   * listener map, then removes itself from mViewListeners on a later main-loop turn.
   */
  public EditorViewListener mViewListener = new EditorViewListener() {
    @Override
    public void onExitAnimationFinish() {
      ListenerRegistry.getListenersFromMap(mEditorDelegate.getListenersMap(), MusicEditorListener.class)
          .notifyListeners(MusicEditorListener::onExitAnimationFinish);

      // 在下一次主线程循环中注销 mViewListener
      new Handler().post(() -> mViewListeners.remove(mViewListener));
    }
  };

  @Override
  public void doBindView(View rootView) {
    super.doBindView(rootView);
    // Must be bound before any result arrives, because the result paths call performClick on it.
    mRecommendMusicTabBtn = (RadioButton) ViewBindUtils.bindWidget(rootView, R.id.music_btn);
  }

  @Override
  public Object getObjectByTag(String key) {
    // A null key throws NullPointerException; any key other than "injector" gives null.
    if (key.equals("injector")) {
      return new MusicEditorPresenterInjector();
    }
    return null;
  }

  @Override
  public Map<Class, Object> getObjectsByTag(String key) {
    // Any other key still yields a one-entry map whose value is null, not an empty map.
    Map<Class, Object> map = new HashMap<>();
    if (key.equals("injector")) {
      map.put(MusicEditorPresenter.class, new MusicEditorPresenterInjector());
    } else {
      map.put(MusicEditorPresenter.class, null);
    }
    return map;
  }

  @Override
  public void onBind() {
    super.onBind();

    // The delegate reads the presenter's drafts on each call, so it always answers from the
    // current draft state rather than a snapshot.
    mMusicV3FragmentDelegate.set(new MusicV3FragmentDelegate() {
      @Override
      public int getRequestDuration() {
        // Same duration that openMusicLibrary passes to the launcher, built from the workspace
        // type and mLocalDuration.
        return EditorMusicUtils.getRequestDuration(getWorkspaceType(), mLocalDuration);
      }

      @Override
      public Workspace.Type getWorkspaceType() {
        return mWorkspaceDraft.getType();
      }

      @Override
      public boolean musicNeedShowClip(com.kuaishou.android.model.music.Music music) {
        // The passed music is not consulted; the answer comes only from the draft's background
        // music. For example, an IMPORT draft music in an ordinary workspace gives true, while
        // ONLINE music with source CAPTURE in a FOLLOW_SHOOT workspace gives false.
        Music lastOnlineMusic = EditorMusicUtils.getDraftBackgroundMusic(mMusicDraft);
        if (lastOnlineMusic == null) {
          return false;
        }
        if ((mWorkspaceDraft.getFirstMessage().getSource() == Workspace.Source.SAME_FRAME
            || mWorkspaceDraft.getFirstMessage().getSource() == Workspace.Source.FOLLOW_SHOOT)
            && lastOnlineMusic.getSource() == Music.Source.CAPTURE) {
          return false;
        }
        Music.Type lastOnlineMusicType = lastOnlineMusic.getType();
        return lastOnlineMusicType == Music.Type.ONLINE
            || lastOnlineMusicType == Music.Type.IMPORT
            || lastOnlineMusicType == Music.Type.OPERATION;
      }

      @Override
      public void openMusicLibrary(boolean openCollection,
          boolean forceSelectTab) {
        MusicEditorPresenter.this.openMusicLibrary(openCollection, forceSelectTab);
      }

      @Override
      public void updateMusic(MusicClipInfo musicClipInfo, Music.Type musicType) {
        // Listeners are told first, then the draft is written with isPlayBackMusic false; the
        // clip-result path passes true instead.
        com.kuaishou.android.model.music.Music nowMusic = mProxyEditorMusicManager.getSelectedMusicInAllList();
        MusicEditorPresenter.this.updateMusic(musicClipInfo, false, nowMusic);
        saveMusic(musicType, false, musicClipInfo, nowMusic);
      }
    });

    // 初始化背景图片文件
    String backgroundFile = MusicUtils.prepareBackgroundAsync(mAssetDraft, getWorkspaceType(), EditUtils.getPlayerView(mEditorDelegate));
    // Stored so openMusicLibrary can hand the same path to the library screen as its background.
    mMusicEditorState.setBackgroundImagePath(backgroundFile);

    // The auto-apply flag is cleared before restoring, so a later bind only restores again if one
    // of the other two restore flags is set.
    if (shouldRestoreFromDraft()) {
      mMusicEditorState.setShouldRestoreAutoApplyMusic(false);
      restoreDraftMusic();
    } else {
      // Without a restore, listeners still learn the current selection, which may be null.
      mMusicOperationListeners.notifyListeners(listener -> listener.musicChanged(mProxyEditorMusicManager.getSelectedMusic()));
    }
    // Reset on every bind, after any restore has run.
    mMusicEditorState.setMusicReplaced(false);

    addToAutoDisposes(mActivityResultPublisher
        .subscribe(activityResult -> {
          // Only an OK library result while the manager type is 1 clicks the recommend tab; every
          // result, including cancels and other request codes, then goes through onAddOrClipMusic,
          // which also does cleanup. An exception in this handler goes to DebugUtil::logError and,
          // under RxJava rules, ends this subscription.
          if (activityResult.mResultCode == Activity.RESULT_OK
              && activityResult.mRequestCode == REQ_OPEN_MUSIC_LIBRARY) {
            if (mProxyEditorMusicManager.getNowMusicManagerType() == 1) {
              mRecommendMusicTabBtn.performClick();
            }
          }
          onAddOrClipMusic(activityResult);
          Log.i(TAG, "mActivityResultPublisher activityResult:" + activityResult + ",getNowMusicManagerType:" + mProxyEditorMusicManager.getNowMusicManagerType());
        }, DebugUtil::logError)
    );

    Log.i(TAG, "onBind mMusicEditorState:" + mMusicEditorState + "getWorkspaceType():" + getWorkspaceType());
    // Registered last, after restore and subscription, so the exit-animation listener only exists
    // for a fully bound panel.
    mViewListeners.add(mViewListener);
  }

  @Override
  public void onUnbind() {
    super.onUnbind();
    // Clears the shared editor state after the base unbind.
    mMusicEditorState.clear();
  }

  private Workspace.Type getWorkspaceType() {
    return mWorkspaceDraft.getType();
  }

  /**
   * 存储音乐
   */
  private void saveMusic(@androidx.annotation.NonNull Music.Type type, boolean isPlayBackMusic, MusicClipInfo musicClipInfo, com.kuaishou.android.model.music.Music nowMusic) {
    // The fragment's context is passed only when a fragment is set; otherwise null goes through.
    EditorMusicUtils.saveMusic(type, isPlayBackMusic, musicClipInfo, nowMusic, mMusicDraft, mMusicEditorState, mProxyEditorMusicManager.getSelectedEditorMusicInAllList(), mFragment == null ? null : mFragment.getContext());
    // For photo movies the first theme builder is obtained (with an initializer that turns on
    // filters) and its usingMusics flag is cleared on every save.
    if (getWorkspaceType() == Workspace.Type.PHOTO_MOVIE) {
      Theme.Builder builder = mThemeDraft.ensureFirstBuilder(themeBuilder -> themeBuilder.setUsingFilters(true));
      builder.setUsingMusics(false);
    }
    // Listeners hear of the change only after the draft has been written.
    mMusicOperationListeners.notifyListeners(listener -> listener.musicChanged(nowMusic));
  }

  /**
   * Handles every activity result. Cleanup always runs first, then cancelled or empty results
   * stop. A clip result re-applies the selected music with the new clip info, and any other result
   * adds the returned music to the list and plays it.
   */
  private void onAddOrClipMusic(ActivityResult activityResult) {
    int requestCode = activityResult.mRequestCode;
    int resultCode = activityResult.mResultCode;
    Intent data = activityResult.mData;
    boolean isOpenClip = requestCode == REQ_OPEN_CLIP_MUSIC;
    boolean isClipping = false;
    boolean isFromClip = false;
    if (data != null) {
      // The extra defaults to true. For example, code 0x102 with no extra counts as clipping,
      // while code 0x104 never does, whatever the extra says.
      isFromClip = IntentUtils.getBooleanExtra(data, "EXTRA_IS_FROM_CLIP", true);
      isClipping = isOpenClip && isFromClip;
    }


    // The project key given to the library screen is removed from OnceDataHub and clipping is
    // reset even for cancelled results, before the result code is checked.
    if (!TextUtils.isEmpty(mMusicEditorState.getDeliverVideoProjectKey())){
      OnceDataHub.getInstance().removeData(mMusicEditorState.getDeliverVideoProjectKey());
    }
    mMusicEditorState.setClipping(false);

    Log.i(TAG, "onAddOrClipMusic requestCode:" + requestCode + ",resultCode:" + resultCode + ",data:" + data + ",isOpenClip:" + isOpenClip + ",isClipping:" + isClipping + ",isFromClip:" + isFromClip);
    if (resultCode != Activity.RESULT_OK || data == null) {
      return;
    }

    if (isClipping) {
      com.kuaishou.android.model.music.Music selectedMusicInAllList = mProxyEditorMusicManager.getSelectedMusicInAllList();
      // A clip result without a current selection is logged as an error and ignored.
      if (selectedMusicInAllList == null) {
        DebugUtil.logError(new RuntimeException("onAddOrClipMusic error clip but select selectedMusicInAllList is null"));
        return;
      }
      String musicMeta = IntentUtils.getStringExtra(data, "music_meta");
      MusicClipInfo musicClipInfo;
      // LOCAL music gives a LOCAL source with the local type name; any other type gives
      // CLOUD_MUSIC with "online_music".
      if (selectedMusicInAllList.mType == MusicType.LOCAL) {
        musicClipInfo =
                MusicUtils.readMusicClippedInfoFromIntent(
                        data, MusicSource.LOCAL, LOCAL_MUSIC_TYPE_NAME, musicMeta, true);
      } else {
        musicClipInfo =
                MusicUtils.readMusicClippedInfoFromIntent(
                        data, MusicSource.CLOUD_MUSIC, ONLINE_MUSIC_TYPE_NAME, musicMeta, true);
      }
      // Keeps the loudness of the selected music on the new clip info.
      musicClipInfo.mLoudness = selectedMusicInAllList.mLoudness;
      updateMusic(musicClipInfo, false, selectedMusicInAllList);


      // Saved with the draft type of the all-list selection and isPlayBackMusic true.
      Music.Type musicDraftType = mProxyEditorMusicManager.getAllListSelectedMusicDraftType();
      saveMusic(musicDraftType, true, musicClipInfo, selectedMusicInAllList);

      Log.i(TAG, "onAddOrClipMusic selectedMusicInAllList:" + selectedMusicInAllList + ",musicClipInfo:" + musicClipInfo + ",meta:" + musicMeta + ",draftMusicType:"+ musicDraftType);
    } else {
      com.kuaishou.android.model.music.Music music =
              (com.kuaishou.android.model.music.Music) IntentUtils.getSerializableExtra(data, "music");
      if (music == null) {
        DebugUtil.logError(new RuntimeException("onAddOrClipMusic error not clip but music is null"));
        return;
      }
      // The start defaults to 0 and only a nonzero value overrides, so a returned start of exactly
      // 0 keeps whatever mClipStartMills the music already had.
      long chorus = IntentUtils.getLongExtra(data, "musicClippedStart", 0);
      if (chorus != 0) {
        music.mClipStartMills = chorus;
      }
      if (mProxyEditorMusicManager.getNowMusicManagerType() == 1) {
        mRecommendMusicTabBtn.performClick();
      }
      // The selected row is read before the new music is added, so the old row is redrawn; a
      // negative position means no row was selected.
      int selection = mProxyEditorMusicManager.getSelectedPosition();
      if (selection >= 0) {
        mProxyEditorMusicManager.getRecyclerAdapter().notifyItemChanged(selection);
      }

      mProxyEditorMusicManager.addSelectAddedMusic(music);
      // Plays the new music with its mDuration passed through secondToMillisecond and the draft
      // type of the all-list selection.
      MusicUtils.playSelectMusic(music, false, mMusicV3FragmentDelegate.get(), false, EditUtils.secondToMillisecond(music.mDuration), mProxyEditorMusicManager.getAllListSelectedMusicDraftType());
      // Favorited music records 1 as the collect source, any other music 0.
      if (music.isFavorited()) {
        mMusicEditorState.setCollectMusicSource(1);
      } else {
        mMusicEditorState.setCollectMusicSource(0);
      }
      Log.i(TAG, "onAddOrClipMusic music:" + music
              + ",oldSelection:" + selection +  ",mMusicEditorState:" + mMusicEditorState + ",clipStartMills:" + chorus + ",music.mDuration:"+music.mDuration);
    }
  }


  /**
   * The parameters are positional: the delegate's openCollection and forceSelectTab arrive here as
   * openCollectionTab and needShowCollection.
   */
  private void openMusicLibrary(boolean openCollectionTab, boolean needShowCollection) {
    // The key is kept in the state so onAddOrClipMusic can remove the same entry from OnceDataHub
    // when the result comes back.
    mMusicEditorState.setDeliverVideoProjectKey(MusicUtils.prepareVideoProject(mEditorDelegate));
    String taskId = IntentUtils.getStringExtra(getActivity().getIntent(), "photo_task_id");
    int duration = EditorMusicUtils.getRequestDuration(getWorkspaceType(), mLocalDuration);

    // The default tab is -4 when the collection tab is requested and 0 otherwise; the duration is
    // the same value the delegate reports.
    MusicActivityLauncher launcher =
            ImplManager.create(MusicActivityLauncher.class)
                    .init(getActivity(), 1, duration)
                    .setTaskId(taskId)
                    .setEnableCropImage(false)
                    .setRepeatIfNotEnough(false)
                    .setResultOriginAndRanges(true)
                    .setBackground(mMusicEditorState.getBackgroundImagePath())
                    .setDefaultSelectedTab(openCollectionTab ? -4 : 0)
                    .setForceSelectTab(needShowCollection)
                    .setDeliverVideoProjectKey(mMusicEditorState.getDeliverVideoProjectKey())
                    .withRequestCode(REQ_OPEN_MUSIC_LIBRARY);
    // Recommend parameters and the task id are taken unchanged from the host activity's intent.
    launcher.setMusicRecoParam((MusicRecommendParams) IntentUtils.getSerializableExtra(getActivity().getIntent(), "MUSIC_RECO_PARAMS"))
            .launch();

    // Called right after launch, because overridePendingTransition applies to the activity start
    // that just happened.
    getActivity().overridePendingTransition(R.anim.slide_in_from_bottom, R.anim.scale_down);

    // mFragment must be set here; unlike saveMusic, this path has no null check.
    mFragment.setWaitActivityResult(true);
    Log.i(TAG, "openMusicLibrary openCollection:" + openCollectionTab + ",mMusicEditorState:" + mMusicEditorState + ",requestDuration:" + duration);
  }

  /**
   * Needs draft background music and at least one of the three flags; with no draft music it is
   * false whatever the flags say.
   */
  private boolean shouldRestoreFromDraft() {
    return EditorMusicUtils.getDraftBackgroundMusic(mMusicDraft) != null
            && (mMusicEditorState.isDordaRexMusicChanged() || mMusicEditorState.isShouldRestoreAutoApplyMusic() || mMusicEditorState.isFirstOpenMusicPanel());
  }

  /**
   * Rebuilds the panel's music from the draft. ONLINE, OPERATION and IMPORT entries become a full
   * music model with clip info and are handed to the recommend list manager, possibly after a file
   * copy; other types only produce clip info from the draft file.
   */
  private void restoreDraftMusic() {
    Music draftMusic = EditorMusicUtils.getDraftBackgroundMusic(mMusicDraft);
    if (draftMusic == null) {
      Log.i(TAG, "draftMusic is null");
      return;
    }
    RecommendEditorMusicListManager.RecommendEditorMusic recommendEditorMusic = new RecommendEditorMusicListManager.RecommendEditorMusic(true);
    MusicClipInfo musicClipInfo = new MusicClipInfo(null, null, null, false);
    com.kuaishou.android.model.music.Music nowMusic = null;
    boolean isRestoreSucceed = false;
    Music.Type musicType = draftMusic.getType();
    boolean isMusicFromCapture = draftMusic.getSource() == Music.Source.CAPTURE;
    // ONLINE and OPERATION share one restorer, told apart by a flag; IMPORT uses the local
    // restorer; any other type builds only clip info and leaves nowMusic null.
    switch (musicType) {
      case ONLINE:
        nowMusic = restoreOnlineOrOperationMusic(draftMusic, false, musicClipInfo, isMusicFromCapture);
        isRestoreSucceed = nowMusic != null;
        break;
      case OPERATION:
        nowMusic = restoreOnlineOrOperationMusic(draftMusic, true, musicClipInfo, isMusicFromCapture);
        isRestoreSucceed = nowMusic != null;
        break;
      case IMPORT:
        nowMusic = restoreLocalMusic(draftMusic, musicClipInfo, isMusicFromCapture);
        isRestoreSucceed = nowMusic != null;
        break;
      default:
        isRestoreSucceed = restoreNotCutMusicCommon(draftMusic, musicClipInfo);
        break;
    }
    Log.i(TAG, "restoreDraftMusic mMusicEditorState:" + mMusicEditorState + ",music:" + nowMusic + ",musicClipInfo:" + musicClipInfo + ",musicType:" + musicType + ",isRestoreSucceed:" + isRestoreSucceed + ",isMusicFromCapture:" + isMusicFromCapture);

    // On failure the panel keeps its current music and the error is only logged.
    if (!isRestoreSucceed) {
      DebugUtil.logError(new RuntimeException("restoreDraftMusic restore error"));
      return;
    }

    // Other types get clip info alone: no musicChanged notice and no list entry.
    boolean copyMusicFile = musicType == Music.Type.ONLINE || musicType == Music.Type.IMPORT || musicType == Music.Type.OPERATION;
    if (!copyMusicFile) {
      updateMusic(musicClipInfo, true, null);
      return;
    }
    // From here nowMusic is not null, since success for these three types means the restorer
    // returned a model.
    recommendEditorMusic.setMusicFromCapture(isMusicFromCapture);
    updateMusic(musicClipInfo, true, nowMusic);
    com.kuaishou.android.model.music.Music finalNowMusic = nowMusic;
    Song song = null;
    switch (musicType) {
      case ONLINE:
        song = draftMusic.getOnlineParam().getSong();
        break;
      case OPERATION:
        song = draftMusic.getOperationParam().getSong();
        break;
      case IMPORT:
        song = draftMusic.getImportParam().getSong();
        break;
      default:
        break;
    }
    // Listeners hear of the restored music before any copy below has finished.
    mMusicOperationListeners.notifyListeners(listener -> listener.musicChanged(finalNowMusic));
    String identity;
    // The identity names the temporary copy: the music id, or the MD5 hex of the name when the id
    // is empty, so the same music maps to the same file name.
    if (TextUtils.isEmpty(nowMusic.getId())) {
      identity = DigestUtils.md5Hex(nowMusic.mName);
    } else {
      identity = nowMusic.getId();
    }
    // In SAME_FRAME or FOLLOW_SHOOT workspaces a local draft file is copied first, and the music
    // is only added to the list on the UI thread once the copy callback runs, with the copied path
    // or null if the copy failed.
    if ((mWorkspaceDraft.getSource() == Workspace.Source.SAME_FRAME || mWorkspaceDraft.getSource() == Workspace.Source.FOLLOW_SHOOT) && !URLUtil.isNetworkUrl(draftMusic.getFile())) {
      File assetEffectiveFile = DraftFileManager.getInstance().getEffectiveFile(draftMusic.getFile(), mMusicDraft);
      if (FileUtils.isValidFile(assetEffectiveFile)) {
        copyFile(assetEffectiveFile, new File(Singleton.get(AppDirManager.class).getFilesDir() + TMP_MUSIC_FILE_PATH + COPIED_MUSIC_FILE_PATH_PREFIX + identity), musicFilePath -> {
          recommendEditorMusic.setMusicLocalFilePath(musicFilePath);
          Utils.runOnUiThread(() -> mRecommendEditorMusicManager.addSelectDraftRestoredMusic(finalNowMusic, recommendEditorMusic, musicType));
          Log.i(TAG, "restoreDraftMusic isFirstBind:true, MusicLocalFilePath:" + musicFilePath);
        });
        return;
      }
    }
    // Without a local path (network song or unresolved file) the music is added as it is.
    if (TextUtils.isEmpty(nowMusic.mPath)) {
      mRecommendEditorMusicManager.addSelectDraftRestoredMusic(nowMusic, recommendEditorMusic, musicType);
      Log.i(TAG, "restoreDraftMusic isFirstBind:true,music.mPath:"+nowMusic.mPath);
      return;
    }

    // An existing temporary copy is reused: both path and url are pointed at it before the music
    // is added.
    File tmpMusicFile = new File(Singleton.get(AppDirManager.class).getFilesDir() + TMP_MUSIC_FILE_PATH + identity);
    if (tmpMusicFile.exists()) {
      nowMusic.mPath = tmpMusicFile.getAbsolutePath();
      nowMusic.mUrl = SafetyUriCalls.getUriFromFile(tmpMusicFile).toString();
      mRecommendEditorMusicManager.addSelectDraftRestoredMusic(nowMusic, recommendEditorMusic, musicType);
    } else {
      // Otherwise a local song file is copied to the temporary path and the music is added after
      // the copy finishes; a network song or an unresolved file is added unchanged.
      if (song != null && !URLUtil.isNetworkUrl(song.getFile())) {
        File songFile = DraftFileManager.getInstance().getEffectiveFile(song.getFile(), mMusicDraft);
        if (songFile != null) {
          copyFile(songFile, tmpMusicFile, musicFilePath -> {
            finalNowMusic.mPath = musicFilePath;
            finalNowMusic.mUrl = SafetyUriCalls.getUriFromFile(tmpMusicFile).toString();
            Utils.runOnUiThread(() -> mRecommendEditorMusicManager.addSelectDraftRestoredMusic(finalNowMusic, recommendEditorMusic, musicType));
          });
        } else {
          mRecommendEditorMusicManager.addSelectDraftRestoredMusic(nowMusic, recommendEditorMusic, musicType);
          Log.i(TAG, "restoreDraftMusic songFile is null song.getFile():" + song.getFile());
          return;
        }
      } else {
        mRecommendEditorMusicManager.addSelectDraftRestoredMusic(nowMusic, recommendEditorMusic, musicType);
        Log.i(TAG, "restoreDraftMusic is network url");
        return;
      }
    }
    Log.i(TAG, "restoreDraftMusic mMusicEditorState:" + mMusicEditorState + ",musicClipInfo:" + musicClipInfo + ",music:" + nowMusic + ",isMusicFromCapture:" + isMusicFromCapture + ",identity:" + identity + ",isFirstBind:true,tmpMusicFile:" + tmpMusicFile);
  }

  /**
   * Returns null unless the draft's parameter case matches the requested kind and its parameter
   * holds both a song and a selected range; otherwise it fills musicClipInfo in place and returns
   * the model.
   */
  private com.kuaishou.android.model.music.Music restoreOnlineOrOperationMusic(Music draftMusic, boolean isOperationMusic, MusicClipInfo musicClipInfo, boolean isMusicFromCapture) {
    if ((isOperationMusic && (draftMusic.getParameterCase() != Music.ParameterCase.OPERATION_PARAM || !draftMusic.getOperationParam().hasSong() || !draftMusic.getOperationParam().hasSelectedRange()))
        || (!isOperationMusic && (draftMusic.getParameterCase() != Music.ParameterCase.ONLINE_PARAM || !draftMusic.getOnlineParam().hasSong() || !draftMusic.getOnlineParam().hasSelectedRange()))) {
      return null;
    }
    Song song = isOperationMusic ? draftMusic.getOperationParam().getSong() : draftMusic.getOnlineParam().getSong();
    TimeRange timeRange = isOperationMusic ? draftMusic.getOperationParam().getSelectedRange() : draftMusic.getOnlineParam().getSelectedRange();
    com.kuaishou.android.model.music.Music nowMusic = restoreMusicModelFromDraftMusic(draftMusic, song, timeRange, isMusicFromCapture);
    String musicUrl;
    // Captured music without a valid local file falls back to the song's file string; otherwise
    // the url is the file URI when the file exists, or "" if it does not.
    if (isMusicFromCapture && !FileUtils.isValidFile(new File(nowMusic.mPath))) {
      musicUrl = song.getFile();
    } else {
      File musicFile = new File(nowMusic.mPath);
      musicUrl = musicFile.exists() ? SafetyUriCalls.getUriFromFile(musicFile).toString() : "";
    }
    nowMusic.mUrl = musicUrl;
    nowMusic.mMusicianUid = song.getAuthorId();
    // A non-empty photo id forces SOUNDTRACK, overriding the type taken from the video context.
    if (!TextUtils.isEmpty(nowMusic.mPhotoId)) {
      nowMusic.mType = MusicType.SOUNDTRACK;
    }
    String musicMeta = MusicVideoContexts.getMusicMeta(nowMusic, nowMusic.mUsedStart, nowMusic.mUsedDuration, false).toString();
    // Operation music gets RECOMMEND_MUSIC and online music gets CLOUD_MUSIC; looping is the
    // inverse of the draft's disableLoop.
    musicClipInfo.updateInfo(new MusicClipInfo(isOperationMusic ? MusicSource.RECOMMEND_MUSIC : MusicSource.CLOUD_MUSIC, ONLINE_MUSIC_TYPE_NAME, musicMeta, !draftMusic.getDisableLoop(), nowMusic.mLoudness));
    // The range start becomes the clip start in milliseconds and is copied, cast to int, into both
    // mChorus and mKtvBeginTime.
    musicClipInfo.mClipStartMills = EditUtils.secondToMillisecond(timeRange.getStart());
    nowMusic.mChorus = (int) musicClipInfo.mClipStartMills;
    nowMusic.mKtvBeginTime = (int) musicClipInfo.mClipStartMills;
    Log.i(TAG, "restoreOnlineOrOperationMusic isOperationMusic:" + isOperationMusic + ",MusicClipInfo:" + musicClipInfo + ",musicMeta:" + musicMeta + ",music:" + nowMusic);
    return nowMusic;
  }

  /**
   * Returns null unless the draft carries an import parameter with song and selected range; the
   * url is the plain file path, not a URI, and the type is forced to LOCAL.
   */
  private com.kuaishou.android.model.music.Music restoreLocalMusic(Music draftMusic, MusicClipInfo musicClipInfo, boolean isMusicFromCapture) {
    if (draftMusic.getParameterCase() != Music.ParameterCase.IMPORT_PARAM
        || !draftMusic.getImportParam().hasSong() || !draftMusic.getImportParam().hasSelectedRange()) {
      return null;
    }
    TimeRange timeRange = draftMusic.getImportParam().getSelectedRange();
    com.kuaishou.android.model.music.Music localMusic = restoreMusicModelFromDraftMusic(draftMusic, draftMusic.getImportParam().getSong(), timeRange, isMusicFromCapture);
    localMusic.mUrl = localMusic.mPath;
    localMusic.mType = MusicType.LOCAL;
    String musicMeta = MusicVideoContexts.getMusicMeta(localMusic, localMusic.mUsedStart, localMusic.mUsedDuration, false).toString();
    musicClipInfo.updateInfo(new MusicClipInfo(MusicSource.LOCAL, AppContextHolder.get().getAppContext().getString(R.string.music_local), musicMeta, !draftMusic.getDisableLoop(), localMusic.mLoudness));
    musicClipInfo.mClipStartMills = EditUtils.secondToMillisecond(timeRange.getStart());
    // Only mChorus takes the clip start here; mKtvBeginTime is left alone, unlike the online
    // restorer.
    localMusic.mChorus = (int) musicClipInfo.mClipStartMills;
    Log.i(TAG, "restoreLocalMusic music import musicMeta:" + musicMeta + ", isLoop:" + !draftMusic.getDisableLoop() + ",url:" + localMusic.mUrl + ",start:" + localMusic.mUsedStart + ",duration:" + localMusic.mUsedDuration);
    return localMusic;
  }

  /**
   * Fails only when the draft file cannot be resolved; the resolved absolute path is stored where
   * the other restorers put the music meta.
   */
  private boolean restoreNotCutMusicCommon(Music draftMusic, MusicClipInfo musicClipInfo) {
    File file = DraftFileManager.getInstance().getEffectiveFile(draftMusic.getFile(), mMusicDraft);
    if (file == null) {
      return false;
    }
    MusicSource musicSource = draftMusic.getType() == Music.Type.MAGIC_EMOJI ? MusicSource.UNKNOWN : MusicSource.UNKNOWN;
    musicClipInfo.updateInfo(new MusicClipInfo(musicSource, "", file.getAbsolutePath(), !draftMusic.getDisableLoop()));
    // Captured music is marked as record-page music, anything else as edit-page music.
    musicClipInfo.mMusicScenes = draftMusic.getSource() == Music.Source.CAPTURE ? MusicClipInfo.MusicScenes.RECORDPAGE : MusicClipInfo.MusicScenes.EDITPAGE;
    Log.i(TAG, "restoreNotCutMusicCommon music built in musicFile:" + file + ", isLoop:" + !draftMusic.getDisableLoop() + "musicScenes:" + musicClipInfo.mMusicScenes + ",musicSource:" + musicSource + ",musicType:" + draftMusic.getType()+",musicMeta:"+file.getAbsolutePath()+",musicName:"+"");
    return true;
  }

  /**
   * Builds a runtime music model from the draft song. Local files are resolved through
   * DraftFileManager, network URLs are kept as they are, and an unresolved file leaves the field
   * empty.
   */
  private com.kuaishou.android.model.music.Music restoreMusicModelFromDraftMusic(Music draftMusic, Song song, TimeRange timeRange, boolean isMusicFromCapture) {
    com.kuaishou.android.model.music.Music music = new com.kuaishou.android.model.music.Music();
    // A network song leaves mPath empty; callers treat an empty path as having no local audio.
    File songFile = URLUtil.isNetworkUrl(song.getFile()) ? null : DraftFileManager.getInstance().getEffectiveFile(song.getFile(), mMusicDraft);
    music.mPath = songFile == null ? "" : songFile.getAbsolutePath();
    // A network lyrics URL is used directly. A local one first points at the draft file and, if
    // that file is valid, is switched on the main thread to a background copy, so callers get the
    // model before the switch happens.
    if (!TextUtils.isEmpty(song.getLyricsFile())) {
      if (URLUtil.isNetworkUrl(song.getLyricsFile())) {
        music.mLrcUrl = song.getLyricsFile();
      } else {
        File lyricsFile = DraftFileManager.getInstance().getEffectiveFile(song.getLyricsFile(), mMusicDraft);
        String filePath = lyricsFile != null ? lyricsFile.getAbsolutePath() : "";
        music.mLrcUrl = filePath;
        // 在后台拷贝一份歌词文件，完成后将 mLrcUrl 指向拷贝
        addToAutoDisposes(Observable.just(filePath)
                .filter((Predicate<String>) path -> FileUtils.isValidFile(new File(path)))
                .observeOn(ThreadSchedulers.ASYNC)
                .map(path -> {
                  File file = new File(path);
                  File tmpLrcFile = new File(AdvEditUtil.getPostOutputFileDir(),
                    COPIED_LRC_FILE_PATH_PREFIX + "_" + System.currentTimeMillis());
                  FileUtils.copyFile(file, tmpLrcFile);
                  return tmpLrcFile;
                })
                .observeOn(ThreadSchedulers.MAIN)
                .subscribe(lrcFile -> {
                  music.mLrcUrl = lrcFile.getAbsolutePath();
                }, DebugUtil::logError)
        );
      }
    }

    // A network cover is used as the avatar url; a local cover fills the cover path and its file
    // URI, both empty when the file cannot be resolved.
    if (URLUtil.isNetworkUrl(song.getCoverFile())) {
      music.mAvatarUrl = song.getCoverFile();
    } else {
      File coverFile = DraftFileManager.getInstance().getEffectiveFile(song.getCoverFile(), mMusicDraft);
      music.mCoverPath = coverFile == null ? "" : coverFile.getAbsolutePath();
      music.mAvatarUrl = coverFile == null ? "" : SafetyUriCalls.getUriFromFile(coverFile).toString();
    }

    music.mPhotoId = !TextUtils.isEmpty(song.getPhotoId()) ? song.getPhotoId() : "";
    music.mArtist = song.getAuthor();
    music.mName = song.getTitle();
    // Captured music always starts at 0; other music starts at the range start.
    music.mUsedStart = draftMusic.getSource() == Music.Source.CAPTURE ?
        0 : EditUtils.secondToMillisecond(timeRange.getStart());
    music.mUsedDuration = EditUtils.secondToMillisecond(timeRange.getDuration());
    // Only negative draft loudness is kept; zero or positive becomes -15. For example, -8 stays -8
    // and 0 becomes -15.
    music.mLoudness = (float) (draftMusic.getLoudness() < 0 ? draftMusic.getLoudness() : -15);
    music.mOnLine = true;
    // The video-context type is a default that the callers may override with SOUNDTRACK or LOCAL.
    music.mType = getMusicTypeFromVideoContext(isMusicFromCapture);
    if (draftMusic.getType() == Music.Type.OPERATION || draftMusic.getType() == Music.Type.ONLINE || draftMusic.getType() == Music.Type.IMPORT) {
      music.mId = draftMusic.getFeatureId().getExternal();
    }
    // A null id is only reported to Bugly with the draft details; the restore still goes on.
    if (music.getId() == null) {
      Bugly.postCatchedException(new IllegalArgumentException(buildDebugLogInfo(draftMusic, song)));
    }
    // Tags are copied one by one into a new list; with no tags mMappingTextTags keeps its default.
    if (!CollectionUtils.isEmpty(song.getMappingTextTagList())){
      int mappingTextTagCount = song.getMappingTextTagCount();
      music.mMappingTextTags = new ArrayList<>();
      for (int i = 0; i < mappingTextTagCount; i++) {
        music.mMappingTextTags.add(song.getMappingTextTag(i));
      }
    }
    Log.i(TAG, "restoreMusicModelFromDraftMusic path:" + music.mPath + ". url:" + music.mUrl + ",duration:" + music.mDuration + ", usedDuration:" + music.mUsedDuration + ", usedStart:" + music.mUsedStart
        + ", musicName:" + music.mName + ", avatarUrl:" + music.mAvatarUrl + ", coverPath:" + music.mCoverPath + ", photoId:" + music.mPhotoId + ", coverFile:" + song.getCoverFile()
        + ", lyricsIsEmpty:" + TextUtils.isEmpty(music.mLyrics)
        + ",lrcUrl: " + music.mLrcUrl + ", musicType:" + music.mType);
    return music;
  }

  private String buildDebugLogInfo(Music draftMusic, Song song) {
    return "music.mId == null after restore, music = " + song.getTitle() + ", music type = " + draftMusic.getType()
            + ", music file path = " + draftMusic.getFile() + ", song file path = " + song.getFile();
  }

  /**
   * Copies the clip start onto the model when there is one, turns on music volume, records the
   * clip source in the state, and then sends the background-updated notice before the completed
   * notice.
   */
  private void updateMusic(@androidx.annotation.NonNull MusicClipInfo musicClipInfo, boolean isRestore, com.kuaishou.android.model.music.Music nowMusic) {
    if (nowMusic != null) {
      nowMusic.mClipStartMills = musicClipInfo.mClipStartMills;
    }
    mMusicOperationListeners.notifyListeners(listener -> listener.setMusicVolumeEnable(true));
    mMusicEditorState.setMusicSource(musicClipInfo.mMusicSource);
    mMusicUpdateListener.notifyListeners(listener -> listener.onMusicBackgroundUpdated(musicClipInfo, isRestore, 0));
    mMusicUpdateListener.notifyListeners(listener -> listener.onMusicBackgroundCompleted(nowMusic, 2));
    Log.i(TAG, "updateMusic musicClipInfo:" + musicClipInfo + ",:isRestore:" + isRestore + ",nowMusic:" + nowMusic);
  }


  /**
   * Captured music prefers the record meta and falls back to the online meta; other music reads
   * only the online meta. A JSON error is logged, and any case without a type ends as ELECTRICAL.
   */
  private MusicType getMusicTypeFromVideoContext(boolean isMusicFromCapture) {
    MusicType musicType = null;
    VideoContext videoContext = mEditorDelegate.getEditorContext().getVideoContext();
    try {
      if (isMusicFromCapture) {
        if (videoContext.getRecordMusicMeta() != null && videoContext.getRecordMusicMeta().has(VIDEO_CONTEXT_MUSIC_TYPE)) {
          musicType = MusicType.valueOf(videoContext.getRecordMusicMeta().getInt(VIDEO_CONTEXT_MUSIC_TYPE));
        } else if (videoContext.getOnlineMusicMeta() != null && videoContext.getOnlineMusicMeta().has(VIDEO_CONTEXT_MUSIC_TYPE)) {
          musicType = MusicType.valueOf(videoContext.getOnlineMusicMeta().getInt(VIDEO_CONTEXT_MUSIC_TYPE));
        }
      } else if (videoContext.getOnlineMusicMeta() != null && videoContext.getOnlineMusicMeta().has(VIDEO_CONTEXT_MUSIC_TYPE)) {
        musicType = MusicType.valueOf(videoContext.getOnlineMusicMeta().getInt(VIDEO_CONTEXT_MUSIC_TYPE));
      }
    } catch (JSONException e) {
      DebugUtil.logError(e);
    }

    if (musicType == null) {
      musicType = MusicType.ELECTRICAL;
    }
    return musicType;
  }

  /**
   * Runs the copy in a ProgressDialogAsyncTask, so the host activity must be a GifshowActivity.
   * The consumer receives the target's absolute path, or null when the copy threw an IOException.
   */
  private void copyFile(File sourceFile, File targetFile, androidx.core.util.Consumer<String> consumer){
    new ProgressDialogAsyncTask<Void, String>((GifshowActivity) getActivity()){

      @Override
      public String doInBackground(Void... voids) {
        try {
          FileUtils.copyFile(sourceFile, targetFile);
          return targetFile.getAbsolutePath();
        } catch (IOException e) {
          Log.logCrashStackTrace(e);
        }
        return null;
      }

      @Override
      public void onPostExecute(String musicFilePath) {
        super.onPostExecute(musicFilePath);
        consumer.accept(musicFilePath);
        Log.i(TAG, " finish copy file, sourceFile:"+sourceFile+", targetFile:"+targetFile);
      }
    }.execute();
  }
}
