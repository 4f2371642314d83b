package com.velbeno.gifshow.model;

import android.content.Intent;

import com.velbeno.gifshow.melrivan.model.VideoContext;
import com.velbeno.gifshow.models.QMedia;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * What the editor's mixed import (several album media joined into one video) is opened with.
 * Built by its callers (NewVideoBubble, SelectedMediasHandler) and handed to EditPlugin's
 * gotoMixImportVideo/gotoEditVideo.
 */
public class MixImportParams implements Serializable {
  private static final long serialVersionUID = 1L;

  public String mTaskId;
  public ArrayList<QMedia> mMediaList;
  public boolean mIsBackIconCross;
  public int mStartEnterAnimRes;
  public int mStartExitAnimRes;
  public int mCloseEnterAnimRes;
  public int mFromPage;
  public Intent mFinishIntent;
  public String mActivityId;
  public String mTag;
  public String mImmutableText;
  public String mInitialCaption;
  public VideoContext mVideoContext;
  public boolean mIsNeedFinishGoHome;
  /** The exit animation of the page that opens the editor (none unless set). */
  public int mOpenExitAnimation;
  /** Set when the media were too long for the edit page, so the import page applies the long-video limit. */
  public boolean useLongVideoLimit;

  public static class Builder {
    private final MixImportParams mParams = new MixImportParams();

    public Builder setTaskId(String taskId) {
      mParams.mTaskId = taskId;
      return this;
    }

    public Builder setMediaList(ArrayList<QMedia> mediaList) {
      mParams.mMediaList = mediaList;
      return this;
    }

    public Builder setIsBackIconCross(boolean isBackIconCross) {
      mParams.mIsBackIconCross = isBackIconCross;
      return this;
    }

    public Builder setStartEnterAnimRes(int res) {
      mParams.mStartEnterAnimRes = res;
      return this;
    }

    public Builder setStartExitAnimRes(int res) {
      mParams.mStartExitAnimRes = res;
      return this;
    }

    public Builder setCloseEnterAnimRes(int res) {
      mParams.mCloseEnterAnimRes = res;
      return this;
    }

    public Builder setFromPage(int fromPage) {
      mParams.mFromPage = fromPage;
      return this;
    }

    /** The page the editor opens when it finishes. */
    public Builder setFinishIntent(Intent finishIntent) {
      mParams.mFinishIntent = finishIntent;
      return this;
    }

    public Builder setActivityId(String activityId) {
      mParams.mActivityId = activityId;
      return this;
    }

    public Builder setTag(String tag) {
      mParams.mTag = tag;
      return this;
    }

    public Builder setImmutableText(String immutableText) {
      mParams.mImmutableText = immutableText;
      return this;
    }

    public Builder setInitialCaption(String initialCaption) {
      mParams.mInitialCaption = initialCaption;
      return this;
    }

    public Builder setVideoContext(VideoContext videoContext) {
      mParams.mVideoContext = videoContext;
      return this;
    }

    /** Whether the app goes home once the work is posted. */
    public Builder setIsNeedFinishGoHome(boolean needFinishGoHome) {
      mParams.mIsNeedFinishGoHome = needFinishGoHome;
      return this;
    }

    public MixImportParams build() {
      return mParams;
    }
  }
}
