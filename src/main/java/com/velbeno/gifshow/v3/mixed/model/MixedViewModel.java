package com.velbeno.gifshow.v3.mixed.model;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.kwai.video.editorsdk2.VideoEditorSession;
import com.kwai.video.editorsdk2.model.nano.EditorSdk2;
import com.velbeno.gifshow.melrivan.model.Size;
import com.velbeno.gifshow.models.QMedia;
import com.velbeno.gifshow.v3.mixed.editor.frame.MixFrameAdjustInfo;
import com.velbeno.gifshow.v3.mixed.repo.IMixProjectListener;
import com.velbeno.gifshow.v3.mixed.repo.MixProject;
import com.velbeno.gifshow.v3.mixed.repo.MixProjectTrack;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.subjects.PublishSubject;

/**
 * The mixed-video importer's state: the project (MixProject) and the tracks as the importer edits
 * them (mTracks, in project order), the selected track, the mode, and what the presenters watch.
 * The project's changes come back through IMixProjectListener once setupProjectListener() ran.
 * Track offsets are in play time: each track starts where the previous one ends at its speed.
 */
public class MixedViewModel extends ViewModel implements IMixProjectListener {

  @NonNull
  public final MixProject mProject = new MixProject();
  @NonNull
  public final List<MixVideoTrack> mTracks = new ArrayList<>();

  public final MutableLiveData<MixStatus> mStatusLiveData = new MutableLiveData<>(MixStatus.EDITING);
  public final MutableLiveData<MixFrameAdjustInfo> mMixFrameAdjustInfo =
      new MutableLiveData<>(new MixFrameAdjustInfo(1));
  /** True while a panel (frame adjust, transitions) covers the player. */
  public final MutableLiveData<Boolean> mOpenPanelPublisher = new MutableLiveData<>(false);
  public final MutableLiveData<MixVideoTrack> mOnDeleteTrack = new MutableLiveData<>();
  public final MutableLiveData<MixVideoTrack> mOnRotateTrack = new MutableLiveData<>();
  /** The selected track's speed. */
  public final MutableLiveData<Double> mCurrentSpeed = new MutableLiveData<>(1.0);
  /** Asks the player to take the project again: true plays on from where it is. */
  public final MutableLiveData<Boolean> mRefreshPlayerLiveData = new MutableLiveData<>();
  /** Set when the user goes on to the editor. */
  public final MutableLiveData<Boolean> mNextStepPublisher = new MutableLiveData<>();
  /** Each change that alters the first frame asks for a new splash image of the editor. */
  public final PublishSubject<Boolean> mGenerateEditorSplashImagePublisher = PublishSubject.create();
  public final DragStatus mDragStatus = new DragStatus();
  public final PlayStatus mPlayStatus = new PlayStatus();

  private int mCurrentIndex = -1;
  private EditorSdk2.TransitionParam[] mSavedTransitions;

  /** Selects the track that plays at the player's time. */
  public class PlayStatus {
    public void onPlayTo(double time) {
      for (MixVideoTrack track : mTracks) {
        if (time < track.mBaseOffsetIgnoreSpeed + track.getDurationWithSpeed()) {
          select(track.mIndex);
          return;
        }
      }
    }
  }

  /** Loads the picked media into the project; false when it could not be loaded. */
  public boolean initProject(@NonNull QMedia[] medias, VideoEditorSession session) {
    if (!mProject.initProject(medias, session)) {
      return false;
    }
    mTracks.clear();
    for (MixProjectTrack track : mProject.getProjectTracks()) {
      mTracks.add(new MixVideoTrack(track.mMedia, track.mIndex, track.getFullDuration(),
          track.getOriginWidth(), track.getOriginHeight()));
    }
    updateOffsets();
    mCurrentIndex = mTracks.isEmpty() ? -1 : 0;
    return true;
  }

  public void setupProjectListener() {
    mProject.addListener(this);
  }

  public MixStatus status() {
    return mStatusLiveData.getValue();
  }

  public void enterEditMode() {
    mStatusLiveData.setValue(MixStatus.EDITING);
  }

  public void enterPreviewMode() {
    mStatusLiveData.setValue(MixStatus.PREVIEWING);
  }

  public boolean isMoreThanOneTrack() {
    return mTracks.size() > 1;
  }

  public boolean noSelection() {
    return mCurrentIndex < 0 || mCurrentIndex >= mTracks.size();
  }

  public EditorSdk2.VideoEditorProject getSdkProject() {
    return mProject.getSdkProject();
  }

  public Size getOutputSize() {
    return mProject.getOutputSize();
  }

  /** Where the selected track starts in the mix, 0 when none is selected. */
  public double getCurrentStartPoint() {
    return noSelection() ? 0 : mTracks.get(mCurrentIndex).mBaseOffsetIgnoreSpeed;
  }

  public void rotateCurrent() {
    if (!noSelection()) {
      mProject.rotateTrackAntiClockWise(mCurrentIndex);
    }
  }

  public void removeCurrent() {
    if (!noSelection()) {
      mProject.removeTrack(mCurrentIndex);
    }
  }

  public void changeCurrentSpeed(double speed) {
    if (!noSelection()) {
      mProject.changeTrackSpeed(mCurrentIndex, speed);
    }
  }

  /** Clips the track to start + duration source seconds; negative values show it whole. */
  public void setClip(int index, double start, double duration) {
    mProject.setClip(index, start, duration);
    if (index >= 0 && index < mTracks.size() && start >= 0 && duration >= 0) {
      MixVideoTrack track = mTracks.get(index);
      track.mClipStart = start;
      track.mClipEnd = start + duration;
      updateOffsets();
      mGenerateEditorSplashImagePublisher.onNext(true);
    }
  }

  /** Takes the transitions off the tracks (while a clip handle is dragged), keeping them. */
  public void clearTranslations() {
    List<MixProjectTrack> tracks = mProject.getProjectTracks();
    mSavedTransitions = new EditorSdk2.TransitionParam[tracks.size()];
    for (int i = 0; i < tracks.size(); i++) {
      mSavedTransitions[i] = tracks.get(i).getAsset().transitionParam;
      tracks.get(i).removeTransition();
    }
  }

  /** Puts back the transitions clearTranslations() took off. */
  public void applyTranslations() {
    if (mSavedTransitions == null) {
      return;
    }
    List<MixProjectTrack> tracks = mProject.getProjectTracks();
    for (int i = 0; i < tracks.size() && i < mSavedTransitions.length; i++) {
      tracks.get(i).getAsset().transitionParam = mSavedTransitions[i];
    }
    mSavedTransitions = null;
  }

  /** The frame adjust panel closed; a confirmed choice has already gone to mMixFrameAdjustInfo. */
  public void onFrameHide(boolean isConfirm) {
    mOpenPanelPublisher.setValue(false);
    MixFrameAdjustInfo info = mMixFrameAdjustInfo.getValue();
    if (isConfirm && info != null) {
      mProject.setFrameRatio(info);
    }
  }

  @Override
  public void onTrackSpeedChanged(int index, double speed) {
    mTracks.get(index).mSpeed = speed;
    updateOffsets();
    if (index == mCurrentIndex) {
      mCurrentSpeed.setValue(speed);
    }
    mRefreshPlayerLiveData.setValue(false);
  }

  @Override
  public void onTrackRotate(int index, int rotateDegree) {
    MixVideoTrack track = mTracks.get(index);
    track.mRotate = rotateDegree;
    mOnRotateTrack.setValue(track);
    mGenerateEditorSplashImagePublisher.onNext(true);
  }

  @Override
  public void onRemoveTrack(int index) {
    MixVideoTrack removed = mTracks.remove(index);
    for (int i = 0; i < mTracks.size(); i++) {
      mTracks.get(i).mIndex = i;
    }
    updateOffsets();
    mCurrentIndex = -1;
    select(Math.min(index, mTracks.size() - 1));
    mOnDeleteTrack.setValue(removed);
    mGenerateEditorSplashImagePublisher.onNext(true);
  }

  @Override
  public void onFrameRatioChanged(MixFrameAdjustInfo ratio) {
    mRefreshPlayerLiveData.setValue(true);
  }

  private void select(int index) {
    if (index == mCurrentIndex || index < 0 || index >= mTracks.size()) {
      return;
    }
    mCurrentIndex = index;
    mCurrentSpeed.setValue(mTracks.get(index).mSpeed);
  }

  private void updateOffsets() {
    double offset = 0;
    for (MixVideoTrack track : mTracks) {
      track.mBaseOffsetIgnoreSpeed = offset;
      offset += track.getDurationWithSpeed();
    }
  }
}
