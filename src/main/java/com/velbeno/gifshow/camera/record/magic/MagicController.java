package com.velbeno.gifshow.camera.record.magic;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.kwai.video.westeros.models.EffectDescription;
import com.kwai.video.westeros.models.EffectSlot;
import com.velbeno.gifshow.camera.record.base.CameraControllerGroup;
import com.velbeno.gifshow.camera.record.base.CurrentStatus;
import com.velbeno.gifshow.camera.record.base.ICameraController;
import com.velbeno.gifshow.fragment.ProgressFragment;
import com.velbeno.gifshow.magic.event.EvdeLiaSelectEvent;
import com.velbeno.gifshow.magic.util.EvdeLiaResourceHelper;
import com.velbeno.gifshow.melrivan.evdelia.EffectDescriptionUpdatedListener;
import com.velbeno.gifshow.model.MagicEmoji;
import com.velbeno.gifshow.plugin.impl.magicemoji.MagicEmojiPagePlugin;
import com.velbeno.gifshow.plugin.impl.record.CameraPageType;
import com.velbeno.gifshow.plugin.magicemoji.MagicEmojiPageConfig;
import com.velbeno.gifshow.record.R;
import com.velbeno.gifshow.record.event.PanelShowEvent;
import com.velbeno.gifshow.recycler.fragment.BaseFragment;
import com.velbeno.gifshow.util.resource.BaseCategory;
import com.velbeno.gifshow.util.resource.MagicModel;
import com.velbeno.gifshow.util.resource.ResourceManager;
import com.velbeno.utility.Log;
import com.velbeno.utility.plugin.PluginManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.List;

/**
 * The camera page's magic face part: the magic button, the magic panel it opens, the face picked
 * there (applied through the camera's effect helper) and the download of the models a face needs.
 * Child controllers (wish, kmoji) hear every lifecycle callback after it.
 */
public abstract class MagicController extends CameraControllerGroup
    implements View.OnTouchListener, EffectDescriptionUpdatedListener, ResourceManager.Callback {

  private static final String TAG = "MagicController";

  /** What the next magic panel is opened with; subclasses fill it before showMagicEmoji. */
  public final MagicEmojiPageConfig.Builder mMagicEmojiBuilder = new MagicEmojiPageConfig.Builder();
  /** The magic button's layout and its image. */
  public View mCameraMagicEmoji;
  public View mMagicEmojiBtn;

  private MagicEmoji.EvdeLia mSelectedEvdeLia;
  private Fragment mMagicEmojiFragment;
  private ProgressFragment mDownloadDialog;
  private MagicEmoji.EvdeLia mDownloadingEvdeLia;

  public MagicController(@NonNull CameraPageType pageType, @NonNull BaseFragment fragment) {
    super(pageType, fragment);
  }

  @Override
  public void onCreate(Intent intent) {
    super.onCreate(intent);
    if (!EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().register(this);
    }
    ResourceManager.addDownloadCallback(this);
  }

  @Override
  public void onViewCreated(View rootView) {
    super.onViewCreated(rootView);
    mCameraMagicEmoji = rootView.findViewById(R.id.camera_magic_emoji);
    mMagicEmojiBtn = rootView.findViewById(R.id.camera_magic_emoji_btn);
    if (mCameraMagicEmoji != null) {
      mCameraMagicEmoji.setOnClickListener(v -> onMagicEmojiBtnClick());
    }
    if (mImageHelper != null) {
      mImageHelper.setEffectDescriptionUpdatedListener(this);
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    EventBus.getDefault().unregister(this);
    ResourceManager.sCallback.remove(this);
  }

  /** The key under which the magic panel of this page keeps its state. */
  public String getPageIdentify() {
    return "magic-" + mPageType;
  }

  public MagicEmoji.EvdeLia getSelectedEvdeLia() {
    return mSelectedEvdeLia;
  }

  public void setSelectedEvdeLia(MagicEmoji.EvdeLia evdeLia) {
    mSelectedEvdeLia = evdeLia;
  }

  /** The selected face is the page's current face, which a recording keeps in its draft. */
  @Override
  public void fillCurrentStatus(CurrentStatus status) {
    super.fillCurrentStatus(status);
    status.mEvdeLia = mSelectedEvdeLia;
  }

  /** Whether the intelligent identify picked a face for this page. */
  public boolean hasIntelligentIdentifyData() {
    return mFragment != null && mFragment.getCurrentStatus().mIntelligentEvdeLia != null;
  }

  public MagicEmoji.EvdeLia getIntelligentIdentifyEvdeLia() {
    return hasIntelligentIdentifyData() ? mFragment.getCurrentStatus().mIntelligentEvdeLia : null;
  }

  /** Applies the face (null takes the face off) and keeps it as the selected one. */
  public void setMagicEmoji(MagicEmoji.EvdeLia magic) {
    setSelectedEvdeLia(magic);
    if (mImageHelper == null) {
      return;
    }
    if (magic == null) {
      mImageHelper.setEvdeLia(null, 0);
    } else {
      mImageHelper.setEvdeLia(EvdeLiaResourceHelper.getEvdeLiaFile(magic).getAbsolutePath(), magicId(magic));
    }
  }

  private static int magicId(MagicEmoji.EvdeLia magic) {
    try {
      return Integer.parseInt(magic.mId);
    } catch (NumberFormatException e) {
      return 0;
    }
  }

  /** The panel picked a face, or none. */
  public void onMagicEmojiSelected(MagicEmoji.EvdeLia magic) {
    setMagicEmoji(magic);
    if (mFragment != null) {
      mFragment.getCallerContext().mEvdeLiaSelectedPublisher.onNext(new MagicSelectedEvent(magic));
    }
  }

  public void onMagicEmojiBtnClick() {
    showMagicEmoji(false);
  }

  /** Opens the magic panel; isAutomatic when the page opens it by itself. */
  public void showMagicEmoji(boolean isAutomatic) {
    if (mFragment == null || mMagicEmojiFragment != null) {
      return;
    }
    MagicEmojiPagePlugin plugin = PluginManager.get(MagicEmojiPagePlugin.class);
    if (plugin == null || !plugin.isAvailable()) {
      return;
    }
    MagicEmojiPageConfig config = mMagicEmojiBuilder.setPageType(mPageType).setPageIdentify(getPageIdentify()).build();
    Fragment fragment = plugin.newMagicEmojiFragment(config, null, null);
    if (fragment == null) {
      return;
    }
    mMagicEmojiFragment = fragment;
    mFragment.getChildFragmentManager().beginTransaction()
        .replace(R.id.magic_emoji_container, fragment).commitAllowingStateLoss();
    if (mCameraMagicEmoji != null) {
      mCameraMagicEmoji.setVisibility(View.INVISIBLE);
    }
    EventBus.getDefault().post(new PanelShowEvent(mPageType, PanelShowEvent.PanelType.MAGIC, mActivity, true));
  }

  public void hideMagicEmoji() {
    if (mMagicEmojiFragment == null) {
      return;
    }
    if (mFragment != null) {
      mFragment.getChildFragmentManager().beginTransaction().remove(mMagicEmojiFragment).commitAllowingStateLoss();
    }
    mMagicEmojiFragment = null;
    if (mCameraMagicEmoji != null) {
      mCameraMagicEmoji.setVisibility(View.VISIBLE);
    }
    EventBus.getDefault().post(new PanelShowEvent(mPageType, PanelShowEvent.PanelType.MAGIC, mActivity, false));
  }

  /** A touch on the preview closes an open magic panel and is used up by it. */
  @Override
  public boolean onTouch(View view, MotionEvent motionEvent) {
    if (mMagicEmojiFragment != null && motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
      hideMagicEmoji();
      return true;
    }
    return false;
  }

  /** Another panel of this page opening closes the magic panel. */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEventMainThread(PanelShowEvent event) {
    if (event.mShow && event.mPageType == mPageType && event.mPanelType != PanelShowEvent.PanelType.MAGIC
        && PanelShowEvent.isActivityMatch(mActivity, event)) {
      hideMagicEmoji();
    }
  }

  /** A face was picked (or taken off) in this page's magic panel: it is applied. */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEventMainThread(EvdeLiaSelectEvent event) {
    if (mMagicEmojiFragment != null && event.mContext == mActivity) {
      onMagicEmojiSelected(event.mEvdeLia);
    }
  }

  /** An activity the page started returned; nothing to do unless a subclass needs it. */
  public void onActivityCallback(int requestCode, int resultCode, Intent intent) {
  }

  /** The effect of the applied face is in place; the children that listen for it hear it. */
  @Override
  public void onEffectDescriptionUpdated(EffectDescription effectDescription, EffectSlot slot) {
    for (ICameraController child : getChildren()) {
      if (child instanceof EffectDescriptionUpdatedListener) {
        ((EffectDescriptionUpdatedListener) child).onEffectDescriptionUpdated(effectDescription, slot);
      }
    }
  }

  public boolean isDownloadDialogShowing() {
    return mDownloadDialog != null && mDownloadDialog.isAdded();
  }

  /**
   * Shows a loading dialog and downloads the models the face lacks; the dialog closes once the last
   * one is in. source names who asked ("external": the face came with the page's intent).
   */
  public void showDownloadDialog(String source, MagicEmoji.EvdeLia evdeLia) {
    List<String> models = EvdeLiaResourceHelper.getNeedDownloadYModels(evdeLia);
    if (mFragment == null || models == null || models.isEmpty()) {
      return;
    }
    Log.i(TAG, "download models of " + evdeLia.mId + " for " + source + ": " + models);
    mDownloadingEvdeLia = evdeLia;
    mDownloadDialog = new ProgressFragment();
    mDownloadDialog.setTitle(R.string.loading);
    mDownloadDialog.show(mFragment.getChildFragmentManager(), TAG);
    for (MagicModel model : MagicModel.values()) {
      if (models.contains(model.getResourceName())) {
        ResourceManager.download(model, false, false, false);
      }
    }
  }

  @Override
  public void onResourceDownloaded(BaseCategory category) {
    if (mDownloadingEvdeLia != null && !EvdeLiaResourceHelper.isNeedDownloadEvdeLiaYModels(mDownloadingEvdeLia)) {
      mDownloadingEvdeLia = null;
      if (isDownloadDialogShowing()) {
        mDownloadDialog.dismissAllowingStateLoss();
      }
      mDownloadDialog = null;
    }
  }
}
