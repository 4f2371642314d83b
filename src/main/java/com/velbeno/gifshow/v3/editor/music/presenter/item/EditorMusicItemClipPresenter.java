/*
 * Opens the music clip screen for the currently selected music whenever mStartClipMusicObservable
 * emits. onBind subscribes and hands the subscription to addToAutoDisposes, and each event runs
 * clipMusic. clipMusic checks the activity and the selection, marks the editor state as clipping
 * and logs. For any type other than LIP, it prepares a video project and launches the clip screen
 * with duration, start time, background, volume and that project key. After launching, it sets the
 * fragment's wait-for-result flag.
 */
package com.velbeno.gifshow.v3.editor.music.presenter.item;

import com.kuaishou.android.model.music.Music;
import com.kuaishou.android.model.music.MusicType;
import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.gifshow.edit.R;
import com.velbeno.gifshow.music.lyric.MusicClipActivityLauncher;
import com.velbeno.gifshow.util.DebugUtil;
import com.velbeno.gifshow.v3.EditorV3Logger;
import com.velbeno.gifshow.v3.editor.music.EditorMusicLogger;
import com.velbeno.gifshow.v3.editor.music.EditorMusicUtils;
import com.velbeno.gifshow.v3.editor.music.MusicUtils;
import com.velbeno.gifshow.v3.editor.music.MusicV3Fragment;
import com.velbeno.gifshow.v3.editor.music.listener.MusicV3FragmentDelegate;
import com.velbeno.gifshow.v3.editor.music.manager.BaseEditorMusicListManager;
import com.velbeno.gifshow.v3.editor.music.manager.RecommendEditorMusicListManager;
import com.velbeno.gifshow.v3.editor.music.model.MusicEditorState;
import com.velbeno.utility.Log;
import com.velbeno.utility.impl.ImplManager;

import app.resources.strings.inject.core.ValueProvider;
import app.resources.strings.inject.core.BindingCallback;

import io.reactivex.subjects.PublishSubject;

import java.util.HashMap;
import java.util.Map;

public class EditorMusicItemClipPresenter extends PresenterV2 implements BindingCallback {
  public int mLocalDuration;
  public MusicEditorState mMusicEditorState;
  public ValueProvider<MusicV3FragmentDelegate> mMusicV3FragmentDelegate;
  public MusicV3Fragment mMusicV3Fragment;
  public ValueProvider<BaseEditorMusicListManager.BaseEditorMusic> mNowSelectedMusicRef;
  public PublishSubject<Object> mStartClipMusicObservable;

  public static final String TAG = "EditorMusicItemClipPresenter";

  @Override
  public void onBind() {
    super.onBind();
    // The subscription is not kept in a field. addToAutoDisposes takes ownership of it.
    addToAutoDisposes(mStartClipMusicObservable
            .subscribe(event -> {
              clipMusic();
            }));
  }

  private void clipMusic() {
    // With no activity there is nothing to launch from. The error is reported, and the editor
    // state is left unchanged.
    if (getActivity() == null) {
      DebugUtil.logError(new RuntimeException(TAG + "failed to clip music, getActivity == null"));
      return;
    }
    BaseEditorMusicListManager.BaseEditorMusic baseEditorMusic = mNowSelectedMusicRef.get();
    // Returns before setClipping, so a missing selection leaves the state untouched.
    if (baseEditorMusic == null) {
      Log.e(TAG, "openClip error clip music is null");
      return;
    }
    Music music = baseEditorMusic.getMusic();
    // Clipping is marked and the click is logged before the type check. Both therefore happen even
    // for LIP music, which returns just below.
    mMusicEditorState.setClipping(true);
    EditorMusicLogger.logMusicClipIconClick(music);
    EditorV3Logger.reportOperateLog(3, "Music", "clip_music");
    // Whatever the name suggests, this is true for every type except LIP. LIP music stops here
    // after logging.
    boolean isMusicHasLrc = music.mType != MusicType.LIP;
    if (!isMusicHasLrc) {
      Log.i(TAG, "openClip music:" + music);
      return;
    }

    boolean isMusicFromCapture = false;
    // Only RecommendEditorMusic can report a capture origin. Every other BaseEditorMusic counts as
    // not from capture.
    if (baseEditorMusic instanceof RecommendEditorMusicListManager.RecommendEditorMusic) {
      isMusicFromCapture = ((RecommendEditorMusicListManager.RecommendEditorMusic) baseEditorMusic).isMusicFromCapture();
    }

    // Example values: not from capture gives true for any type. From capture with type LOCAL gives
    // true. From capture with any other type gives false.
    boolean resultOriginAndRanges = !isMusicFromCapture || music.mType == MusicType.LOCAL;
    // The duration comes from the delegate's workspace type combined with the injected
    // mLocalDuration.
    int requestDuration = EditorMusicUtils.getRequestDuration(mMusicV3FragmentDelegate.get().getWorkspaceType(), mLocalDuration);
    // prepare videoProject
    mMusicEditorState.setDeliverVideoProjectKey(MusicUtils.prepareVideoProject(mMusicV3Fragment.getEditorDelegate()));
    // Passed to setMusicStartMills, so the clip screen starts from the music's current start time,
    // as read by getMusicStartTimeEvenClipped.
    long clipStartTime = EditorMusicUtils.getMusicStartTimeEvenClipped(music);
    ImplManager.create(MusicClipActivityLauncher.class)
            .init(getActivity(),
                    1,
                    music,
                    mMusicEditorState.getMusicSource(),
                    requestDuration)
            .setMusicStartMills(clipStartTime)
            .setEnableCropImage(false)
            .setRepeatIfNotEnough(false)
            .setResultOriginAndRanges(resultOriginAndRanges)
            .setBackground(mMusicEditorState.getBackgroundImagePath())
            .setVolume(mMusicEditorState.getMusicVolume())
            .setDeliverVideoProjectKey(mMusicEditorState.getDeliverVideoProjectKey())
            .setAction("action_finish_after_clip")
            .withRequestCode(258)
            .launch();
    // Set only after launch() returns. Every earlier return skips it.
    mMusicV3Fragment.setWaitActivityResult(true);
    getActivity().overridePendingTransition(R.anim.slide_in_from_right, R.anim.scale_down);
    Log.i(TAG, "openClip music:" + music + ",resultOriginAndRanges:" +
            resultOriginAndRanges + ",mMusicEditorState:" + mMusicEditorState +
            ",requestDuration:" + requestDuration +
            ",clipStartTime:" + clipStartTime +
            ",isMusicFromCapture:" + isMusicFromCapture +
            ",baseEditorMusic:" + baseEditorMusic);
  }

  @Override
  public Object getObjectByTag(String tag) {
    // Same tag rule as the button presenter: a new injector for "injector", and null for any other
    // tag.
    if (tag.equals("injector")) {
      return  new EditorMusicItemClipPresenterInjector();
    }
    return null;
  }

  @Override
  public Map<Class, Object> getObjectsByTag(String tag) {
    Map<Class, Object> mfieldMapLocal = new HashMap<>();
    if (tag.equals("injector")) {
      mfieldMapLocal.put(EditorMusicItemClipPresenter.class, new EditorMusicItemClipPresenterInjector());
    } else {
      mfieldMapLocal.put(EditorMusicItemClipPresenter.class, null);
    }
    return mfieldMapLocal;
  }
}
