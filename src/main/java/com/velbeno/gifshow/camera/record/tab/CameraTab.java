package com.velbeno.gifshow.camera.record.tab;

import app.camera.tab.CameraTabItemHelper;

import com.velbeno.gifshow.camera.record.video.CameraFragment;
import com.velbeno.gifshow.plugin.impl.record.CameraItemFragment;
import com.velbeno.utility.R;

import common.utility.app.context.AppContextHolder;

/**
 * The camera page's own tabs, video and photo, that the record plugin puts after its album tab.
 * Both show the record page: CameraFragment takes pictures on the same page
 * (TakePictureController, PostExperimentUtils.isPhotoAndVideoUseOnePage). The video tab's id is
 * 0, the tab SceneSaveController saves for a plain recording.
 */
public final class CameraTab implements CameraTabItem {

  public static final CameraTab CAMERA_TAB_VIDEO = new CameraTab(0, R.string.maker_tab_video);
  public static final CameraTab CAMERA_TAB_PHOTO = new CameraTab(2, R.string.maker_tab_photo);

  private final int mTabId;
  private final int mTextRes;

  private CameraTab(int tabId, int textRes) {
    mTabId = tabId;
    mTextRes = textRes;
  }

  @Override
  public int getTabId() {
    return mTabId;
  }

  @Override
  public int getTextViewId() {
    return CameraTabItemHelper.getTabId(this);
  }

  @Override
  public String getTabText() {
    return AppContextHolder.get().getAppContext().getString(mTextRes);
  }

  @Override
  public int getItemViewId() {
    return CameraTabItemHelper.getLayoutResId(this);
  }

  @Override
  public CameraItemFragment newFragment() {
    return new CameraFragment();
  }

  @Override
  public boolean supportLastUsedTabTabId() {
    return CameraTabItemHelper.isTabVisible(this);
  }

  @Override
  public boolean needBlackTextColor() {
    return CameraTabItemHelper.isTabLocked(this);
  }
}
