/*
 * Connects the camera screen to the Kmoji creation page through the default EventBus, which it
 * joins in onResume and leaves in onPause or onDestroy. A KmojiFragmentJumpEvent either opens the
 * Kmoji activity built by KmojiPlugin or is turned into a KmojiHomepageFragmentBackEvent. A
 * KmojiJumpToShowEvent keeps its magic emoji in mJumpToEvdeLia and may show a dialog that leads to
 * the same page. When that activity returns RESULT_OK, its result goes through hideKmoji.
 * hideKmoji evicts the stale icon, attaches the kept emoji if creation completed, clears it and
 * posts the back event.
 */
package com.velbeno.gifshow.camera.record.kmoji;

import android.app.Activity;
import android.content.Intent;

import com.velbeno.gifshow.activity.GifshowActivity;
import com.velbeno.gifshow.camera.record.video.CameraFragment;
import com.velbeno.gifshow.camera.record.widget.KmojiIsCreateDialog;
import com.velbeno.gifshow.magic.event.KmojiFragmentJumpEvent;
import com.velbeno.gifshow.magic.event.KmojiHomepageFragmentBackEvent;
import com.velbeno.gifshow.magic.event.KmojiJumpToShowEvent;
import com.velbeno.gifshow.magic.util.EvdeLiaResourceHelper;
import com.velbeno.gifshow.model.MagicEmoji;
import com.velbeno.gifshow.plugin.impl.kmoji.KmojiPageParam;
import com.velbeno.gifshow.plugin.impl.kmoji.KmojiPlugin;
import com.velbeno.gifshow.record.R;
import com.velbeno.gifshow.record.downloadsource.SourcePhotoDownloaderUtils;
import com.velbeno.utility.IntentUtils;
import com.velbeno.utility.Log;
import com.velbeno.utility.SafetyUriCalls;
import com.velbeno.utility.TextUtils;
import com.velbeno.utility.plugin.PluginManager;

import androidx.annotation.NonNull;

import com.facebook.drawee.backends.pipeline.Fresco;

import java.io.File;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 说明：表情管理器
 *
 */
public class KmojiManager {

  public static final String DEBUG_TAG = "KmojiManager";

  /**
   * Passed to startActivityForCallback and checked again in the callback before the result is
   * read.
   */
  public static final int REQUEST_CODE = 1000;

  /**
   * Starts the Kmoji activity, supplies the intent checked by the jump-to-show handler and hosts
   * the dialog.
   */
  public final GifshowActivity mGifshowActivity;

  // 跳转创建 Kmoji 时保留的魔法表情，创建完成后填充并设置到返回事件中
  public MagicEmoji.EvdeLia mJumpToEvdeLia;

  /**
   * Kept so a second jump-to-show event does not stack another dialog while this one is showing.
   */
  public KmojiIsCreateDialog mKmojiIsCreateDialog;
  /**
   * Stays null until setCameraFragment is called, and getTaskId then yields an empty string.
   */
  public CameraFragment mCameraFragment;

  public KmojiManager(@NonNull GifshowActivity gifshowActivity) {
    mGifshowActivity = gifshowActivity;
  }

  /**
   * Guarded because EventBus rejects registering the same subscriber twice, and onResume can run
   * many times.
   */
  public final void onResume() {
    if (!EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().register(this);
    }
  }

  public final void setCameraFragment(@NonNull CameraFragment cameraFragment) {
    mCameraFragment = cameraFragment;
  }

  public final void onPause() {
    if (EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().unregister(this);
    }
  }

  /**
   * Uses the same guard as onPause, so calling both in sequence unregisters only once.
   */
  public final void onDestroy() {
    if (EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().unregister(this);
    }
  }

  private String getTaskId() {
    return mCameraFragment == null ? "" : mCameraFragment.getTaskId();
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public final void onEventMainThread(@NonNull KmojiFragmentJumpEvent kmojiJumpEvent) {
    if (kmojiJumpEvent.isShow()) {
      showKmoji(kmojiJumpEvent);
    } else {
      hideKmoji(kmojiJumpEvent);
    }
    Log.i(DEBUG_TAG, "onEventMainThread kmojiJumpEvent:" + kmojiJumpEvent);
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public final void onEventMainThread(KmojiJumpToShowEvent kmojiJumpToShowEvent) {
    // The event is ignored when SourcePhotoDownloaderUtils reports action 1 for the host
    // activity's intent.
    if (SourcePhotoDownloaderUtils.getAction(mGifshowActivity.getIntent()) != 1) {
      jumpToShowKmoji(kmojiJumpToShowEvent.mEvdeLia);
    }
  }

  private void jumpToShowKmoji(MagicEmoji.EvdeLia evdeLia) {
    // Stored before the checks, so a null or rejected emoji still replaces any previously kept
    // one.
    mJumpToEvdeLia = evdeLia;
    if (mJumpToEvdeLia == null || mJumpToEvdeLia.mResourceType != 2) {
      return;
    }
    boolean isExclusiveKmojiExist = PluginManager.get(KmojiPlugin.class).isExclusiveKmojiExist();
    // If the plugin reports an exclusive Kmoji, no dialog opens, but the emoji stays kept for a
    // later completion.
    if (!isExclusiveKmojiExist && (mKmojiIsCreateDialog == null || !mKmojiIsCreateDialog.isShowing())) {
      mKmojiIsCreateDialog = new KmojiIsCreateDialog(mGifshowActivity, new KmojiIsCreateDialog.KmojiIsCreateListener() {
        @Override
        public void cancelCreateKmoji() {
          // Dropping the kept emoji stops a later completed creation from attaching it to the back
          // event.
          mJumpToEvdeLia = null;
        }

        @Override
        public void goToCreateKmoji() {
          String kmojiResourceFolder = EvdeLiaResourceHelper.getEvdeLiaFile(mJumpToEvdeLia).getAbsolutePath();
          // Opens the recognition page with the kept emoji's resource folder and id, and with
          // origin value 1.
          showKmoji(KmojiFragmentJumpEvent.recognitionPage().show().resourcePath(kmojiResourceFolder).setEvdeLiaId(mJumpToEvdeLia.mId).from(1));
          Log.i(DEBUG_TAG, "showIsCreateKmojiDialog kmojiResourceFolder:" + kmojiResourceFolder);
        }
      });
      mKmojiIsCreateDialog.show();
    }
    Log.i(DEBUG_TAG, "jumpToShowKmoji isExclusiveKmojiExist:" + isExclusiveKmojiExist);
  }

  private void showKmoji(KmojiFragmentJumpEvent kmojiJumpEvent) {
    // Copies the event's fields plus the current task id into the page parameters for the
    // plugin-built intent.
    KmojiPageParam kmojiPageParam = new KmojiPageParam()
        .setTaskId(getTaskId())
        .setKmojiJsonData(kmojiJumpEvent.getKmojiJsonData())
        .setExclusiveKmojiResourceFolder(kmojiJumpEvent.getExclusiveKmojiResourceFolder())
        .setEvdeLiaId(kmojiJumpEvent.getEvdeLiaId())
        .setFragmentKey(kmojiJumpEvent.getFragmentKey())
        .setFromKmojiRecognitionFragment(kmojiJumpEvent.isFromKmojiRecognitionFragment());
    Intent intent = PluginManager.get(KmojiPlugin.class).buildKmojiActivityIntent(mGifshowActivity, kmojiPageParam);
    mGifshowActivity.startActivityForCallback(intent, REQUEST_CODE,
        (requestCode, resultCode, data) -> {
          if (requestCode == REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            hideKmoji((KmojiFragmentJumpEvent) IntentUtils.getSerializableExtra(data, "KMOJI_RESULT_DATA"));
          }
        });
    // The transition applies to the activity start just made above.
    mGifshowActivity.overridePendingTransition(R.anim.slide_in_from_bottom, R.anim.fade_out);
  }

  public final void hideKmoji(@NonNull KmojiFragmentJumpEvent kmojiResultData) {
    // The old icon is evicted before the back event is posted. Subscribers that reload the icon
    // from that path then get the new file rather than the cached image.
    clearOldKmojiIconCache(kmojiResultData);
    KmojiHomepageFragmentBackEvent kmojiBackEvent = new KmojiHomepageFragmentBackEvent(kmojiResultData.isKmojiHomePageComplete(),
        PluginManager.get(KmojiPlugin.class).getFirstUserKmojiImageFilePath(), kmojiResultData.getKmojiJsonData());
    updateEvdeLiaWhenJumpToCreateKmojiComplete(kmojiResultData, kmojiBackEvent);
    EventBus.getDefault().post(kmojiBackEvent);
  }

  /**
   * Kmoji 制作完成后，清除旧 Kmoji 图标对应的图片缓存
   *
   * @param kmojiResultData kmoji返回的数据
   */
  private void clearOldKmojiIconCache(KmojiFragmentJumpEvent kmojiResultData) {
    if (!kmojiResultData.isKmojiHomePageComplete()) {
      return;
    }
    String defaultCoverOld = PluginManager.get(KmojiPlugin.class).getFirstUserKmojiImageFilePath();
    // An empty path or a missing file means nothing is evicted and the step is only logged.
    boolean isNeedEvictKmojiIconCache = !TextUtils.isEmpty(defaultCoverOld) && new File(defaultCoverOld).exists();
    if (isNeedEvictKmojiIconCache) {
      // evict the old icon from the image cache
      Fresco.getImagePipeline().evictFromCache(SafetyUriCalls.getUriFromFile(new File(defaultCoverOld)));
    }
    Log.i(DEBUG_TAG, "clearOldKmojiIconCache kmojiIcon:" + defaultCoverOld + ",isNeedEvictKmojiIconCache:" + isNeedEvictKmojiIconCache);
  }

  /**
   * Kmoji 制作完成后，填充跳转时保留的魔法表情，并设置到返回事件上
   */
  private void updateEvdeLiaWhenJumpToCreateKmojiComplete(KmojiFragmentJumpEvent kmojiResultData,
                                                            KmojiHomepageFragmentBackEvent kmojiBackEvent) {
    // Both conditions are required. A result without completion keeps the emoji for a later
    // result, and completion without a kept emoji leaves mEvdeLia unset.
    if (mJumpToEvdeLia != null && kmojiResultData.isKmojiHomePageComplete()) {
      PluginManager.get(KmojiPlugin.class).fillExclusiveKmojiEvdeLiaItem(mJumpToEvdeLia, 0);
      kmojiBackEvent.mEvdeLia = mJumpToEvdeLia;
      Log.i(DEBUG_TAG, "updateEvdeLiaWhenJumpToCreateKmojiComplete mId:" + mJumpToEvdeLia.mId + ",isCreateItem:"
          + mJumpToEvdeLia.mIsKmojiCreateItem + ",kmojiIcon: " + mJumpToEvdeLia.mKmojiIcon);
      // Cleared after use so the emoji is attached to only one back event.
      mJumpToEvdeLia = null;
    }
  }

}
