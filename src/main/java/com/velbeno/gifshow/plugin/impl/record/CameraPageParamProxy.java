/*
 * Copies a CameraPageParam field by field into the extras of the intent that opens the camera
 * page. The flags, the data URI and the extras are all added to the intent the caller passes in,
 * and nothing is returned. The plain switches and ids are written every time, so the page reads
 * the param's values instead of its own defaults. Nullable objects go in only when set, and
 * numbers only when positive, so an unset field leaves its extra out.
 */
package com.velbeno.gifshow.plugin.impl.record;

import android.content.Intent;

import com.velbeno.gifshow.camera.record.CameraActivity;
import com.velbeno.gifshow.viewbinder.ViewBinderOptionUtils;

import java.io.Serializable;

/**
 * Puts a CameraPageParam into the camera page's intent, under the extras the camera page's
 * controllers read (record_mode, camera_page_source, magic_face, music ...).
 */
public final class CameraPageParamProxy {

  private CameraPageParamProxy() {
  }

  public static void injectParam(Intent intent, CameraPageParam param) {
    // The NO_ACTION value means no flag was chosen; any other value is ORed into flags the intent
    // already has.
    if (param.mActivityStartFlag != CameraPageParam.ACTIVITY_START_FLAG_NO_ACTION) {
      intent.addFlags(param.mActivityStartFlag);
    }
    if (param.mIntentData != null) {
      intent.setData(param.mIntentData);
    }
    // From here to the multi-take switch, extras are written unconditionally, default values
    // included.
    intent.putExtra("record_mode", param.mRecordMode);
    intent.putExtra("camera_page_source", param.mCameraPageSource);
    intent.putExtra(CameraActivity.KEY_DEFAULT_CAMERA_TAB_ID, param.mDefaultCameraTabId);
    intent.putExtra("show_banner_view", param.mShowBannerView);
    intent.putExtra("show_magic_cover_view", param.mShowEvdeLiaCoverView);
    intent.putExtra("panel_disabled", param.mDisablePanelRadio);
    intent.putExtra("from_detail_tag", param.mFromDetailTag);
    intent.putExtra("kuaishan_allow_to_jump", param.mIsJumpKuaiShan);
    intent.putExtra("key_enable_multi_take", param.mMultiTakeEnable);
    // The string and object extras below are only put when non-null, so the camera page finds them
    // absent rather than holding null.
    if (param.mTag != null) {
      intent.putExtra("tag", param.mTag);
    }
    if (param.mTaskId != null) {
      intent.putExtra("photo_task_id", param.mTaskId);
    }
    if (param.mTaskIdSuffix != null) {
      intent.putExtra("TASK_ID_SUFFIX_KEY", param.mTaskIdSuffix);
    }
    if (param.mActivityId != null) {
      intent.putExtra("activity", param.mActivityId);
    }
    if (param.mKuaiShanTemplateId != null) {
      intent.putExtra("kuaishan_template_id", param.mKuaiShanTemplateId);
    }
    if (param.mKuaiShanGroupId != null) {
      intent.putExtra("kuaishan_group_id", param.mKuaiShanGroupId);
    }
    if (param.mEvdeLia != null) {
      intent.putExtra("magic_face", param.mEvdeLia);
    }
    if (param.mMusicSource != null) {
      intent.putExtra("music_source", param.mMusicSource);
    }
    // The music is passed only when it is Serializable; any other music object is left out.
    if (param.mMusicRecordInfo != null && param.mMusicRecordInfo.mMusic instanceof Serializable) {
      intent.putExtra("music", (Serializable) param.mMusicRecordInfo.mMusic);
    }
    // Only a positive break point is passed, so 0 leaves the extra out.
    if (param.mBreakPointPos > 0) {
      intent.putExtra("key_break_point_pos", param.mBreakPointPos);
    }
    // Only a positive speed rate is passed.
    if (param.mSpeedRate > 0) {
      intent.putExtra("key_speed_rate", param.mSpeedRate);
    }
    // ViewBinderOptionUtils writes the scenario into the same intent.
    if (param.mViewBinderOptionScenario != null) {
      ViewBinderOptionUtils.addViewBinderScenario(intent, param.mViewBinderOptionScenario);
    }
  }
}
