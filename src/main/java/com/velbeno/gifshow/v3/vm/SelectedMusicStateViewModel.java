package com.velbeno.gifshow.v3.vm;

import androidx.annotation.IntDef;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.kuaishou.android.model.music.Music;
import com.velbeno.gifshow.v3.widget.progress.StateLiveDataProgressView;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * The music the editor has selected (shared by the preview fragment's parts) and the loading
 * state of that music, which the music item's badge shows. State and percent updates for any
 * other music than the selected one are dropped.
 */
public class SelectedMusicStateViewModel extends ViewModel {

  /** Who selected the music: 0 cleared it, 1 the automatic pick, 2 the user, 3 a style change. */
  @IntDef({0, 1, 2, 3})
  @Retention(RetentionPolicy.SOURCE)
  public @interface SelectSource {}

  private final MutableLiveData<Music> mSelectedMusic = new MutableLiveData<>();
  @SelectSource
  private int mSelectSource;

  public final StateLiveDataProgressView.ProgressState mCurrentLoadingPercentState =
      new StateLiveDataProgressView.ProgressState();

  public void setSelectedMusic(@Nullable Music music, @SelectSource int source) {
    mSelectSource = source;
    mSelectedMusic.setValue(music);
  }

  @Nullable
  public Music getSelectedMusic() {
    return mSelectedMusic.getValue();
  }

  public LiveData<Music> getSelectedMusicLiveData() {
    return mSelectedMusic;
  }

  /** Sets the loading state (StateLiveDataProgressView.STATE_*) of the selected music. */
  public void setCurrentState(@Nullable Music music, int state) {
    if (music != null && music != getSelectedMusic()) {
      return;
    }
    mCurrentLoadingPercentState.mState.setValue(state);
  }

  public void setPercent(@Nullable Music music, float percent) {
    if (music != null && music != getSelectedMusic()) {
      return;
    }
    mCurrentLoadingPercentState.mPercent.setValue(percent);
  }
}
